/*
 * Row that shows a label, a star RatingBar and a description text chosen by rating. The layout is
 * inflated at construction, and the label comes from the GradedView styleable when the view is
 * built from XML attributes. setDesc supplies exactly three texts, and updateDesc picks one of
 * them by rating band. getScore and reset read and clear the stars.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.Styleables;
import cn.callalin.android.jiaxiao.ViewIds;

public class GradeView extends LinearLayout {

    private RatingBar ratingBar;

    /**
     * Exactly three entries once set: the low, middle and high rating texts.
     */
    private String[] descTexts;
    private String label;

    private TextView labelView;
    private TextView descView;

    public GradeView(Context context) {
        super(context);
        initViews();
    }


    public GradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads attributes, and styleable index 0 is the label. The other
        // constructors leave label null.
        TypedArray style = getContext().obtainStyledAttributes(attrs, Styleables.GradedView);
        label = style.getString(0);
        style.recycle();
        initViews();
    }

    /**
     * Bands: a rating up to 1 shows entry 0, above 1 up to 3 shows entry 1, and above 3 shows
     * entry 2, so 2.5 shows entry 1. Does nothing until setDesc has stored an array.
     */
    final void updateDesc(float rating) {
        if (descTexts != null) {
            if (rating <= 1f) {
                descView.setText(descTexts[0]);
            } else if (rating <= 3f) {
                descView.setText(descTexts[1]);
            } else {
                descView.setText(descTexts[2]);
            }
        }
    }

    public GradeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View mainView = View.inflate(getContext(), LayoutResIds.view_graded_item_big, null);
        labelView = (TextView) mainView.findViewById(ViewIds.view_graded_tv_label);
        descView = (TextView) mainView.findViewById(ViewIds.view_graded_tv_desc);
        // label must be set before initViews runs, which is why the attribute constructor reads it
        // first.
        labelView.setText(label);
        ratingBar = (RatingBar) mainView.findViewById(ViewIds.view_graded_rb_graded_star);

        // The tag keeps the label read at construction. setLabel later changes only the text view.
        ratingBar.setTag(label);
        ratingBar.setRating(0);

        ratingBar.setOnRatingBarChangeListener(new GradeRatingListener(this));
        addView(mainView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void reset() {
        if (ratingBar != null) {
            ratingBar.setRating(0);
        }
    }

    public int getScore() {
        // Casts the float rating and drops the fraction, so 3.5 stars scores 3.
        return ratingBar == null ? 0 : (int) ratingBar.getRating();
    }


    /**
     * Rejects anything but a three-element array, logs a warning and keeps the previous texts. On
     * success it shows entry 0 straight away.
     */
    public void setDesc(String[] desc) {
        if (desc == null || desc.length != 3) {
            Log.w("GradeView", "wrong parmas!! desc's length must be 3");
        } else {
            this.descTexts = desc;
            updateDesc(0);
        }
    }

    public void setLabel(String label) {
        if (label == null) {
            Log.w("GradeView", "wrong parmas!! label must not be null");
        } else {
            this.labelView.setText(label);
        }
    }
}
