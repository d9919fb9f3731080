/*
 * Redraws the owner's topic list after EssenceTask has changed a row in place.
 */
package cn.callalin.android.community.controller;

class EssenceUiTask implements Runnable {

    final EssenceTask task;

    EssenceUiTask(EssenceTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.adapter.notifyDataSetChanged();
    }
}
