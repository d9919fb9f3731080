/*
 * Shows an authentication page with two auth buttons, two share buttons and an item that reveals a
 * hidden panel (auth_zhengming). Size changes of the custom scroll view go to a
 * ScrollSizeListener. Either auth button opens DialogActivity for a result. On RESULT_OK, its
 * "extra_name" string is passed to AuthSubmitRunnable via AppConfig.execute. While the panel is
 * visible, both the back key and the title's left button only hide it; the page itself is left
 * only on the next press.
 */
package cn.callalin.android.jiaxiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.storage.DataHelper;
import cn.callalin.android.jiaxiao.view.MyScrollView;
import cn.callalin.android.share.ShareManager;

/**
 * 认证页面
 */
public class AuthActivity extends BaseTitleActivity {

    private MyScrollView scrollView;
    LinearLayout bannerLayout;
    LinearLayout secondBannerLayout;

    /**
     * 在后台提交对话框页面返回的内容
     */
    private void handleShareResult(String msg) {
        // msg is passed through as received and is null if the dialog returned no "extra_name"
        // extra.
        AppConfig.execute(new AuthSubmitRunnable(this, msg));
    }

    /**
     * 打开对话框页面并等待其返回结果
     */
    private void loadNextPage() {
        Intent intent = new Intent(this, DialogActivity.class);
        // Dialog type 1 selects what DialogActivity shows. Request code 77 must match the check in
        // onActivityResult, or the result is ignored.
        intent.putExtra("__dialog_extra_dialog_type__", 1);
        startActivityForResult(intent, 77);
    }

    @Override
    public void initData() {
        scrollView = (MyScrollView) findViewById(ViewIds.auth_scroll_view);
        bannerLayout = (LinearLayout) findViewById(ViewIds.fuck_banner);
        secondBannerLayout = (LinearLayout) findViewById(ViewIds.fuck_banner_fuck);

        // Each auth and share button exists twice in the layout, and both copies are routed to the
        // same branch in onClick.
        findViewById(ViewIds.auth_click_item).setOnClickListener(this);
        findViewById(ViewIds.auth_btn_auth).setOnClickListener(this);
        findViewById(ViewIds.auth_btn_share).setOnClickListener(this);
        findViewById(ViewIds.auth_btn_auth_fuck).setOnClickListener(this);
        findViewById(ViewIds.auth_btn_share_fuck).setOnClickListener(this);

        final int[] location = new int[2];
        // The two-element int array is created once here and passed into the listener along with
        // this activity.
        scrollView.setOnSizeChangedListener(new ScrollSizeListener(this, location));
    }

    @Override
    public String getStatName() {
        return "";
    }

    @Override
    public void initViews() {

        centerTitleContainer();
        setTitleText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are acted on only when both the code is 77 and the result is RESULT_OK.
        // Cancelled dialogs, other request codes and a null Intent do nothing.
        if (resultCode == RESULT_OK && requestCode == 77) {
            if (data != null) {
                handleShareResult(data.getStringExtra("extra_name"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the revealed panel. Only a press made while the panel is hidden leaves
        // the activity.
        if (findViewById(ViewIds.auth_zhengming).getVisibility() == View.VISIBLE) {
            findViewById(ViewIds.auth_zhengming).setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == ViewIds.auth_click_item) {
            // This item only reveals the panel. Hiding it is handled by the back key and the left
            // button.
            findViewById(ViewIds.auth_zhengming).setVisibility(View.VISIBLE);
            return;
        }
        if (viewId == ViewIds.auth_btn_auth || viewId == ViewIds.auth_btn_auth_fuck) {
            // The dialog is opened before the event is tracked; the submission itself happens
            // later, in onActivityResult.
            loadNextPage();
            DataHelper.trackEvent("");
            return;
        }
        if (viewId == ViewIds.auth_btn_share || viewId == ViewIds.auth_btn_share_fuck) {
            // Sharing does not go through startActivityForResult, so it never reaches
            // handleShareResult.
            ShareManager.getInstance().showShareDialog("", null, null);
            DataHelper.trackEvent("");
            return;
        }

        // The left title button mirrors onBackPressed, so the panel closes the same way from
        // either control.
        if (view == leftButton) {
            if (findViewById(ViewIds.auth_zhengming).getVisibility() == View.VISIBLE) {
                findViewById(ViewIds.auth_zhengming).setVisibility(View.GONE);
            } else {
                super.onClick(view);
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.activity_auth);
    }
}
