/*
 * Gives read access to an area table in a SQLite file that is copied from a bundled asset into the
 * app's databases directory. getDatabase lazily opens the shared static handle. It recopies the
 * asset when the file is missing or empty, when the highest stored version is below 2, or when
 * opening or querying fails. Each query method opens through getDatabase, reads the name and code
 * columns into a fresh list, and closes the handle in its finally block, so the next call reopens
 * the file and repeats the version check. Exceptions are printed, and the method returns whatever
 * was collected before the error, possibly an empty list.
 */
package cn.callalin.android.jiaxiao.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.jiaxiao.entity.SortItem;
import cn.callalin.android.jiaxiao.model.StringPair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AreaDatabase {
    /**
     * Null until getDatabase opens it, and set back to null by closeDatabase.
     */
    private static SQLiteDatabase database;

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            // No version row or an outdated version means the bundled copy must replace the file
            boolean copy = true;
            File dbFile = getDatabaseFile();
            // Copies before the first open, so openDatabase does not meet an absent or zero-length
            // file.
            if (!dbFile.exists() || dbFile.length() <= 0) {
                copyDatabase(dbFile);
            }
            try {
                database = SQLiteDatabase.openDatabase(dbFile.getPath(), null, 0);
                Cursor tmpCursor = database.rawQuery("select max(version) from t_version", null);
                if (tmpCursor.moveToNext()) {
                    // Example: a stored maximum of 1 is below 2, so copy stays true and the file
                    // is replaced; a maximum of 2 or more keeps the file.
                    if (tmpCursor.getInt(0) < 2) {
                        Logger.warn("info", "getQuestionDB,find the newer db,must copy....");
                    } else {
                        copy = false;
                    }
                }
                tmpCursor.close();
                // The handle must be closed before the file beneath it is overwritten, then
                // reopened on the fresh copy.
                if (copy) {
                    database.close();
                    copyDatabase(dbFile);
                    database = SQLiteDatabase.openDatabase(dbFile.getPath(), null, 0);
                }
            } catch (Exception e) {
                // Any failure above, such as a missing t_version table, leads to closing whatever
                // was opened and recopying. An exception from the reopen below is not caught and
                // reaches the caller.
                e.printStackTrace();
                if (database != null) {
                    database.close();
                }
                copyDatabase(dbFile);
                database = SQLiteDatabase.openDatabase(dbFile.getPath(), null, 0);
            }
        }
        return database;
    }

    private static File getDatabaseFile() {
        // Builds the path from the package name, for example package a.b gives
        // /data/data/a.b/databases/area.db.
        return new File("/data/data/" + AppConfig.getPackageName() + "/databases/area.db");
    }

    private static void copyDatabase(File dbFile) {
        // Creates the databases directory on first run, because FileOutputStream cannot create
        // missing parent directories.
        dbFile.getParentFile().mkdirs();
        InputStream is = null;
        try {
            is = AppConfig.getApplication().getAssets().open("data/db/area.mp3");
            FileUtils.copyBuffered(is, new FileOutputStream(dbFile));
            Logger.error("info", "copyFile to DB:" + dbFile);
        } catch (Exception e) {
            // A failed copy is only printed, and the caller goes on to open whatever file is at
            // the path.
            e.printStackTrace();
        } finally {
            FileUtils.closeStream(is);
        }
    }

    /**
     * Resetting the field to null makes the next getDatabase call reopen the file and run the
     * version check again.
     */
    private static void closeDatabase() {
        try {
            if (database != null) {
                database.close();
                database = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the direct children of the given parent code as SortItems, with the name as text,
     * the code in tag and selected set to false.
     */
    public static List<SortItem> getChildAreas(String parent) {
        Cursor cursor = null;
        List<SortItem> item_list = new ArrayList<>();
        try {
            SQLiteDatabase sqldb = getDatabase();
            String sql = "select name,code from t_area where parent=?";
            cursor = sqldb.rawQuery(sql, new String[]{parent});
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                SortItem item = new SortItem(name, "");
                item.selected = false;
                item.tag = cursor.getString(1);
                item_list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeDatabase();
        }
        return item_list;
    }

    /**
     * Runs the same query as getChildAreas, but each pair holds the code first and the name
     * second.
     */
    public static List<StringPair> getChildAreaPairs(String parent) {
        Cursor cursor = null;
        List<StringPair> item_list = new ArrayList<>();
        try {
            SQLiteDatabase sqldb = getDatabase();
            String sql = "select name,code from t_area where parent=?";
            cursor = sqldb.rawQuery(sql, new String[]{parent});
            while (cursor.moveToNext()) {
                StringPair pair = new StringPair();
                String name = cursor.getString(0);
                pair.setFirst(cursor.getString(1));
                pair.setSecond(name);
                item_list.add(pair);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeDatabase();
        }
        return item_list;
    }

    public static List<SortItem> getProvinces() {
        Cursor cursor = null;
        List<SortItem> item_list = new ArrayList<>();
        try {
            SQLiteDatabase sqldb = getDatabase();
            // Matches codes ending in 0000, for example 110000 matches while 110100 does not.
            String sql = "select name,code from t_area where code like '%0000'";
            cursor = sqldb.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String code = cursor.getString(1);
                SortItem item = new SortItem(name, "");
                if (!"".equals(name) && !"".equals(name) && !"".equals(name) && !"".equals(name)) {
                    item.selected = false;
                } else {
                    item.selected = true;
                }
                item.tag = code;
                item_list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeDatabase();
        }
        return item_list;
    }
}
