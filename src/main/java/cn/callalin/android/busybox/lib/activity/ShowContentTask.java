/*
 * Switches the activity's switcher to child index 1; BoxLoadCallback.onStart posts it only while
 * the activity has not finished a load.
 */
package cn.callalin.android.busybox.lib.activity;

class ShowContentTask implements Runnable {

    final BoxLoadCallback callback;

    ShowContentTask(BoxLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.loadTask.activity.switcher.setDisplayedChild(1);
    }
}
