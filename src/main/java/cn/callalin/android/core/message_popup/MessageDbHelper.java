/*
 * SQLiteOpenHelper for message_db.db at schema version 2. A fresh database is built from the
 * statements read from core/db/message_db.txt. An existing older database is brought up to date by
 * adding the display, frequency and counter columns to message_center and creating message_record.
 */
package cn.callalin.android.core.message_popup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cn.callalin.android.core.utils.FileUtils;

import java.util.List;

class MessageDbHelper extends SQLiteOpenHelper {

    public MessageDbHelper(Context context) {
        super(context, "message_db.db", null, 2);
    }

    private void upgradeFromV1(SQLiteDatabase db) {
        Log.i("info", "update from 1");
        db.execSQL("alter table message_center add column start_time integer");
        db.execSQL("alter table message_center add column end_time integer");
        db.execSQL("alter table message_center add column expired_time integer");
        db.execSQL("alter table message_center add column show_count integer");
        db.execSQL("alter table message_center add column frequency_times integer");
        db.execSQL("alter table message_center add column frequency_days integer");
        db.execSQL("alter table message_center add column after text");
        db.execSQL("alter table message_center add column last_show_time integer");
        db.execSQL("create table if not exists message_record (_id integer primary key autoincrement,msg_id text,show_time integer,receive_time integer)");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each line that is read is run as one SQL statement.
        List<String> readLines = FileUtils.readLines(null, "core/db/message_db.txt");
        db.beginTransaction();
        // All statements share one transaction. If one fails, the error is printed, the
        // transaction is never marked successful and none of the statements are kept.
        try {
            for (String statement : readLines) {
                db.execSQL(statement);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("info", "onUpgrade: " + oldVersion + "--" + newVersion);
        // Every old version takes the same path; with version 2 as the target, SQLiteOpenHelper
        // calls this only for version 1.
        switch (oldVersion) {
            case 1:
                upgradeFromV1(db);
                break;
            default:
                upgradeFromV1(db);
                break;
        }
    }
}
