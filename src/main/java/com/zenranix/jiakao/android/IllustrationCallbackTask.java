/*
 * Runnable that shows the scroll view's popup on the Illustration screen, unless the callback is
 * null or the activity is finishing, and then always shows the jump popup.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.ui.IllustrationScrollView;

class IllustrationCallbackTask implements Runnable {

    final Illustration illustration;
    final IllustrationScrollView callback;

    IllustrationCallbackTask(Illustration illustration, IllustrationScrollView callback) {
        this.illustration = illustration;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null && !illustration.isFinishing()) {
            callback.showPopup(illustration);
        }
        illustration.showJumpPopup();
    }
}
