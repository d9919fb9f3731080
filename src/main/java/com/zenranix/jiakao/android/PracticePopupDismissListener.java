/*
 * When the popup closes, removes the given anchor view from the given RelativeLayout; nothing else
 * in the popup or the activity is changed.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class PracticePopupDismissListener implements PopupWindow.OnDismissListener {
    final Practice practice;
    final RelativeLayout layout;
    final View anchorView;

    PracticePopupDismissListener(Practice practice, RelativeLayout layout, View anchorView) {
        this.practice = practice;
        this.layout = layout;
        this.anchorView = anchorView;
    }

    @Override
    public void onDismiss() {
        layout.removeView(anchorView);
    }
}
