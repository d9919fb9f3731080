/*
 * Posted by SchoolDataCallback once the school is stored; calls bindSchool on the owning activity.
 */
package cn.callalin.android.jiaxiao.activity;

class RefreshRunnable implements Runnable {
    final SchoolDataCallback callback;

    RefreshRunnable(SchoolDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.loader.activity.bindSchool();
    }
}
