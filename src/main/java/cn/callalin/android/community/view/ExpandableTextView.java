/*
 * Layout that holds a text view and a toggle button; it collapses long text to a line limit and
 * animates between the collapsed and expanded heights. setText marks the view for remeasuring. The
 * next onMeasure measures the full text and records its height, and if the text is longer than the
 * limit it shows the button and, while collapsed, caps the lines and records the collapsed height.
 * A click flips the state, stores it in the per-position map if one is set, and starts an
 * ExpandAnimation while touches to the children are intercepted. The children are looked up by id
 * after inflation, so the inflated layout must contain both.
 */
package cn.callalin.android.community.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.ViewStyleableIds;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
	private int position;
	/**
	 * Maps position to true when collapsed. A null map means no state is stored.
	 */
	private SparseBooleanArray expandedStates;
	private boolean collapsed = true;
	/**
	 * Height of everything in the view but the text, measured once laid out; ExpandAnimation keeps it.
	 */
	int heightOffset;
	
	/**
	 * While true, onInterceptTouchEvent takes every touch away from the children, and the button's
	 * click listener stays detached.
	 */
	boolean intercepting;

	protected TextView contentView;
	protected Button expandButton;

	private Drawable expandDrawable;
	private Drawable collapseDrawable;

	int animDuration;
	float animAlphaStart;

	/**
	 * Set by setText, so onMeasure does its two-pass measuring once per text change rather than on
	 * every layout.
	 */
	private boolean needsRemeasure;

	/**
	 * collapsedHeight is the whole view's measured height with capped text. expandedHeight is the
	 * text view's full text height alone.
	 */
	private int collapsedHeight;
	private int expandedHeight;
	private int maxCollapsedLines;

	public ExpandableTextView(Context context) {
		super(context);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(attrs);
	}

	private static int getTextHeight(TextView tv) {
		// The top of line number lineCount is the bottom of the last line, so this is the laid-out
		// text height plus compound padding. getLayout() is null until the text view has been
		// measured.
		final int textHeight = tv.getLayout().getLineTop(tv.getLineCount())
				+ tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom();
		return textHeight;
	}

	private void readAttributes(AttributeSet attrs) {
		final TypedArray attributes = getContext().obtainStyledAttributes(attrs, ViewStyleableIds.ExpandableTextView);

		// Defaults are 8 lines, 300 ms and a starting alpha of 0.7. Both drawables fall back to
		// the same resource, so without attributes the button looks the same in either state.
		maxCollapsedLines = attributes.getInt(
				ViewStyleableIds.ExpandableTextView_maxCollapsedLines, 8);
		animDuration = attributes.getInt(
				ViewStyleableIds.ExpandableTextView_animDuration, 300);
		animAlphaStart = attributes.getFloat(
				ViewStyleableIds.ExpandableTextView_animAlphaStart, 0.7f);
		expandDrawable = attributes
				.getDrawable(ViewStyleableIds.ExpandableTextView_expandDrawable);
		collapseDrawable = attributes
				.getDrawable(ViewStyleableIds.ExpandableTextView_collapseDrawable);

		if (expandDrawable == null) {
			expandDrawable = getResources().getDrawable(Drawable2.btn_zhankai_style);
		}
		if (collapseDrawable == null) {
			collapseDrawable = getResources().getDrawable(Drawable2.btn_zhankai_style);
		}

		attributes.recycle();
	}

	private static boolean isHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	private void findViews() {
		contentView = (TextView) findViewById(ViewIds.tv_text);
		contentView.setOnClickListener(this);

		expandButton = (Button) findViewById(ViewIds.btn_zhankai);
		expandButton.setBackgroundDrawable(collapsed ? expandDrawable : collapseDrawable);
		expandButton.setOnClickListener(this);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	static void setViewAlpha(View v, float alpha) {
		// View.setAlpha exists only from Honeycomb on. Earlier versions hold the alpha with a
		// zero-length AlphaAnimation kept by fillAfter.
		if (isHoneycombOrLater()) {
			v.setAlpha(alpha);
		} else {
			final AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
			animation.setDuration(0);
			animation.setFillAfter(true);
			v.startAnimation(animation);
		}
	}

	public CharSequence getText() {
		// Returns an empty string until onFinishInflate has found the text view.
		return contentView == null ? "" : contentView.getText();
	}

	@Override
    public void onClick(View v) {
    	// Clicks on the text or on the button do nothing while the button is GONE, which onMeasure
    	// arranges when the text fits within the line limit.
    	if (expandButton.getVisibility() == View.VISIBLE) {
    		collapsed = !collapsed;
            expandButton.setBackgroundDrawable(collapsed ? expandDrawable : collapseDrawable);

            if (expandedStates != null) {
                expandedStates.put(position, collapsed);
            }
            intercepting = true;
            Animation animation;
    		if (collapsed) {
    			// Collapsing animates from the current height to collapsedHeight. Expanding adds
    			// the text's growth: a 400 px view whose text goes from 300 to 900 px targets 400
    			// + 900 - 300 = 1000 px.
    			animation = new ExpandAnimation(this, this, getHeight(), collapsedHeight);
    		} else {
    			animation = new ExpandAnimation(this, this, getHeight(), getHeight()
    					+ expandedHeight - contentView.getHeight());
    		}
    		animation.setFillAfter(true);
            animation.setAnimationListener(new ExpandAnimationListener(this));
            clearAnimation();
            startAnimation(animation);
            // Detaching the button's listener stops a second click from starting another
            // animation. onInterceptTouchEvent attaches it again once intercepting is false.
            expandButton.setOnClickListener(null);
    	}
    }

	@Override
	protected void onFinishInflate() {
		findViews();
	}

	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!intercepting && expandButton != null) {
			expandButton.setOnClickListener(this);
		}
		return intercepting;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// If no change, measure and return
		if (!needsRemeasure || getVisibility() == View.GONE) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		needsRemeasure = false;

		// Measure with unlimited lines to get the full text height
		expandButton.setVisibility(View.GONE);
		contentView.setMaxLines(Integer.MAX_VALUE);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// If the text does not exceed maximum lines
		if (contentView.getLineCount() <= maxCollapsedLines) {
			return;
		}
		expandedHeight = getTextHeight(contentView);

		// Measure with a reasonable collapsed height
		if (collapsed) {
			contentView.setMaxLines(maxCollapsedLines);
		}

        expandButton.setVisibility(View.VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Remember the collapsed height
        if (collapsed) {
            // collapsedHeight is taken from this pass at once. The runnable posted to the text
            // view runs later on the UI thread, after this measure pass.
            contentView.post(new MeasureHeightRunnable(this));
            collapsedHeight = getMeasuredHeight();
        }
	}

	public void setText(CharSequence text) {
		// The flag is set before the text changes so the next measure pass does the full two-pass
		// measuring. Empty text hides the whole view.
		needsRemeasure = true;
		contentView.setText(text);
		setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}

}
