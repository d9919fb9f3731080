package cn.callalin.android.community.controller;

/**
 * Posted to the main thread so the adapter is refreshed there.
 */
class ZanNotifyTask implements Runnable {
    final ZanUpdateTask2 zanUpdateTask2;

    ZanNotifyTask(ZanUpdateTask2 zanUpdateTask2) {
        this.zanUpdateTask2 = zanUpdateTask2;
    }

    @Override
    public void run() {
        this.zanUpdateTask2.controller.adapter.notifyDataSetChanged();
    }
}
