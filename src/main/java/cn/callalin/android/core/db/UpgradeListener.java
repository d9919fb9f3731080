/*
 * Migration hook that SqliteHelper calls when the stored database version is older than the
 * configured one.
 */
package cn.callalin.android.core.db;

import android.database.sqlite.SQLiteDatabase;

public interface UpgradeListener {

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

}
