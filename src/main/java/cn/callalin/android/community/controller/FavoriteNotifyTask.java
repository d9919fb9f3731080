/*
 * Posted by DataSourceSetFavoriteTask after a favorite flag changes, it reaches the data source's
 * adapter through that task and calls notifyDataSetChanged.
 */
package cn.callalin.android.community.controller;

class FavoriteNotifyTask implements Runnable {
    final DataSourceSetFavoriteTask dataSourceSetFavoriteTask;

    FavoriteNotifyTask(DataSourceSetFavoriteTask dataSourceSetFavoriteTask) {
        this.dataSourceSetFavoriteTask = dataSourceSetFavoriteTask;
    }

    @Override
    public void run() {
        this.dataSourceSetFavoriteTask.controller.adapter.notifyDataSetChanged();
    }
}
