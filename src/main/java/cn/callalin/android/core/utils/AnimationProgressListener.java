/*
 * Flip-animation listener that swaps the loading view for the content view once the flip passes
 * its halfway point.
 */
package cn.callalin.android.core.utils;

import android.util.Log;
import android.view.View;

import cn.callalin.android.core.ui.FlipListener;

final class AnimationProgressListener implements FlipListener {
    final WebPageState state;
    /**
     * Latches after the first swap, so later callbacks do nothing. For progress values 0.4, 0.6
     * and 0.9, the swap happens only at 0.6.
     */
    private boolean shown;

    AnimationProgressListener(WebPageState state) {
        this.state = state;
    }

    @Override
    public void onFlipProgress(float progress) {
        if (progress > 0.5f && !shown) {
            Log.i("info", "start anim~~");
            shown = true;
            state.loadingView.setVisibility(View.GONE);
            state.contentView.setVisibility(View.VISIBLE);
        }
    }
}
