/*
 * Builds the settings screen and sends each row's tap to its own action. onViewLoad finds the
 * rows, registers this activity as their click listener, and shows or hides rows based on the
 * market check, a boolean resource, the city check, unread messages and whether an account is
 * signed in. onClick switches on the tapped view's id. Its actions are opening the message centre,
 * the app market, cooperation sign-in, feedback, about or the update check, or signing out. The
 * header's left button and the hardware back key both go through doButtonLeft.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.callalin.android.core.message_popup.MessageDatabase;
import cn.callalin.android.core.update.UpdateManager;
import cn.callalin.android.feedback.FeedbackActivity;
import cn.callalin.android.feedback.FeedbackConfig;
import cn.callalin.android.jiaxiao.activity.AuthActivity;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xue.xi.jkbt.R;

import java.io.File;

public class More extends BaseHeaderActivity implements View.OnClickListener {

    private Handler handler = new Handler();
    private View rootView;

    @Override
    protected int getLayoutId() {
        return R.layout.more_option;
    }

    @Override
    public String getStatName() {
        return "设置界面";
    }

    @Override
    protected void doButtonLeft() {
        // Main.main is a static reference to the main screen. When it is null or already
        // finishing, a fresh Main is started first, so closing this screen does not leave the user
        // with nothing beneath it.
        if (Main.main == null || Main.main.isFinishing()) {
            startActivity(new Intent(this, Main.class));
        }
        finish();
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View v) {
        super.onViewLoad(savedInstanceState, v);
        rootView = v;
        setTopTitle("设置");

        View marketButton = v.findViewById(R.id.option_view_in_market);
        View marketLine = v.findViewById(R.id.option_view_in_market_line);
        View feedBackButton = v.findViewById(R.id.option_feed_back);
        // When openMarket reports false, the market row and its divider are hidden and the
        // feedback row's background is swapped. The market click listener is only attached in the
        // other branch, so onClick's market case can fire only while that row is visible.
        if (!JiaKaoMiscUtils.openMarket(this)) {
            marketButton.setVisibility(View.GONE);
            marketLine.setVisibility(View.GONE);
            feedBackButton.setBackgroundResource(R.drawable.list_item_cover_top2);
        } else {
            marketButton.setOnClickListener(this);
        }

        feedBackButton.setOnClickListener(this);
        v.findViewById(R.id.option_about).setOnClickListener(this);
        v.findViewById(R.id.option_check_update).setOnClickListener(this);
        v.findViewById(R.id.option_jptj).setOnClickListener(this);
        v.findViewById(R.id.option_message_center).setOnClickListener(this);
        v.findViewById(R.id.option_logout).setOnClickListener(this);
        v.findViewById(R.id.option_jiaxiao_hezuo).setOnClickListener(this);

        boolean showJP = getResources().getBoolean(R.bool.showJP);
        boolean showSJ = getResources().getBoolean(R.bool.showSJ);

        // The cooperation wrapper is visible only while isCityAllowed(null) returns true. onClick
        // checks the same call again before opening AuthActivity.
        if (JiaxiaoApi.isCityAllowed(null)) {
            rootView.findViewById(R.id.option_jiaxiao_hezuo_wrapper).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.option_jiaxiao_hezuo_wrapper).setVisibility(View.GONE);
        }

        // showJP comes from a boolean resource and alone decides whether the recommendation
        // wrapper shows. This lookup goes through the activity window, while the neighbouring
        // lookups use the loaded view.
        if (!showJP) {
            findViewById(R.id.option_line_jptj_wrap).setVisibility(View.GONE);
        } else {
            findViewById(R.id.option_line_jptj_wrap).setVisibility(View.VISIBLE);
        }

        // The unread badge reflects MessageDatabase.hasUnread() only at load time. The
        // message-centre click hides it itself, because this method does not run again.
        if (MessageDatabase.hasUnread()) {
            // 有未读消息
            rootView.findViewById(R.id.new_txt_icon).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.new_txt_icon).setVisibility(View.GONE);

        }
        // With no signed-in account the logout row is hidden, although a click listener is still
        // attached to it above.
        if (AccountManager.getInstance().getCurrentAccount() == null) {
            findViewById(R.id.option_logout).setVisibility(View.GONE);
        }
        initExtra();
    }

    public String getVersion() {

        return "4.3";
    }

    private void initExtra() {
    }

    /**
     * Back is consumed and routed through doButtonLeft, so the hardware key and the header button
     * behave the same. Every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doButtonLeft();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.option_message_center:
                startActivity(new Intent(this, MessageActivity.class));
                // Messages are marked read and the badge is hidden right after launching the
                // message centre, so the badge is already gone when the user comes back.
                MessageDatabase.markAllRead();
                rootView.findViewById(R.id.new_txt_icon).setVisibility(View.GONE);
                break;
            case R.id.option_view_in_market:
                // If no app handles the market URI, startActivity throws. The exception is logged
                // and a toast tells the user, and AppUtils.showToast below still runs in either
                // case.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);// 启动市场
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "您当前手机不支持应用商店！", Toast.LENGTH_SHORT).show();
                }
                AppUtils.showToast(this, "给个好评");
                break;
            case R.id.option_jiaxiao_hezuo:
                if (JiaxiaoApi.isCityAllowed(null)) {
                    startActivity(new Intent(this, AuthActivity.class));
                }
                AppUtils.showToast(this, "驾校合作");
                break;
            case R.id.option_feed_back:
                // Feedback settings are fetched by key and set before the activity starts. The
                // access token and the disk-cache path of the avatar are written only when an
                // account exists. headImageUrl is static and is not cleared when no one is signed
                // in.
                FeedbackConfig feedbackConfig = FeedbackConfig.getInstance("jiakaobaodian");
                feedbackConfig.setCategory("yijianfankui");
                feedbackConfig.setEnabled(false);
                AccountInfo accountInfo = AccountManager.getInstance().getCurrentAccount();
                if (accountInfo != null) {
                    feedbackConfig.setAuthToken(accountInfo.getAccessToken());
                    File headImg = ImageLoader.getInstance().getDiskCache().get(accountInfo.getAvatar());
                    FeedbackConfig.headImageUrl = headImg.getAbsolutePath();
                }
                startActivity(new Intent(this, FeedbackActivity.class));

                AppUtils.showToast(this, "意见反馈");
                break;
            case R.id.option_about:
                startActivity(new Intent(this, About.class));
                AppUtils.showToast(this, "关于");
                break;
            case R.id.option_check_update:
                // forceRequest false as in the start-up's check: true would keep the update prompt from showing.
                UpdateManager.getInstance().checkUpdate(this, true, false);
                break;
            case R.id.option_logout:
                // Signing out clears the account, sets the stored login user to an empty string,
                // persists the settings with saveAll and then closes this screen.
                AccountManager.getInstance().logout();
                MyApplication.getInstance().getSettings().setLoginUser("");
                MyApplication.getInstance().getSettings().saveAll();
                finish();
                AppUtils.showToast(this, "注销登录");
                break;
            default:
                break;
        }
    }
}
