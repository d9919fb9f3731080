package cn.callalin.android.jiaxiao;

/**
 * The attribute sets of the grade views, as aapt generates them in R.styleable.
 */
public final class Styleables {
    public static final int[] GradedView = R.styleable.GradedView;
    public static final int[] GradedViewItem = R.styleable.GradedViewItem;
}
