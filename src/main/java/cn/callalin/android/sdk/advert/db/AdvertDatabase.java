/*
 * Holds the SDK's single advert database. The private constructor builds an EntityDatabase named
 * callalin_advert.db from the bundled db/advert_db.db schema at version 1 and registers this
 * object as its upgrade listener. Every DAO call reaches the database through
 * getInstance().getDatabase().
 */
package cn.callalin.android.sdk.advert.db;

import android.database.sqlite.SQLiteDatabase;

import cn.callalin.android.core.db.DatabaseBuilder;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.UpgradeListener;

public class AdvertDatabase implements UpgradeListener {

    private static AdvertDatabase instance;

    private EntityDatabase database;

    private AdvertDatabase() {
        database = new DatabaseBuilder()
                .withSchemaPath("db/advert_db.db")
                .withName("callalin_advert.db")
                .withVersion(1)
                .withUpgradeListener(this)
                .build();
    }


    /**
     * Synchronized so that two threads calling this for the first time cannot build two databases.
     */
    public synchronized static AdvertDatabase getInstance() {
        if (instance == null) {
            instance = new AdvertDatabase();
        }
        return instance;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public final EntityDatabase getDatabase() {
        return database;
    }
}
