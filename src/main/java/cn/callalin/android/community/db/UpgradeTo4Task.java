/*
 * Wraps the version 4 step as a Runnable for the helper's step map; run hands the captured
 * database to helper.upgradeTo4.
 */
package cn.callalin.android.community.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * add config column to board
 */
class UpgradeTo4Task implements Runnable {
    final CommunityDbHelper helper;
    final SQLiteDatabase database;

    UpgradeTo4Task(CommunityDbHelper helper, SQLiteDatabase database) {
        this.helper = helper;
        this.database = database;
    }

    @Override
    public void run() {
        helper.upgradeTo4(database);
    }
}
