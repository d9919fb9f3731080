/*
 * Redraws the owner's topic list after ZanUpdateTask has changed a row's zan fields.
 */
package cn.callalin.android.community.controller;

class ZanUiTask implements Runnable {

    final ZanUpdateTask task;

    ZanUiTask(ZanUpdateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.adapter.notifyDataSetChanged();
    }
}
