/*
 * Runnable for the version 6 step: adds the exam_record cloud columns, fills them and remaps
 * answer_ids, then creates and seeds t_action; the columns must exist before the fill.
 */
package com.zenranix.jiakao.android.database;

import android.database.sqlite.SQLiteDatabase;

class DbUpgradeTo6 implements Runnable {
    final StatDbHelper owner;
    final SQLiteDatabase database;

    DbUpgradeTo6(StatDbHelper owner, SQLiteDatabase database) {
        this.owner = owner;
        this.database = database;
    }

    @Override
    public void run() {
        owner.addCloudColumns(database);
        owner.upgradeExamRecordV5(database);
        owner.addAndInitActionTable(database);
    }
}
