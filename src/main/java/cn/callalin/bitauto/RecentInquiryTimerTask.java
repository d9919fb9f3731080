/*
 * Timer task that asks the fragment to show the next recent inquiry on each tick.
 */
package cn.callalin.bitauto;

import java.util.TimerTask;

class RecentInquiryTimerTask extends TimerTask {
    final CutPriceFragment _fragment;

    @Override
    public void run() {
        _fragment.rotateRecentInquiry();
    }

    RecentInquiryTimerTask(CutPriceFragment root) {
        super();
        _fragment = root;
    }
}
