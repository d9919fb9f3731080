/*
 * Switches the activity's switcher to child index 0; renderModules posts it just before
 * RenderModulesTask.
 */
package cn.callalin.android.busybox.lib.activity;

class ShowLoadingTask implements Runnable {

    final BoxActivity activity;

    ShowLoadingTask(BoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.switcher.setDisplayedChild(0);
    }
}
