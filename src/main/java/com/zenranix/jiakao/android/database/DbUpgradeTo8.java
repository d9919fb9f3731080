/*
 * Runnable for the version 8 step: adds the lianxu_right_count integer column to question_remark,
 * and a failure is logged and ignored.
 */
package com.zenranix.jiakao.android.database;

import android.database.sqlite.SQLiteDatabase;

class DbUpgradeTo8 implements Runnable {
    final StatDbHelper owner;
    final SQLiteDatabase database;

    DbUpgradeTo8(StatDbHelper owner, SQLiteDatabase database) {
        this.owner = owner;
        this.database = database;
    }

    @Override
    public void run() {
        owner.addLianxuRightCount(database);
    }
}
