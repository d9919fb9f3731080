package cn.callalin.android.jiaxiao;

/**
 * The attribute set of ScorePanel, as aapt generates it in R.styleable.
 */
public final class StyleableIds {
    public static final int[] ScorePanel = R.styleable.ScorePanel;
}
