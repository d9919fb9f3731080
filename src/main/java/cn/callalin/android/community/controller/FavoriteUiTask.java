/*
 * Redraws the owner's topic list after FavoriteTask has changed a row's favorite flag.
 */
package cn.callalin.android.community.controller;

class FavoriteUiTask implements Runnable {

    final FavoriteTask task;

    FavoriteUiTask(FavoriteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.adapter.notifyDataSetChanged();
    }
}
