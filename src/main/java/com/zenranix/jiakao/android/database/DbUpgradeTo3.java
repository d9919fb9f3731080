/*
 * Runnable for the version 3 upgrade step: StatDbHelper.onUpgrade runs it, and it applies
 * upgradeFrom1 to the database it was built with.
 */
package com.zenranix.jiakao.android.database;

import android.database.sqlite.SQLiteDatabase;

class DbUpgradeTo3 implements Runnable {
    final StatDbHelper owner;
    final SQLiteDatabase database;

    DbUpgradeTo3(StatDbHelper owner, SQLiteDatabase database) {
        this.owner = owner;
        this.database = database;
    }

    @Override
    public void run() {
        owner.upgradeFrom1(this.database);
    }
}
