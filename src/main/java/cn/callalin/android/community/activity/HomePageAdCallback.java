/*
 * Receives the home page advert response for one slot and hands it to HomePageAdRefreshRunnable on
 * the main thread, which fills the given layout.
 */
package cn.callalin.android.community.activity;

import android.widget.FrameLayout;

import cn.callalin.android.sdk.advert.request.AdvertCallback;
import cn.callalin.android.sdk.advert.request.AdvertData;

class HomePageAdCallback implements AdvertCallback {
    final HomePageActivity activity;
    final FrameLayout layout;
    private final int adSlotId;

    HomePageAdCallback(HomePageActivity activity, FrameLayout layout, int adSlotId) {
        this.activity = activity;
        this.layout = layout;
        this.adSlotId = adSlotId;
    }

    @Override
    public int getRequestId() {
        // The slot id given to the constructor is also the request id, so each callback answers
        // for exactly one slot.
        return adSlotId;
    }

    @Override
    public void onLoaded(final AdvertData advertData) {
        // View changes are posted through runOnUiThread so they happen on the main thread.
        activity.runOnUiThread(new HomePageAdRefreshRunnable(this, advertData));
    }

    @Override
    public void onFailed(String s) {

    }
}
