/*
 * Wraps the version 5 schema step as a Runnable so onUpgrade can run it from its step map; run
 * passes the captured database to helper.upgradeTo5.
 */
package cn.callalin.android.community.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * add huodonghead table and activity columns
 */
class UpgradeTo5Task implements Runnable {
    final CommunityDbHelper helper;
    final SQLiteDatabase database;

    UpgradeTo5Task(CommunityDbHelper helper, SQLiteDatabase database) {
        this.helper = helper;
        this.database = database;
    }

    @Override
    public void run() {
        helper.upgradeTo5(database);
    }
}
