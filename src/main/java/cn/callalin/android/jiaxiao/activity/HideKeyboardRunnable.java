/*
 * Closes the soft keyboard for the window that holds the given view, using the activity's
 * InputMethodManager. BaseTitleActivity.hideSoftInput posts it after 50 ms.
 */
package cn.callalin.android.jiaxiao.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardRunnable implements Runnable {
    final Activity activity;
    final View view;

    HideKeyboardRunnable(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
