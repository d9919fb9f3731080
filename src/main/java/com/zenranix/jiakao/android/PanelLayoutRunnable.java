/*
 * When run, sets up MainPratice's ad WebView inside main_pratice_panel, and skips an activity that
 * is already finishing so no views are touched after it closes. The panel type passed to
 * WebViewHelper depends on the question-style setting: 3 for normal style, 4 otherwise.
 */
package com.zenranix.jiakao.android;

import android.widget.FrameLayout;

import cn.callalin.android.core.utils.WebViewHelper;

import com.zenranix.jiakao.android.data.MyApplication;
import com.xue.xi.jkbt.R;

class PanelLayoutRunnable implements Runnable{
    final MainPratice activity;

    PanelLayoutRunnable(MainPratice activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing()) {
            int panelType;
            FrameLayout mainPraticePanel = (FrameLayout) this.activity.findViewById(R.id.main_pratice_panel);
            if (MyApplication.getInstance().getSettings().isQuestionStyleNormal()) {
                panelType = 3;
            } else {
                panelType = 4;
            }
            WebViewHelper.setupWebView(this.activity, this.activity.handler, mainPraticePanel, this.activity.adWebView, panelType, 0, 0);
        }
    }
}
