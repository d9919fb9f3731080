/*
 * Score display that inflates a layout holding a score, a total and a "no score yet" text. The
 * score text size comes from the fullScore styled attribute. Callers set the two texts as strings
 * and toggle the placeholder; the panel itself never compares or computes scores.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.StyleableIds;
import cn.callalin.android.jiaxiao.ViewIds;

public class ScorePanel extends LinearLayout {
    private TextView scoreView;
    private TextView totalView;
    private TextView hasNoView;
    private float fullScore;

    public ScorePanel(Context context) {
        super(context);
        fullScore = 40;
        initViews(context);
    }

    public ScorePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of StyleableIds.ScorePanel is read as fullScore; the array is recycled right
        // after, as TypedArray requires.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.ScorePanel);
        // Defaults to 40 when the attribute is absent. The value sets the score's text size, not a
        // score. The one-argument constructor uses the same default.
        fullScore = array.getFloat(0, 40);
        array.recycle();
        initViews(context);
    }

    private void initViews(Context context) {
        View view = View.inflate(context, LayoutResIds.view_score_panel, null);
        scoreView = (TextView) view.findViewById(ViewIds.view_score_panel_score);
        totalView = (TextView) view.findViewById(ViewIds.view_score_panel_total);
        hasNoView = (TextView) view.findViewById(ViewIds.view_score_panel_has_no);
        // This one-argument setTextSize takes scaled pixels, so the default 40 means 40sp.
        scoreView.setTextSize(fullScore);
        // The layout is inflated with a null root, so its size comes from the MATCH_PARENT params
        // given here.
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 显示还未有成绩
     */
    public void showHasNo() {
        hasNoView.setVisibility(VISIBLE);
    }

    /**
     * 隐藏还未有成绩
     */
    public void hideHasNo() {
        hasNoView.setVisibility(GONE);
    }

    /**
     * 设置已得分
     *
     * @param score
     */
    public void setScore(String score) {
        // The null check skips the update when the layout has no score text.
        if (scoreView != null) scoreView.setText(score);
    }

    /**
     * 设置总分
     *
     * @param total
     */
    public void setTotal(String total) {
        if (totalView != null) totalView.setText(total);
    }
}
