/*
 * Reports dismissal to the given AdCallback; AdItemView posts it after opening the page of a
 * skippable item.
 */
package cn.callalin.android.sdk.advert.loader.banner;

import cn.callalin.android.sdk.advert.loader.AdCallback;

class ItemClickTask implements Runnable {

    final AdItemView view;
    final AdCallback callback;

    ItemClickTask(AdItemView view, AdCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAdDismissed();
    }
}
