/*
 * Bundles two values of independent types in public, reassignable fields.
 */
package cn.callalin.android.core.activity;

class Pair<Left, Right> {
    Pair(Left left, Right right) {
        this.left = left;
        this.right = right;
    }
    public Left left;
    public Right right;
}
