/*
 * When the popup closes, removes the view this listener was built with from the practice
 * activity's decor view, cast to FrameLayout.
 */
package com.zenranix.jiakao.android.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final QuestionPanel owner;
    final View view;

    PopupDismissListener(QuestionPanel owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onDismiss() {
        FrameLayout frameLayout = (FrameLayout) owner.practice.getWindow().getDecorView();
        frameLayout.removeView(view);
    }
}
