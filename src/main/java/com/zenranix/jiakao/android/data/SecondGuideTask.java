/*
 * Runnable that opens the guide's SECOND entrance through the GuideManager singleton, passing true
 * as the second argument.
 */
package com.zenranix.jiakao.android.data;

import com.solvino.qichebaojia.guide.BjEntrance;
import com.solvino.qichebaojia.guide.GuideManager;

class SecondGuideTask implements Runnable {
    final MyApplication app;

    SecondGuideTask(MyApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        GuideManager.getInstance().openEntrance(BjEntrance.SECOND, true);
    }
}
