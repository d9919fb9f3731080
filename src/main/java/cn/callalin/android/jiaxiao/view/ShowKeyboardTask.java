/*
 * Runnable that shows the soft keyboard for one view with no flags, taking the InputMethodManager
 * from AppConfig's application context rather than an Activity.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.callalin.android.core.config.AppConfig;

class ShowKeyboardTask implements Runnable{
    final InputPanel panel;
    final View view;

    ShowKeyboardTask(InputPanel panel, View view) {
        this.panel = panel;
        this.view=view;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) AppConfig.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
}
