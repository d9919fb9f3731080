/*
 * Runnable for the version 4 step: adds the exam_record columns first, because fillLastOrder then
 * queries last_order, and finally clears favor and error flags on questions gone from the question
 * database.
 */
package com.zenranix.jiakao.android.database;

import android.database.sqlite.SQLiteDatabase;

class DbUpgradeTo4 implements Runnable {
    final StatDbHelper owner;
    final SQLiteDatabase database;

    DbUpgradeTo4(StatDbHelper owner, SQLiteDatabase database) {
        this.owner = owner;
        this.database = database;
    }

    @Override
    public void run() {
        owner.addExamRecordColumns(database);
        owner.fillLastOrder(database);
        owner.removeStaleFavors(database);
        owner.removeStaleErrors(database);
    }
}
