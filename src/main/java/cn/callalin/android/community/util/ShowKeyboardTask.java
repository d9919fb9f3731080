/*
 * Runnable, posted by CommunityUtils.showKeyboardDelayed, that asks the input method manager to
 * show the keyboard for the view focused in AppConfig.currentActivity when it runs, and does
 * nothing if no view has focus.
 */
package cn.callalin.android.community.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.callalin.android.core.config.AppConfig;

final class ShowKeyboardTask implements Runnable {

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) AppConfig.getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View editView = AppConfig.currentActivity.getCurrentFocus();
        if (editView != null) {
            imm.showSoftInput(editView, 0);
        }
    }
}
