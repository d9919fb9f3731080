/*
 * Package-private class with no fields, holding only a no-argument constructor.
 */
package cn.callalin.android.jiaxiao.adapter;

class Placeholder2 {
    Placeholder2() {
    }
}
