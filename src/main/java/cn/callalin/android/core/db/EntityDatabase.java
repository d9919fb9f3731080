/*
 * Maps IdEntity subclasses onto SQLite tables and runs inserts, updates, deletes and queries
 * against the database opened by SqliteHelper. Class-based methods look up a cached EntityTable,
 * which supplies the table name, turns entities into ContentValues and maps cursor rows back to
 * objects; string-based methods take a table name directly. The public instance methods are
 * synchronized on this instance, wrap writes in a transaction and release the database in finally
 * through FileUtils. Exceptions are printed and become a return of -1, null or an empty list, or
 * no change, rather than being thrown.
 */
package cn.callalin.android.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityDatabase {

    private SqliteHelper helper;
    /**
     * One EntityTable per entity class, so reflection over its fields runs once; the map has no
     * lock of its own and is reached only from synchronized methods.
     */
    private Map<Class<? extends IdEntity>, EntityTable> tableCache;

    String dbName;
    String schemaPath;
    int version;
    UpgradeListener upgradeListener;

    EntityDatabase(String dbName, String schemaPath, int version, UpgradeListener upgradeListener) {
        this.dbName = dbName;
        this.schemaPath = schemaPath;
        this.version = version;
        this.upgradeListener = upgradeListener;
        // Created after the four fields are set, because the SqliteHelper constructor reads dbName
        // and version from this object, and its callbacks later read schemaPath and
        // upgradeListener.
        this.helper = new SqliteHelper(this, AppConfig.getApplication());
        this.tableCache = new HashMap<Class<? extends IdEntity>, EntityTable>();
    }

    private <T extends IdEntity> EntityTable<T> getTable(Class<T> entityClass) {
        EntityTable<T> table = tableCache.get(entityClass);
        if (table == null) {
            table = new EntityTable<T>(entityClass);
            tableCache.put(entityClass, table);
        }
        return table;
    }

    /**
     * True only for a non-null id above zero; save relies on this to insert entities with a null,
     * 0 or negative id and update the rest.
     */
    public static boolean hasId(IdEntity entity) {
        return entity.getId() != null && entity.getId() > 0;
    }

    /**
     * Keys the same cache by the entity's runtime class, so an instance of a subclass maps to that
     * subclass's own table, not the declared type's.
     */
    private <T extends IdEntity> EntityTable<T> tableOf(T entity) {
        Class entityClass = entity.getClass();
        EntityTable< T> entityTable = tableCache.get(entityClass);
        if (entityTable == null) {
            entityTable = new EntityTable<T>(entityClass);
            tableCache.put(entityClass, entityTable);
        }
        return entityTable;
    }

    /**
     * The class-typed overloads resolve the table name through the cache and delegate to the
     * string-based versions below.
     */
    public synchronized <T extends IdEntity> int deleteById(Class<T> entityClass, long id) {
        return deleteById(getTable(entityClass).getTableName(), id);
    }

    public synchronized <T extends IdEntity> int updateRows(Class<T> entityClass, ContentValues values, String whereClause, String[] whereArgs) {
        return updateRows(getTable(entityClass).getTableName(), values, whereClause, whereArgs);
    }

    public synchronized <T extends IdEntity> int deleteRows(Class<T> entityClass, String whereClause, String[] whereArgs) {
        return deleteRows(getTable(entityClass).getTableName(), whereClause, whereArgs);
    }

    /**
     * Deletes the row whose _id equals id, passed as a bound argument; returns the affected row
     * count, 0 when none matched, or -1 after a caught exception.
     */
    public synchronized int deleteById(String table, long id) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            int result = db.delete(table, "_id=?", new String[]{String.valueOf(id)});
            db.setTransactionSuccessful();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // If getWritableDatabase throws, db is still null here, so no transaction is ended.
            if (db != null) {
                db.endTransaction();
            }
            FileUtils.releaseDatabase(db);
        }
        return -1;
    }

    /**
     * Returns the number of updated rows, or -1 if an exception was caught.
     */
    public synchronized int updateById(String table, ContentValues v, long id) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            int result = db.update(table, v, "_id=?", new String[]{String.valueOf(id)});
            db.setTransactionSuccessful();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            FileUtils.releaseDatabase(db);
        }
        return -1;
    }

    /**
     * whereClause and whereArgs go straight to SQLiteDatabase.update; -1 marks a caught exception,
     * never a row count.
     */
    public synchronized int updateRows(String table, ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            int result = db.update(table, values, whereClause, whereArgs);
            db.setTransactionSuccessful();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            FileUtils.releaseDatabase(db);
        }
        return -1;
    }

    public synchronized int deleteRows(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            int result = db.delete(table, whereClause, whereArgs);
            db.setTransactionSuccessful();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            FileUtils.releaseDatabase(db);
        }
        return -1;
    }

    /**
     * The class's EntityTable serves as the CursorMapper, so the first result row becomes an
     * entity; the cast is unchecked because EntityTable implements the raw CursorMapper.
     */
    public synchronized <T extends IdEntity> T queryOne(Class<T> entityClass, SqlQuery sqlQuery) {
        return (T) queryWithMapper(getTable(entityClass), sqlQuery);
    }

    /**
     * Maps only the first row: returns null when the query yields no rows, when the mapper returns
     * null, or when an exception was caught.
     */
    public synchronized <T> T queryWithMapper(CursorMapper<T> cursorMapper, SqlQuery attempt) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = helper.getReadableDatabase();
            cursor = db.rawQuery(attempt.getSql(), attempt.getArgs());
            if (cursor.moveToNext()) {
                return cursorMapper.mapCursor(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            FileUtils.releaseDatabase(db);
        }
        return null;
    }

    /**
     * All rows share one transaction, so a thrown exception rolls back the whole batch; a row
     * whose insert returns -1 without throwing is skipped and keeps its old id while the others
     * commit.
     */
    public synchronized <T extends IdEntity> void insertAll(List<T> list) {
        SQLiteDatabase db = null;
        // A list that StringUtils.isEmpty accepts returns before any database is opened.
        if (StringUtils.isEmpty(list)) {
            return;
        }
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            for (T entity : list) {
                EntityTable< T> entityTable = tableOf(entity);
                ContentValues values = entityTable.toContentValues(entity);
                long result = db.insert(entityTable.getTableName(), null, values);
                // The returned rowid becomes the entity's id, which is what later makes hasId true
                // and sends save to update.
                if (result != -1) {
                    entity.setId(result);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            FileUtils.releaseDatabase(db);
        }
    }

    /**
     * The id is put into the SQL text rather than bound, but as a long it is only digits and an
     * optional minus sign. Example: class UserEntity with id 5 gives select * from t_user where
     * _id=5.
     */
    public synchronized <T extends IdEntity> T findById(Class<T> tClass, long id) {
        EntityTable<T> entityTable = getTable(tClass);
        return queryOne(tClass, new SqlQuery("select * from " + entityTable.getTableName() + " where _id=" + id));
    }

    /**
     * readAll maps every row and reuses column indexes across rows; an exception yields an
     * immutable empty list, the same result as a query with no rows.
     */
    public synchronized <T extends IdEntity> List<T> queryList(Class<T> entityClass, SqlQuery attempt) {
        Cursor cursor = null;
        EntityTable<T> table = getTable(entityClass);
        SQLiteDatabase db = null;
        try {
            List<T> list = new ArrayList<T>();
            db = helper.getReadableDatabase();
            cursor = db.rawQuery(attempt.getSql(), attempt.getArgs());
            list = table.readAll(cursor);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            FileUtils.releaseDatabase(db);
        }
        return Collections.emptyList();
    }

    /**
     * Inserts without checking hasId; on success the generated rowid is written back through
     * setId.
     */
    public synchronized <T extends IdEntity> void insert(T entity) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            EntityTable<T> entityTable = tableOf(entity);
            ContentValues values = entityTable.toContentValues(entity);
            long result = db.insert(entityTable.getTableName(), null, values);
            if (result != -1) {
                entity.setId(result);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            FileUtils.releaseDatabase(db);
        }
    }

    /**
     * Example: an entity whose id is null or 0 is inserted and receives the new rowid; one with id
     * 7 updates the row with _id 7, and the affected count is not checked.
     */
    public synchronized <T extends IdEntity> void save(T entity) {
        if (!hasId(entity)) {
            insert(entity);
        } else {
            update(entity);
        }
    }

    public synchronized <T extends IdEntity> void update(T entity) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            EntityTable<T> entityTable = tableOf(entity);
            ContentValues values = entityTable.toContentValues(entity);
            // Matches on the entity's current id; toContentValues leaves out the _id field, so the
            // key column itself is never rewritten.
            db.update(entityTable.getTableName(), values, "_id=?", new String[]{String.valueOf(entity.getId())});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            FileUtils.releaseDatabase(db);
        }
    }
}
