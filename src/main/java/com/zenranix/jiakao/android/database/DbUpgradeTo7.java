/*
 * Runnable for the version 7 step: rebuildActionTable drops t_action and repeats the whole version
 * 6 sequence, so the table is seeded afresh.
 */
package com.zenranix.jiakao.android.database;

import android.database.sqlite.SQLiteDatabase;

class DbUpgradeTo7 implements Runnable {
    final StatDbHelper owner;
    final SQLiteDatabase database;

    DbUpgradeTo7(StatDbHelper owner, SQLiteDatabase database) {
        this.owner = owner;
        this.database = database;
    }

    @Override
    public void run() {
        owner.rebuildActionTable(database);
    }
}
