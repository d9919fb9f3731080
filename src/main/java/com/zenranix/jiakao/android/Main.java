/*
 * Hosts the app's home screen: the view, navigation, badges and teardown are delegated to the
 * shared controller in MainControllerHolder, which onCreate creates when it is null and onDestroy
 * destroys and nulls. onCreate registers one broadcast receiver for connectivity, account, school
 * and close actions, then runs a one-step-per-launch promotion sequence kept in an int preference,
 * and defers more setup by 500 ms. onResume reapplies the saved screen brightness and refreshes
 * red points and the menu. Back presses go to the controller first, and need a second press to
 * finish. A capture flag and page name survive process recreation through the saved-instance
 * Bundle.
 */
package com.zenranix.jiakao.android;

import cn.callalin.android.core.ui.UiHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.CustomInterceptorActivity;
import cn.callalin.android.core.config.ResumeTimeoutListener;
import cn.callalin.android.core.config.StatNameProvider;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.message_popup.MessageCenter3;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.ImageCacheManager;
import cn.callalin.android.jiaxiao.JiaxiaoListener;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.AccountType;
import cn.callalin.android.synchronization.AutoSyncPrompt;

import com.solvino.qichebaojia.guide.GuideManager;
import com.zenranix.jiakao.android.controller.MainControllerHolder;
import com.zenranix.jiakao.android.controller.QuestionPanelPool;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.database.QuestionQuery;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

import java.util.Random;

public class Main extends CustomInterceptorActivity implements StatNameProvider, JiaxiaoListener {

    /**
     * Action broadcast to ask this screen to close itself; it is one of the actions registered in
     * registerActionReceiver.
     */
    public static final String CLOSE_SELF_ACTION = "close_my_self_action_";

    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static Main main;
    /**
     * Intent extra read in onNewIntent; when absent the controller receives -1.
     */
    public static final String EXTRA_SELECTED_PAGE_INDEX = "selectedPageIndex";
    /**
     * Kept only so it can be written to and read back from the saved-instance Bundle.
     */
    private String pageName;
    private BroadcastReceiver actionReceiver;
    /**
     * Set by the first unconsumed back press and cleared in every onResume, so the exit needs two
     * presses within one visible session.
     */
    private boolean backPressedOnce;

    /**
     * Registers one receiver for all listed actions; onDestroy unregisters it only when this field
     * is non-null.
     */
    private void registerActionReceiver() {
        actionReceiver = new MainBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("cn.callalin.android.jiaxiao.ACTION_SET_JIAXIAO");
        filter.addAction(CLOSE_SELF_ACTION);
        filter.addAction("action_callalin_share");
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction("android.intent.action.INPUT_METHOD_CHANGED");
        filter.addAction("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL");
        filter.addAction("cn.callalin.android.account.ACTION_LOGOUT");
        filter.addAction("cn.callalin.android.account.ACTION_CANCEL");
        filter.addAction("cn.callalin.android.jiaxiao.ACTION_LIBRARY_SET_JIAXIAO");
        // From Android 13 the call takes an export flag, and RECEIVER_NOT_EXPORTED keeps
        // broadcasts sent by other apps from reaching the receiver; older versions use the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, filter);
        }
    }

    /**
     * Advances one step per call through a sequence stored in an int preference: -1 (never run)
     * jumps to 5, 2→3, 3→4, 4→5 and 5→6, while 1 shows its dialog without advancing. Any other
     * value, 6 included, does nothing and returns false. So a first launch picks a random value
     * and shows red points, and the next launch calls setMySchool.
     */
    private boolean handleFirstLoginPromotion() {
        int obtainInt = StringUtils.getIntPref("new_questions_first_login", "20130125", -1);
        if (obtainInt == -1) {
            StringUtils.putIntPref("new_questions_first_login", "20130125", 5);

            // nextInt(15) yields 0..14, so the stored value ranges over 1..15.
            int index = new Random().nextInt(15) + 1;
            MyApplication.getInstance().getSettings().setRandomValue(index);
            MainControllerHolder.mainController.getSub1Controller().showAllRedPoints();

            return true;
        }

        if (obtainInt == 1) {
            AppUtils.showYesNoDialog("驾考宝典强势推出排行榜功能，想看自己在全国驾校的排名吗？赶紧确认一下驾校吧！",
                    "知道了", "不去了", new MainCityDialogClickListener(this), null);

            return true;
        }

        if (obtainInt == 2) {
            StringUtils.putIntPref("new_questions_first_login", "20130125", 3);

            showQuestionBankUpdateDialog();

            return true;
        }

        if (obtainInt == 3) {
            MainControllerHolder.mainController.getSub1Controller().showAllRedPoints();
            StringUtils.putIntPref("new_questions_first_login", "20130125", 4);
            return true;
        }

        if (obtainInt == 4) {
            MainControllerHolder.mainController.getSub1Controller().showAllRedPoints();
            StringUtils.putIntPref("new_questions_first_login", "20130125", 5);
            return true;
        }

        if (obtainInt == 5) {
            StringUtils.putIntPref("new_questions_first_login", "20130125", 6);
            MainControllerHolder.mainController.setMySchool();
            return true;
        }

        return false;
    }

    private void showQuestionBankUpdateDialog() {
        AppUtils.showYesNoDialog("公安部于5月1日更新驾照考试题库，科目一、科目三各有增修，驾考宝典启用了全新题库，删掉废除不考题，" +
                        "可能导致您之前的考试记录及排行榜排名都被清空！感谢您的谅解与支持！赶快用新题库创造新的记录吧！",
                "知道了", null, new MainCarStyleDialogClickListener(this), null);
    }

    private void setMessageCenterListener() {
        MessageCenter3.getInstence().setListener(new MainMessageListener(this));
    }

    /**
     * Lets other code hide the message icon without holding the controller itself.
     */
    public void dismissMessageIcon() {
        MainControllerHolder.mainController.dismissMessageIcon();
    }

    @Override
    public String getStatName() {
        return "主界面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that views inflated afterwards use it.
        setTheme(R.style.practice_day_time);
        super.onCreate(savedInstanceState);

        AppConfig.setTimeoutListener((ResumeTimeoutListener) MyApplication.getInstance());

        AppUtils.forceGc();

        main = this;

        // The controller outlives this activity until onDestroy nulls it, so a new instance reuses
        // it if it still exists and creates it otherwise.
        if (MainControllerHolder.mainController == null) {
            MainControllerHolder.create();
        }

        // The content view is owned by the controller, so the controller must exist before this
        // call.
        setContentView(MainControllerHolder.mainController.getContextView());

        registerActionReceiver();

        // 显示礼物图标
        MainControllerHolder.mainController.showGiftBox(this);

        // 更新驾校信息
        MainControllerHolder.mainController.updateSchool();

        // 开启定位服务
        LocationHelper.startLocation(this);

        setMessageCenterListener();

        // 处理首次登录弹窗
        handleFirstLoginPromotion();

        // Work that can wait is posted to run 500 ms later, after the first frame, instead of
        // blocking onCreate.
        JiaKaoMiscUtils.showLetter(this);

        // 延迟执行初始化
        AppConfig.postDelayed(new MainInitRunnable(this), 500L);

        ImageCacheManager.setListener(this);
        GuideManager.getInstance().checkAdPopup();
        AutoSyncPrompt.checkAutoSync();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in a fixed order: receiver, gift box, databases, location, the
        // controller's own cleanup, then settings are saved. The controller is nulled last because
        // the earlier steps still use it.
        super.onDestroy();

        if (actionReceiver != null) {
            unregisterReceiver(actionReceiver);
        }

        // 关闭礼物图标
        MainControllerHolder.mainController.closeGiftBox();

        // 释放数据库
        QuestionQuery.releaseDatabases();

        // 停止定位服务
        LocationHelper.stopLocation();

        // 执行主控制器的销毁工作
        MainControllerHolder.mainController.onDestroy();

        MyApplication.getInstance().getSettings().saveAll();

        // Clearing the static holder makes the next onCreate build a fresh controller.
        MainControllerHolder.mainController = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is swallowed while the controller is capturing, and back always reports
        // handled. Other keys go to the default handling.
        boolean result = true;
        if (MainControllerHolder.mainController.isCapturing()) {
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The controller gets the back press first, for example to close a panel. Only
                // when it returns false does the two-press exit apply.
                if (!MainControllerHolder.mainController.doWhenPressBack()) {
                    if (!backPressedOnce) {
                        backPressedOnce = true;
                        StringUtils.showToast("再按一次退出程序");
                    } else {
                        finish();
                    }
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public void onLogin() {
        AccountManager.getInstance().authorize(AccountType.Callalin, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // -1 signals that no page index was supplied.
        int selectedPageIndex = intent.getIntExtra(EXTRA_SELECTED_PAGE_INDEX, -1);
        MainControllerHolder.mainController.doWhenNewIntent(intent, selectedPageIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The capture flag is written only when capture was active, so the false default covers
        // its absence and doCaptureHome runs only for a capture that was interrupted.
        boolean capture = savedInstanceState.getBoolean("capture", false);
        pageName = savedInstanceState.getString("pageName");
        if (capture) {
            MainControllerHolder.mainController.doCaptureHome();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 应用已保存的屏幕亮度
        float selectedBrightness = MyApplication.getInstance().getSettings().getProgress();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Only a positive saved value that differs from the window's current brightness is
        // applied. Zero or below keeps the existing window setting, and an equal value skips the
        // redundant setAttributes call.
        if (selectedBrightness > 0 && selectedBrightness != layoutParams.screenBrightness) {
            layoutParams.screenBrightness = selectedBrightness;
            getWindow().setAttributes(layoutParams);
        }

        // 授权后显示正在登录提示
        if (MainControllerHolder.mainController.isDoAuthorization()) {
            MainControllerHolder.mainController.setDoAuthorization(false);
            UiHelper.showProgress("正在登录...");
        }

        backPressedOnce = false;

        MainControllerHolder.mainController.updateBaibaoxiangRedPoint();

        MainControllerHolder.mainController.showMessageRedPointIfNeed();

        MainControllerHolder.mainController.showJiaXiaoRedPointIfNeed();

        // 刷新菜单
        MainControllerHolder.mainController.refreshMenuView(false);

        QuestionPanelPool.getInstance().sendReleaseBroadcast();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pageName", pageName);
        // Pairs with onRestoreInstanceState: the key is written only when true.
        if (MainControllerHolder.mainController.isCapturing()) {
            outState.putBoolean("capture", true);
        }
    }

    @Override
    public void onSetJiaxiao() {
        // Opens SelectCity with both extras set to 2; the intent is built from the application
        // context.
        Intent intent = new Intent(AppConfig.getApplication(), SelectCity.class);
        intent.putExtra("__city_data_type__", 2);
        intent.putExtra("_mainPanel_", 2);
        startActivity(intent);
    }
}
