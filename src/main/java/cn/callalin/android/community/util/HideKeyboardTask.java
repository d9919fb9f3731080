/*
 * Runnable, posted by CommunityUtils.hideKeyboardDelayed, that hides the soft keyboard for
 * whichever view has focus in AppConfig.currentActivity when it runs.
 */
package cn.callalin.android.community.util;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.callalin.android.core.config.AppConfig;

final class HideKeyboardTask implements Runnable {

    @Override
    public void run() { // 取窗口焦点
        InputMethodManager imm = (InputMethodManager) AppConfig.getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View editView = AppConfig.currentActivity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the task does nothing.
        if (editView != null) {
            IBinder token = editView.getWindowToken(); // 隐藏键盘
            imm.hideSoftInputFromWindow(token, 0);
        }
    }
}
