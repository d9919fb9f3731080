/*
 * Posted by SetFavoriteTask once the favorite flag is stored; redraws the owning list controller's
 * adapter.
 */
package cn.callalin.android.community.controller;

class FavoriteRefreshTask implements Runnable {
    FavoriteRefreshTask(SetFavoriteTask task) {
        this.task = task;
    }

    final SetFavoriteTask task;

    @Override
    public void run() {
        task.owner.adapter.notifyDataSetChanged();
    }
}
