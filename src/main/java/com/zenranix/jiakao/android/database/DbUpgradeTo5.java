/*
 * Runnable for the version 5 upgrade step: through shiftChapterIndex it adds 120 to every
 * question_remark chapter below 120.
 */
package com.zenranix.jiakao.android.database;

import android.database.sqlite.SQLiteDatabase;

class DbUpgradeTo5 implements Runnable {
    final StatDbHelper owner;
    final SQLiteDatabase database;

    DbUpgradeTo5(StatDbHelper owner, SQLiteDatabase database) {
        this.owner = owner;
        this.database = database;
    }

    @Override
    public void run() {
        owner.shiftChapterIndex(database);
    }
}
