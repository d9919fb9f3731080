/*
 * Runnable given to AppConfig.execute; it starts a module load on the activity's loader, with a
 * new BoxLoadCallback receiving the results.
 */
package cn.callalin.android.busybox.lib.activity;

/**
 * 加载百宝箱数据
 */
class BoxLoadTask implements Runnable {

    final BoxActivity activity;

    BoxLoadTask(BoxActivity boxActivity) {
        this.activity = boxActivity;
    }

    @Override
    public void run() {
        activity.loader.loadModules(new BoxLoadCallback(this));
    }


}
