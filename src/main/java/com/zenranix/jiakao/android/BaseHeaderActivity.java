/*
 * Builds a common header (title, left button, right button) above a panel, and each subclass fills
 * that panel with its own content, either from a layout resource id or from a view it builds
 * itself. onCreate sets the shared base layout, reads the page name from the launching intent,
 * then wires the header and adds the content, calling onViewLoad once the content is attached. The
 * back key is routed to doButtonLeft, which finishes the activity by default, and doButtonRight
 * opens the share dialog for shareId. On resume it applies a saved screen brightness and derives a
 * page name from the title when none was passed.
 */
package com.zenranix.jiakao.android;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.share.ShareManager;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

public abstract class BaseHeaderActivity extends InterceptorActivity {

    /**
     * Intent extra key read in onCreate to set the name returned by getPageName and getStatName.
     */
    public static final String INTENT_PAGE_NAME = "base_page_name";
    /**
     * Bound to the thread that constructs the activity; showMessage posts its toasts through it.
     */
    protected Handler handler = new Handler();
    /**
     * Cleared by hideHeader; subclasses read it through isShowPopWindow.
     */
    private boolean showPopWindow = true;
    protected Button btnBack, btnRight;
    protected LinearLayout mainPanel;
    /**
     * Passed to the share dialog by doButtonRight; stays empty until a subclass sets it.
     */
    protected String shareId = "";

    private TextView titleView;
    private String pageName;

    /**
     * Must run after setContentView, because every findViewById here looks inside the base layout.
     */
    private void initUI(Bundle savedInstanceState) {
        mainPanel = (LinearLayout) findViewById(R.id._main_panel);
        titleView = (TextView) findViewById(R.id.top_title);
        btnBack = (Button) findViewById(R.id.top_back);
        btnRight = (Button) findViewById(R.id.top_btn);
        btnBack.setOnClickListener(new LeftButtonClickListener(this));
        btnRight.setOnClickListener(new ButtonRightClickListener(this));

        View layout;
        int layoutId = getLayoutId();
        // A zero or negative id means the subclass builds its content itself through
        // getLayoutView.
        if (layoutId <= 0) {
            layout = getLayoutView();
        } else {
            layout = View.inflate(this, layoutId, null);
        }
        // When neither source yields a view, nothing is added and onViewLoad is not called.
        if (layout != null) {
            mainPanel.addView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
            onViewLoad(savedInstanceState, layout);
        }
    }

    protected abstract int getLayoutId();

    protected void onViewLoad(Bundle savedInstanceState, View rootView) {

    }

    protected View getLayoutView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_layout);
        // Null when the starter passed no extra; onResume then fills it in.
        pageName = getIntent().getStringExtra(INTENT_PAGE_NAME);
        initUI(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 获取当前页面名称(可在启动Activity时传递INTENT_PAGE_NAME参数)
     *
     * @return 页面名称
     */
    protected String getPageName() {
        return pageName;
    }

    @Override
    public String getStatName() {
        return getPageName();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean result = false;
        // The back key is consumed and handled like the left header action, so overriding
        // doButtonLeft changes both.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doButtonLeft();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The title text is saved under this key so that onRestoreInstanceState can put it back
        // after recreation; the two keys must match.
        outState.putCharSequence("titleView", titleView.getText());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        titleView.setText(savedInstanceState.getCharSequence("titleView"));
    }

    protected void hideHeader() {
        this.showPopWindow = false;
        findViewById(R.id.common_header).setVisibility(View.GONE);
    }

    public void setTopTitle(String title) {
        // Titles pass through ellipsize with a limit of 7, so long titles are shortened; use
        // setTopTitleWithoutTrail to show the full text.
        titleView.setText(JiaKaoMiscUtils.ellipsize(title, 7));
    }

    public void setTopTitleWithoutTrail(String title) {
        titleView.setText(title);
    }

    protected boolean isShowPopWindow() {
        return showPopWindow;
    }

    protected void setShowPopWindow(boolean showPopWindow) {
        this.showPopWindow = showPopWindow;
    }

    protected void doButtonLeft() {
        this.finish();
    }

    protected void doButtonRight() {
        ShareManager.getInstance().showShareDialog(shareId, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        float progress = MyApplication.getInstance().getSettings().getProgress();
        // Brightness is applied only when the stored value is above zero, so zero leaves the
        // window at its default.
        if (progress > 0) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.screenBrightness = progress;
            getWindow().setAttributes(params);
        }
        if (JiaKaoMiscUtils.isBlank(pageName)) {
            // A subclass that overrides getPageName gets its name used here before the fallback to
            // the title text.
            pageName = getPageName();
            if (JiaKaoMiscUtils.isBlank(pageName)) {
                // Fallback name is the title text with the three fixed label fragments removed.
                pageName = titleView.getText().toString();
                pageName = pageName.replace("科目一", "");
                pageName = pageName.replace("科目四", "");
                pageName = pageName.replace("小车", "");
            }
        }
    }

    protected void showMessage(String msg) {
        // Skips the toast once the activity is finishing; posting runs it on the handler's thread,
        // so callers on other threads can use it.
        if (!isFinishing()) {
            handler.post(new ToastMessageRunnable(this, msg));
        }
    }

}
