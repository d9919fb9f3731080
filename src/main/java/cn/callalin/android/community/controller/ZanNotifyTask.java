/*
 * Posted by DataSourceZanUpdateTask after the zan fields change; it reaches the adapter through
 * that task's data source and redraws the list.
 */
package cn.callalin.android.community.controller;

class ZanNotifyTask implements Runnable {
    final DataSourceZanUpdateTask dataSourceZanUpdateTask;

    ZanNotifyTask(DataSourceZanUpdateTask dataSourceZanUpdateTask) {
        this.dataSourceZanUpdateTask = dataSourceZanUpdateTask;
    }

    @Override
    public void run() {
        this.dataSourceZanUpdateTask.controller.adapter.notifyDataSetChanged();
    }
}
