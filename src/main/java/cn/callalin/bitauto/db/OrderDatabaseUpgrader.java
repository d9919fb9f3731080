/*
 * Applies one asset script per schema version step, in ascending order, each in its own
 * transaction through OrderDatabase.executeScript.
 */
package cn.callalin.bitauto.db;

import android.database.sqlite.SQLiteDatabase;

import cn.callalin.android.core.db.UpgradeListener;

class OrderDatabaseUpgrader implements UpgradeListener {
    final OrderDatabase orderDatabase;

    OrderDatabaseUpgrader(OrderDatabase orderDatabase) {
        this.orderDatabase = orderDatabase;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading from 1 to 2 runs only bitauto_u2.sql; from 1 to 3 it would run u2 and then u3.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            this.orderDatabase.executeScript(db, "bitauto_u" + i + ".sql");
        }
    }

}
