/*
 * Hides the badge of one grid item view when run; ItemClickListener posts it with a delay after an
 * item is tapped.
 */
package cn.callalin.android.busybox.lib.activity;

import cn.callalin.android.busybox.lib.view.AdItemView;

class BadgeClearTask implements Runnable {

    final ItemClickListener clickListener;

    final AdItemView itemView;

    BadgeClearTask(ItemClickListener clickListener, AdItemView itemView) {
        this.clickListener = clickListener;
        this.itemView = itemView;
    }

    @Override
    public void run() {
        itemView.getBadgeView().hide();
    }
}
