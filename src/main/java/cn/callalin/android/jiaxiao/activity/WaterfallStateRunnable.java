/*
 * Switches Waterfall's stateSwitcher to the child index captured at construction, so the switch
 * can be posted and run later.
 */
package cn.callalin.android.jiaxiao.activity;

class WaterfallStateRunnable implements Runnable {
    final Waterfall waterfall;
    final int state;

    WaterfallStateRunnable(Waterfall waterfall, int state) {
        this.waterfall = waterfall;
        this.state = state;
    }

    @Override
    public void run() {
        waterfall.stateSwitcher.setDisplayedChild(state);
    }
}
