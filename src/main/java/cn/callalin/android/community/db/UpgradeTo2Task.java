/*
 * Wraps the version 2 schema step as a Runnable so CommunityDbHelper.onUpgrade can run it from its
 * step map; run passes the captured database to helper.upgradeTo2.
 */
package cn.callalin.android.community.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * add two columns to topic and comment table
 */
class UpgradeTo2Task implements Runnable {
    final CommunityDbHelper helper;
    final SQLiteDatabase database;

    UpgradeTo2Task(CommunityDbHelper helper, SQLiteDatabase database) {
        this.helper = helper;
        this.database = database;
    }

    @Override
    public void run() {
        helper.upgradeTo2(database);
    }
}
