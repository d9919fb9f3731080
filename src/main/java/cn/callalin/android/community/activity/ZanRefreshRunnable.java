/*
 * UI-side follow-up to ZanToggleRunnable that redraws the like state and clears the activity's
 * commentFetching flag.
 */
package cn.callalin.android.community.activity;

class ZanRefreshRunnable implements Runnable {
    final ZanToggleRunnable task;

    ZanRefreshRunnable(ZanToggleRunnable zanToggleRunnable){
        this.task = zanToggleRunnable;
    }
    @Override
    public void run() {
        task.activity.bindZan();
        task.activity.commentFetching = false;
    }
}
