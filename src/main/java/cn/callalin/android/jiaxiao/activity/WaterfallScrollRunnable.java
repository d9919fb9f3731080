/*
 * Collapses Waterfall's header by giving it a top padding of minus headerHeight while keeping its
 * other paddings. It then passes the list's getBottom() value to setSelection.
 */
package cn.callalin.android.jiaxiao.activity;

class WaterfallScrollRunnable implements Runnable {
    final Waterfall waterfall;

    WaterfallScrollRunnable(Waterfall waterfall) {
        this.waterfall = waterfall;
    }

    @Override
    public void run() {
        waterfall.headerView.setPadding(waterfall.headerView.getPaddingLeft(), -waterfall.headerHeight, waterfall.headerView.getPaddingRight(), waterfall.headerView.getPaddingBottom());
        waterfall.listView.setSelection(waterfall.listView.getBottom());
    }
}
