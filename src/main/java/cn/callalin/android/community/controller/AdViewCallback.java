/*
 * Receives the result of one advert request for a share-entry slot. A successful load hands the
 * advert data to an AdFilterTask, which runs on the owner activity's UI thread through
 * runOnUiThread. Failures are ignored.
 */
package cn.callalin.android.community.controller;

import android.widget.FrameLayout;

import cn.callalin.android.sdk.advert.request.AdvertCallback;
import cn.callalin.android.sdk.advert.request.AdvertData;

class AdViewCallback implements AdvertCallback {
    final ShareEntryController owner;
    final FrameLayout layout;
    final int index;

    AdViewCallback(ShareEntryController owner, FrameLayout layout, int index) {
        this.owner = owner;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public int getRequestId() {
        // The slot index given at construction is reported as the request id.
        return this.index;
    }

    @Override
    public void onFailed(String msg) {
    }

    @Override
    public void onLoaded(AdvertData adData) {
        this.owner.activity.runOnUiThread(new AdFilterTask(this, adData));
    }
}
