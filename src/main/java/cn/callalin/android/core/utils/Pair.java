/*
 * Mutable holder of two public values, left and right, with no equality logic.
 */
package cn.callalin.android.core.utils;

class Pair<Left, Right> {
    public Left left;
    public Right right;

    Pair(Left left, Right right) {
        this.left = left;
        this.right = right;
    }
}
