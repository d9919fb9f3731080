/*
 * Attaches a WaterfallAdapter to Waterfall's list on the first run. After that it only notifies
 * the adapter, so pages appended to the shared images list appear.
 */
package cn.callalin.android.jiaxiao.activity;

class WaterfallAdapterUpdater implements Runnable {
    final WaterfallLoadCallback callback;

    WaterfallAdapterUpdater(WaterfallLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.waterfall.adapter == null) {
            callback.waterfall.adapter = new WaterfallAdapter(callback.waterfall);
            callback.waterfall.listView.setAdapter(callback.waterfall.adapter);
        } else {
            callback.waterfall.adapter.notifyDataSetChanged();
        }
    }
}
