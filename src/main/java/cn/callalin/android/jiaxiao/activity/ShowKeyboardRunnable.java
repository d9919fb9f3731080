/*
 * Requests the soft keyboard for the given view through the activity's InputMethodManager.
 * BaseTitleActivity.showSoftInput posts it after 50 ms.
 */
package cn.callalin.android.jiaxiao.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final BaseTitleActivity activity;
    final View view;

    ShowKeyboardRunnable(BaseTitleActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for an explicit show, which takes effect only if the view is the current
        // input target.
        imm.showSoftInput(view, 0);
    }
}
