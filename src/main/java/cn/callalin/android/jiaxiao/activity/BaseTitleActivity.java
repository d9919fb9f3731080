/*
 * Base activity that wraps each subclass layout in a shared title-bar layout, binds the bar's
 * buttons, title and search widgets, and passes its lifecycle callbacks on to an
 * ActivityInterceptor. setContentView is the entry point: it inflates the base layout and puts the
 * subclass layout inside its content frame. It then binds the bar views and calls initViews and
 * then initData. Most title-bar helpers check their view for null, so they do nothing when
 * setBaseLayoutEnabled(false) ran before setContentView. Toasts and keyboard changes are posted
 * through AppConfig instead of running directly.
 */
package cn.callalin.android.jiaxiao.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.android.core.config.ActivityInterceptor;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.StatNameProvider;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 所有Activity基类,含有统一的导航控件
 */
public abstract class BaseTitleActivity extends FragmentActivity implements StatNameProvider, View.OnClickListener {

    /**
     * Root of the inflated base layout. It stays null when the base layout is disabled, which
     * makes loadNextPage return without binding anything.
     */
    private LinearLayout baseLayout;

    protected Button leftButton;
    protected Button leftSecondButton;
    protected Button rightButton;
    protected ImageButton rightImageButton;

    protected RelativeLayout searchArea;

    protected ImageView searchButton;
    protected EditText searchEditText;
    private TextView titleText;

    private TextView subTitleText;

    private RelativeLayout titleBar;

    private LinearLayout titleContainer;

    public abstract void initData();

    public abstract void initViews();


    /**
     * Shared ImageLoader singleton that subclasses use for image display.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Only setContentView reads this, so it must be set before that call. The default true wraps
     * the content in the title bar.
     */
    private boolean useBaseLayout = true;

    /**
     * Built in the constructor with this activity passed as both arguments. It receives the
     * lifecycle events forwarded by the overrides below.
     */
    private ActivityInterceptor lifecycleHelper;

    public BaseTitleActivity() {
        super();
        lifecycleHelper = new ActivityInterceptor(this, this);
    }

    /**
     * Binds the title-bar widgets from baseLayout and registers this activity as their click
     * listener. setContentView calls it only after the base layout is attached. The base layout
     * must contain all five clickable views, because a missing one leaves a null field and its
     * setOnClickListener call throws.
     */
    private void loadNextPage() {
        if (baseLayout == null)
            return;
        leftButton = (Button) baseLayout.findViewById(ViewIds.btn_left);
        leftSecondButton = (Button) baseLayout.findViewById(ViewIds.btn_left2);
        rightButton = (Button) baseLayout.findViewById(ViewIds.btn_right);
        rightImageButton = (ImageButton) baseLayout.findViewById(ViewIds.ibtn_right);
        titleText = (TextView) baseLayout.findViewById(ViewIds.tv_title);
        subTitleText = (TextView) baseLayout.findViewById(ViewIds.tv_sub_title);
        titleBar = (RelativeLayout) baseLayout.findViewById(ViewIds.title_bar);
        searchArea = (RelativeLayout) baseLayout.findViewById(ViewIds.search_area);
        searchEditText = (EditText) baseLayout.findViewById(ViewIds.search_area_edit_text);
        searchButton = (ImageView) baseLayout.findViewById(ViewIds.btn_search);

        // All five views report to onClick, which acts only on leftButton here. Clicks on the
        // other four need a subclass override.
        leftButton.setOnClickListener(this);
        leftSecondButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    /**
     * Measures the view with its own layout params before it is laid out.
     */
    protected void measureView(View child) {
        // A view with no layout params is measured as fill-parent width and wrap-content height.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A parent spec of 0 (UNSPECIFIED) with padding 0 turns a fixed width such as 200 into
        // EXACTLY 200. FILL_PARENT (-1) or WRAP_CONTENT (-2) give UNSPECIFIED with size 0, so the
        // view picks its own width.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int lpHeight = lp.height;
        int childHeightSpec;
        // Only a positive height is forced, e.g. lp.height 120 gives EXACTLY 120. A value of 0,
        // FILL_PARENT or WRAP_CONTENT leaves the height unconstrained. Afterwards the measured
        // width and height can be read before layout.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * A null view is ignored. HideKeyboardRunnable runs 50 ms later and uses the view's window
     * token at that moment, so the view should still be attached then.
     */
    protected void hideSoftInput(final View view) {
        if (view != null) {
            AppConfig.postDelayed(new HideKeyboardRunnable(this, view), 50);
        }
    }

    /**
     * The callbacks in this package report results through this method. ToastRunnable builds the
     * toast later, using the application context.
     */
    protected void showToast(final String msg) {
        AppConfig.post(new ToastRunnable(this, msg));
    }

    /**
     * Must be called before setContentView. With false, the layout is set directly and every
     * title-bar field stays null.
     */
    public void setBaseLayoutEnabled(boolean useBaseLayout) {
        this.useBaseLayout = useBaseLayout;
    }

    /**
     * Setting an image also makes the button visible. Before the bar is bound this does nothing.
     */
    protected void setRightImageResource(int id) {
        if (rightImageButton != null) {
            rightImageButton.setImageResource(id);
            showRightImageButton();
        }
    }

    /**
     * Same 50 ms posting as hideSoftInput, through ShowKeyboardRunnable. The keyboard appears only
     * if the view holds input focus by then.
     */
    protected void showSoftInput(final View view) {
        if (view != null) {
            AppConfig.postDelayed(new ShowKeyboardRunnable(this, view), 50);
        }
    }

    protected void setLeftSecondText(String text) {
        if (leftSecondButton != null) {
            leftSecondButton.setText(text);
        }
    }

    /**
     * A null text is ignored rather than clearing the button. The button becomes visible only when
     * text is actually set.
     */
    protected void setRightText(String rightText) {
        if (rightButton != null && rightText != null) {
            rightButton.setText(rightText);
            showRightButton();
        }
    }

    protected void setTitleText(String title) {
        if (titleText != null) {
            titleText.setText(title);
            showTitle();
        }
    }

    protected void setSubTitleText(String title) {
        if (subTitleText != null) {
            subTitleText.setText(title);
            subTitleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the other helpers, this looks up the container in the whole content view on each call
     * and has no null check, so a view with id title must exist. Its layout params are replaced by
     * centred wrap-content ones, which drops any earlier rules.
     */
    protected void centerTitleContainer() {
        titleContainer = (LinearLayout) findViewById(ViewIds.title);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleContainer.setLayoutParams(params);
    }

    protected void showRightButton() {
        if (rightButton != null) {
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    protected void showLeftSecondButton() {
        if (leftSecondButton != null) {
            leftSecondButton.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLeftSecondButton() {
        if (leftSecondButton != null) {
            leftSecondButton.setVisibility(View.GONE);
        }
    }

    protected void showRightImageButton() {
        if (rightImageButton != null) {
            rightImageButton.setVisibility(View.VISIBLE);
        }
    }

    protected void hideRightImageButton() {
        if (rightImageButton != null) {
            rightImageButton.setVisibility(View.GONE);
        }
    }

    protected void showTitle() {
        if (titleText != null) {
            titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping the left button closes the activity. Other bar clicks do nothing at this level.
     */
    @Override
    public void onClick(View v) {
        if (v == leftButton)
            finish();
    }

    /**
     * Each lifecycle override calls super first and then the matching ActivityInterceptor handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHelper.handleCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleHelper.handleDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleHelper.handlePause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        lifecycleHelper.handleRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        lifecycleHelper.restoreState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleHelper.handleResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lifecycleHelper.restoreState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleHelper.handleStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHelper.handleStop();
    }

    protected void hideTitle() {
        if (titleText != null) {
            titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the search area hides the image button, the second left button and the title, then
     * asks for the keyboard. hideSearchArea makes those three visible again whatever their earlier
     * state was.
     */
    protected void showSearchArea() {
        if (searchArea != null) {
            searchArea.setVisibility(View.VISIBLE);
            searchArea.requestFocus();
            hideRightImageButton();
            hideLeftSecondButton();
            hideTitle();
            showSoftInput(searchArea);
        }
    }

    /**
     * 判断搜索区域是否显示
     */
    protected boolean isSearchAreaShowing() {
        return searchArea != null && searchArea.getVisibility() == View.VISIBLE;
    }

    protected void hideSearchArea() {
        if (searchArea != null) {
            searchArea.setVisibility(View.GONE);
            showRightImageButton();
            showLeftSecondButton();
            showTitle();
        }
    }

    /**
     * The base layout is inflated with no parent. The subclass view is inserted at index 0 of
     * view_content, so it sits beneath any other children of that frame. initViews and initData
     * run after either branch, so subclasses can use the bar fields inside them.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (useBaseLayout) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            baseLayout = (LinearLayout) layoutInflater.inflate(LayoutResIds.activity_base, null);
            FrameLayout actContent = (FrameLayout) baseLayout.findViewById(ViewIds.view_content);
            actContent.addView(layoutInflater.inflate(layoutResID, null), 0);
            super.setContentView(baseLayout);
            loadNextPage();
        } else {
            super.setContentView(layoutResID);
        }
        initViews();
        initData();
    }

    protected String getSearchText() {
        // Returns an empty string, never null, when no search field is bound.
        return searchEditText == null ? "" : searchEditText.getText().toString();
    }

    protected EditText getSearchEditText() {
        return searchEditText;
    }

}
