/*
 * SQLiteOpenHelper for one EntityDatabase, taking the name, version, schema asset path and upgrade
 * listener from its owner. On first creation it splits the schema asset on semicolons and runs
 * each piece inside one transaction; when the stored version is older it hands the database to the
 * owner's listener, or only logs a warning if there is none.
 */
package cn.callalin.android.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.Logger;

import java.util.Arrays;
import java.util.List;

class SqliteHelper extends SQLiteOpenHelper {

    final EntityDatabase owner;

    SqliteHelper(EntityDatabase owner, Context context) {
        super(context, owner.dbName, null, owner.version);
        this.owner = owner;
    }

    private List<String> splitSchema() {
        String ddl = FileUtils.readAsset(owner.schemaPath);
        return Arrays.asList(ddl.split(";"));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            List<String> sqls = splitSchema();
            for (String sql : sqls) {
                // A failing statement rolls back the whole schema. The exception is rethrown, so
                // the database is not opened at the new version without tables.
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The listener runs inside the upgrade transaction that SQLiteOpenHelper opens, so an
        // exception it throws leaves the stored version unchanged.
        if (owner.upgradeListener != null) {
            owner.upgradeListener.onUpgrade(db, oldVersion, newVersion);
        } else {
            Logger.warn("JaneDoe", "需要更数据库，却没有相关的实现...");
        }
    }

}
