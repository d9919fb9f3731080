/*
 * Static helpers used across the app: picking share text, opening topic and guide screens, hiding
 * the keyboard, recording statistics events, queuing dialogs and banner ads, and reading car type
 * and question style from the user settings. Dialogs are not built here. Each request is packed
 * into a DialogRunnable and posted through AppConfig. The banner path runs AdRunnable through
 * AppConfig.execute, which calls back into loadBannerAd. Screen-opening helpers use
 * AppConfig.currentActivity to start the new activity.
 */
package com.zenranix.jiakao.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.loader.AdvertLoader;
import cn.callalin.android.synchronization.style.CarStyle;
import cn.callalin.android.synchronization.style.KemuStyle;

import com.zenranix.jiakao.android.MyWebView;
import com.zenranix.jiakao.android.data.MyApplication;

import java.util.Calendar;

public class AppUtils {

    public static String randomShareText() {
        String[] shareText = new String[]{
                "1.3亿人都选择驾考宝典，推荐给朋友吧",
                "坐地铁蹲马桶都能练习的驾考神器，分享一下吧",
                "好软件要与好朋友一起分享",
                "今天也要分享一个好软件给朋友，么么哒",
                "用这么久了，分享给朋友一起用吧"
        };
        // Math.random() is in [0, 1), so with five entries the index is 0 to 4; for example 0.99 *
        // 5 = 4.95 truncates to 4, the last entry.
        int index = (int) (Math.random() * shareText.length);
        return shareText[index];
    }

    /**
     * Does nothing when no activity is current, so the request is dropped rather than started from
     * another context.
     */
    public static void openTopic(int topicId) {
        Activity currentActivity = AppConfig.currentActivity;
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, TopicActivity.class);
            intent.putExtra("topicId", topicId);
            currentActivity.startActivity(intent);
        }
    }

    /**
     * The title extra is added only when title is non-null; the intent is created with the
     * application context but started from the current activity.
     */
    public static void openGuideWeb(int page, String title) {
        Intent intent = new Intent(AppConfig.getApplication(), MyWebView.class);
        intent.putExtra("__intent_show_title__", false);
        if (title != null) {
            intent.putExtra("__intent_title__", title);
        }
        intent.putExtra("show_progress_", false);
        // The asset path is built from the page number, for example page 2 puts 2 directly after
        // the ke prefix in the folder name.
        intent.putExtra("__intent_url__", "file:///android_asset/data/guidance/jiashizheng/xiaoche/ke" + page + "_fuck/index.html");
        AppConfig.currentActivity.startActivity(intent);
    }

    /**
     * Hides the keyboard only when the activity has a focused view, using that view's window
     * token; any exception, such as one from a null activity, is printed and swallowed.
     */
    public static void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) AppConfig.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the text as a statistics event under the jiakao label; no toast is shown here.
     */
    public static void showToast(Context context, String text) {
        StatHelper.trackEvent(context, "jiakao", text);
    }

    /**
     * Trace: text becomes the dialog message, 是的 the positive button and 不了 the negative one, and
     * through showYesNoDialog the dialog is cancelable and closes on an outside touch.
     */
    public static void showConfirmDialog(String text, DialogInterface.OnClickListener positiveListener, DialogInterface
            .OnClickListener negativeListener) {
        showYesNoDialog(text, "是的", "不了", positiveListener, negativeListener);
    }


    /**
     * Records a statistics event on the application context; showMessageFor records the same kind
     * of event with a duration added.
     */
    public static void showMessage(String message, String content) {
        StatHelper.trackEvent(AppConfig.getApplication(), message, content);
    }

    public static void showMessageFor(String message, String content, long duration) {
        StatHelper.trackEventDuration(AppConfig.getApplication(), message, content, duration);
    }

    /**
     * Same routing of arguments as showYesNoDialog, but the dialog can be neither cancelled nor
     * closed by touching outside it.
     */
    public static void showDialog(String title, String text, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListiner) {
        showDialogInternal(title, text, message, positiveListener, negativeListiner, false, false);
    }

    /**
     * Argument order matters: the first parameter becomes the dialog message and the next two the
     * positive and negative button texts, once DialogRunnable's constructor places them in its
     * title, message and positiveText fields. The dialog is built only when the posted runnable
     * runs, so it attaches to whichever activity is current at that time.
     */
    private static void showDialogInternal(final String message, final String positiveText, final String negativeText, final DialogInterface.OnClickListener positiveListener,
                                           final DialogInterface.OnClickListener negativeListener, boolean cancelable, boolean cancelOnTouchOutside) {
        AppConfig.post(new DialogRunnable(positiveText, negativeText, message, cancelable, cancelOnTouchOutside, positiveListener, negativeListener));
    }


    /**
     * Only queues the work; the ad request itself happens in loadBannerAd when AdRunnable runs.
     */
    public static void scheduleBannerAd() {
        AppConfig.execute(new AdRunnable());
    }


    /**
     * Whatever the parameter names say, the first argument ends up as the dialog message, the
     * second as the positive button and the third as the negative button.
     */
    public static void showYesNoDialog(String title, String text, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        showDialogInternal(title, text, message, positiveListener, negativeListener, true, true);
    }

    /**
     * Maps the stored code: 0 is XIAO_CHE, 1 HUO_CHE, 2 KE_CHE; any other value keeps the XIAO_CHE
     * default set before the switch.
     */
    public static CarStyle getCarStyle() {
        CarStyle carStyle = CarStyle.XIAO_CHE;
        switch (MyApplication.getInstance().getSettings().getCarStyle()) {
            case 0:
                carStyle = CarStyle.XIAO_CHE;
                break;
            case 1:
                carStyle = CarStyle.HUO_CHE;
                break;
            case 2:
                carStyle = CarStyle.KE_CHE;
                break;
        }
        return carStyle;
    }

    public static KemuStyle getKemuStyle() {
        // Normal question style maps to KEMU_1, anything else to KEMU_4.
        return MyApplication.getInstance().getSettings().isQuestionStyleNormal() ? KemuStyle.KEMU_1 : KemuStyle.KEMU_4;
    }

    // True from the start of 2015 up to and including March 5, 2015.
    public static boolean isEarlyPeriod() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == 2015 && (calendar.get(Calendar.MONTH) < 2 || calendar.get(Calendar.MONTH) == 2 && calendar.get(Calendar.DAY_OF_MONTH) <= 5);
    }


    /**
     * Requests garbage collection three times in a row; System.gc is only a hint, so none of the
     * calls guarantees a collection.
     */
    public static void forceGc() {
        for (int i = 0; i < 3; i++) {
            System.gc();
        }
    }

    static void loadBannerAd() {
        // The one-element array is shared with BannerAdCallback so its later callbacks can reach
        // the banner view it stores there.
        final View[] bannerHolder = new View[1];
        // The requested area is the full screen width by the screen height minus the status bar,
        // for example 1920 - 60 = 1860 pixels on a 1920-pixel-tall display with a 60-pixel bar.
        AdvertLoader.getInstance().requestAd(52, FileUtils.getDisplayMetrics().heightPixels - StringUtils.getStatusBarHeight(), FileUtils.getDisplayMetrics().widthPixels, new BannerAdCallback(bannerHolder));
    }

}
