/*
 * Shows or hides the tips text in step one of RestorePasswordActivity. It is a Runnable so the
 * change can be posted to the UI thread, and the flag is fixed when the object is built.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

import cn.callalin.android.share.ViewIdRes;

/**
 *  显示或隐藏提示文字
 */
class CaptchaTipVisibilityRunnable implements Runnable {
    final RestorePasswordActivity activity;
    final boolean visible;

    CaptchaTipVisibilityRunnable(RestorePasswordActivity restorePasswordActivity, boolean visible) {
        this.activity = restorePasswordActivity;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (this.visible) {
            this.activity.stepOneView.findViewById(ViewIdRes.tips_text).setVisibility(View.VISIBLE);
        } else {
            // Uses GONE rather than INVISIBLE, so the hidden tip takes no layout space.
            this.activity.stepOneView.findViewById(ViewIdRes.tips_text).setVisibility(View.GONE);
        }
    }
}
