/*
 * Wraps the version 3 step as a Runnable for the helper's step map; run hands the captured
 * database to helper.upgradeTo3.
 */
package cn.callalin.android.community.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * rebuild reply message table
 */
class UpgradeTo3Task implements Runnable {
    final CommunityDbHelper helper;
    final SQLiteDatabase database;

    UpgradeTo3Task(CommunityDbHelper helper, SQLiteDatabase database) {
        this.helper = helper;
        this.database = database;
    }

    @Override
    public void run() {
        helper.upgradeTo3(database);
    }
}
