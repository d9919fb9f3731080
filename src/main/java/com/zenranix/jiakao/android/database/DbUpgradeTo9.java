/*
 * Runnable for the version 9 step: adds and fills carstyle and kemustyle on question_remark, then
 * creates the question_answer_card table.
 */
package com.zenranix.jiakao.android.database;

import android.database.sqlite.SQLiteDatabase;

class DbUpgradeTo9 implements Runnable {
    final StatDbHelper owner;
    final SQLiteDatabase database;

    DbUpgradeTo9(StatDbHelper owner, SQLiteDatabase database) {
        this.owner = owner;
        this.database = database;
    }

    @Override
    public void run() {
        owner.addCardStyleColumns(database);
    }
}
