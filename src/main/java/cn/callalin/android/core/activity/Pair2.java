package cn.callalin.android.core.activity;

class Pair2<Left, Right> {
    Pair2(Left left, Right right) {
        this.left = left;
        this.right = right;
    }
    public Left left;
    public Right right;
}
