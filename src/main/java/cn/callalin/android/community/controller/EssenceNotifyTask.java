/*
 * Posted by SetEssenceTask once a topic's essence flag has changed; it redraws the data source's
 * list adapter.
 */
package cn.callalin.android.community.controller;

class EssenceNotifyTask implements Runnable {
    final SetEssenceTask setEssenceTask;

    EssenceNotifyTask(SetEssenceTask setEssenceTask) {
        this.setEssenceTask = setEssenceTask;
    }

    @Override
    public void run() {
        this.setEssenceTask.controller.adapter.notifyDataSetChanged();
    }
}
