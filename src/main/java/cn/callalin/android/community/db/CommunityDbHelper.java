/*
 * Owns the single community database. The constructor builds an EntityDatabase from the schema
 * file, with a fixed name and version 5, and registers this helper as its upgrade listener. When
 * an older database is opened, onUpgrade walks each version step above the stored one and runs the
 * matching task, which calls back into one upgradeToN method. Each of those methods applies its
 * SQL inside its own transaction. The DAOs in this package get their EntityDatabase from
 * getDatabase.
 */
package cn.callalin.android.community.db;

import android.database.sqlite.SQLiteDatabase;

import cn.callalin.android.core.db.DatabaseBuilder;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.UpgradeListener;

import java.util.HashMap;
import java.util.Map;

public class CommunityDbHelper implements UpgradeListener {

    private static CommunityDbHelper instance;

    public static synchronized CommunityDbHelper getInstance() {
        if (instance == null) {
            instance = new CommunityDbHelper();
        }
        return instance;
    }

    private EntityDatabase database;

    private CommunityDbHelper() {
        // The version here must be matched by a step in buildUpgradeSteps. onUpgrade skips any
        // version with no entry, so raising it without adding one changes no existing schema.
        DatabaseBuilder builder = new DatabaseBuilder().withSchemaPath("community.sql")
                .withName("mc-community.db")
                .withVersion(5)
                .withUpgradeListener(this);
        database = builder.build();
    }

    /**
     * Keyed by the version each task upgrades to; the tasks hold the database handle passed to
     * onUpgrade.
     */
    private Map<Integer, Runnable> buildUpgradeSteps(SQLiteDatabase db) {
        Map<Integer, Runnable> tasks = new HashMap<Integer, Runnable>();
        tasks.put(2, new UpgradeTo2Task(this, db));
        tasks.put(3, new UpgradeTo3Task(this, db));
        tasks.put(4, new UpgradeTo4Task(this, db));
        tasks.put(5, new UpgradeTo5Task(this, db));
        return tasks;
    }

    final void upgradeTo2(SQLiteDatabase db) {
        db.beginTransaction();
        {
            db.execSQL("ALTER TABLE `t_topic` ADD `board_manager` INTEGER;");
            db.execSQL("ALTER TABLE `t_comment` ADD `board_manager` INTEGER;");
        }
        // Marking the transaction successful before ending it is what commits the statements;
        // ending without it rolls them back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    final void upgradeTo3(SQLiteDatabase db) {
        db.beginTransaction();
        {
            // The table is rebuilt: renamed aside, recreated with only the listed columns,
            // refilled from the renamed copy, then dropped. Copying _id keeps existing row ids.
            db.execSQL("ALTER TABLE `t_reply_message` RENAME TO `t_reply_message_tmp`;");

            db.execSQL("CREATE TABLE IF NOT EXISTS `t_reply_message` (" +
                    "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`message_type` INTEGER," +
                    "`subject_type` INTEGER," +
                    "`message_id` INTEGER, " +
                    "`floor` INTEGER," +
                    "`content` TEXT," +
                    "`create_time` INTEGER" +
                    ");");

            db.execSQL("INSERT INTO `t_reply_message` " +
                    "(`_id`, `message_type`, `subject_type`, `message_id`, `floor`, `content`, `create_time`)" +
                    " SELECT `_id`, `message_type`, `subject_type`, `message_id`, `floor`, `content`, `create_time` " +
                    "FROM `t_reply_message_tmp`;");

            db.execSQL("DROP TABLE t_reply_message_tmp");
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    final void upgradeTo4(SQLiteDatabase db) {
        db.beginTransaction();
        {
            db.execSQL("ALTER TABLE `t_board` ADD `config` TEXT;");
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }
    
    final void upgradeTo5(SQLiteDatabase db) {
        db.beginTransaction();
        {
            db.execSQL("CREATE TABLE IF NOT EXISTS `t_huo_dong_head` (" +
                    "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                    ",`begin_time` INTEGER" +
                    ",`desc` TEXT" +
                    ",`end_time` INTEGER" +
                    ",`join_member_count` INTEGER" +
                    ",`logo` TEXT" +
                    ",`name` TEXT" +
                    ",`activity_id` INTEGER" +
                    ", `joinable` INTEGER" +
                    ");");
            
            db.execSQL("ALTER TABLE `t_draft` ADD `type` INTEGER;");
            
            db.execSQL("ALTER TABLE `t_topic` ADD `activity_id` INTEGER;");
            db.execSQL("ALTER TABLE `t_topic` ADD `activity_name` TEXT;");
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Map<Integer, Runnable> tasks = buildUpgradeSteps(db);
        // Example: stored version 2 and new version 5 run steps 3, 4 and 5 in that order. Starting
        // at oldVersion + 1 keeps the step already applied from running again.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            Runnable act = tasks.get(i);
            if (act != null) {
                act.run();
            }
        }
    }

    /**
     * Shared by every DAO in this package, so all of them work on the same database instance.
     */
    public final EntityDatabase getDatabase() {
        return database;
    }
}
