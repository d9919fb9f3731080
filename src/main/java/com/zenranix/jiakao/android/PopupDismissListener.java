/*
 * Runs when the Illustration popup closes and either commits or rolls back the user's changes,
 * based on the shared PopupState flag. On confirm, it stores the current page and brightness in
 * the state and persists the brightness to settings. On cancel, it reapplies the stored brightness
 * to the window and the bar and returns to the stored page.
 */
package com.zenranix.jiakao.android;

import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.zenranix.jiakao.android.data.MyApplication;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final Illustration illustration;
    final PopupState state;
    final WindowManager.LayoutParams params;
    final SeekBar brightnessBar;
    final SeekBar jumpBar;

    PopupDismissListener(Illustration illustration,
                         PopupState state,
                         WindowManager.LayoutParams params,
                         SeekBar brightnessBar,
                         SeekBar jumpBar) {
        this.illustration = illustration;
        this.state = state;
        this.params = params;
        this.brightnessBar = brightnessBar;
        this.jumpBar = jumpBar;
    }

    @Override
    public void onDismiss() {
        if (state.confirmed) {
            state.savedPage = illustration.currentIndex;
            // Brightness is stored as a percentage; for example, 0.45 becomes 45, and the cast
            // truncates any fraction.
            state.savedBrightness = (int) (params.screenBrightness * 100);
            MyApplication.getInstance().getSettings().setProgress(state.savedBrightness);
            MyApplication.getInstance().getSettings().saveAll();
        } else {
            params.screenBrightness = state.savedBrightness * 1.0F / 100;
            illustration.getWindow().setAttributes(params);
            brightnessBar.setProgress(state.savedBrightness);

            // Page views are rebuilt only when the page actually changed.
            if (illustration.currentIndex != state.savedPage) {
                illustration.currentIndex = state.savedPage;
                jumpBar.setProgress(illustration.currentIndex);
                illustration.updatePageViews();
            }
        }
    }

}
