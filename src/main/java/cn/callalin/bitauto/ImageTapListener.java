/*
 * A single tap on a loaded image toggles the bars of the detail activity, reached through the
 * pager adapter; ImageLoadListener sets this listener only after a bitmap has loaded.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.imagezoom.SingleTapListener;

class ImageTapListener implements SingleTapListener {

    final ImageLoadListener owner;

    ImageTapListener(ImageLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSingleTap() {
        owner.owner.activity.toggleBars();
    }

}
