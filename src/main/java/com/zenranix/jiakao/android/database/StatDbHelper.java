/*
 * Manages the stat_db.db SQLite database at schema version 9. Creating it runs SQL statements read
 * line by line from data/db/stat_db.txt, and upgrading it runs one step for each target version.
 * onUpgrade builds a map from version number to a DbUpgradeToN runnable and runs the steps from
 * oldVersion+1 up to newVersion in ascending order; each runnable calls back into the
 * package-private methods here. Most statements go through execSafely, which logs and swallows
 * failures, so a step that re-adds an existing column still runs its other statements. Several
 * steps read the separate question database and the app's UserSettings to rebuild answers, clear
 * stale flags and seed the t_action table.
 */
package com.zenranix.jiakao.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.synchronization.data.Action;
import cn.callalin.android.synchronization.style.CarStyle;
import cn.callalin.android.synchronization.style.KemuStyle;
import cn.callalin.android.synchronization.type.ActionType;
import cn.callalin.android.synchronization.type.LastIndexType;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatDbHelper extends SQLiteOpenHelper {
    /**
     * Version 9 makes SQLiteOpenHelper call onCreate for a new file and onUpgrade for an older
     * one; raising this number needs a matching entry in buildUpgradeSteps, or the new version
     * gets no step.
     */
    public StatDbHelper(Context context) {
        super(context, "stat_db.db", null, 9);
    }

    /**
     * Used by buildAnswerIds for wrongly answered questions: 16 becomes 32, and any other value is
     * halved by integer division, so 64 gives 32 and 32 gives 16.
     */
    private static int swapOptionIndex(int optionValue) {
        if (optionValue == 16) {
            return optionValue * 2;
        }
        return optionValue / 2;
    }

    /**
     * Reads the answer column of t_question for one id from the separate QuestionDatabase and
     * returns 0 when no row matches or reading the row throws. An exception from rawQuery itself
     * is raised before the try and reaches the caller.
     */
    private static int queryAnswer(String questionId) {
        int answer = 0;
        Cursor cursor = QuestionDatabase.getDatabase().rawQuery(
                "select answer from t_question where question_id=" + questionId, null
        );
        try {
            if (cursor.moveToNext()) {
                answer = cursor.getInt(0);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
        }
        return answer;
    }

    /**
     * Rebuilds answer_ids for the exam record under cursor c. Each id in all_ids, taken in order,
     * gets its stored answer if it is in rightq_ids, swapOptionIndex of the answer if it is in
     * errorq_ids, and otherwise 0. Example: all_ids "5,6,7", right "5", error "6", answers 16 and
     * 64 give "16,32,0".
     */
    private static String buildAnswerIds(Cursor c) {
        StringBuilder answerIds = new StringBuilder();
        String rightIds[] = c.getString(c.getColumnIndex("rightq_ids")).split(",");
        String errorIds[] = c.getString(c.getColumnIndex("errorq_ids")).split(",");
        String allIds[] = c.getString(c.getColumnIndex("all_ids")).split(",");
        ArrayList<String> rightIdList = JiaKaoMiscUtils.toArrayList(rightIds);
        ArrayList<String> errorIdList = JiaKaoMiscUtils.toArrayList(errorIds);
        for (int i = 0; i < allIds.length; i++) {
            // The answer is looked up even for unanswered ids, so every id costs one query against
            // the question database.
            int answer = queryAnswer(allIds[i]);
            if (rightIdList.contains(allIds[i])) {
                answerIds.append(answer).append(",");
            } else if (errorIdList.contains(allIds[i])) {
                answerIds.append(swapOptionIndex(answer)).append(",");
            } else {
                answerIds.append("0").append(",");
            }
        }
        // Drops the trailing comma the loop leaves after the last id.
        answerIds.deleteCharAt(answerIds.length() - 1);
        return answerIds.toString();
    }

    /**
     * Joins items with commas, the reverse of split(","); the length check makes an empty array
     * give an empty string instead of failing on deleteCharAt(-1).
     */
    private String joinWithComma(String[] items) {
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            sb.append(item).append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Version 3 step: adds the sync-related columns to question_remark and exam_record and
     * backfills them from the existing columns.
     */
    void upgradeFrom1(SQLiteDatabase sdb) {
        Logger.warn("SamWhite", "StatDb.onUpgrade,oldVersion=1,newVersion=9");
        try {
            // Each statement goes through execSafely, so one that fails, such as adding a column
            // that already exists, is logged and the following statements still run.
            execSafely(sdb, "alter table question_remark add column is_last_error integer");
            // Runs after the add so that is_last_error starts equal to is_error instead of null.
            execSafely(sdb, "update question_remark set is_last_error=is_error");
            execSafely(sdb, "alter table exam_record add column is_delete integer");
            execSafely(sdb, "alter table exam_record add column is_sync integer");
            execSafely(sdb, "alter table question_remark add column sync_right_count integer");
            execSafely(sdb, "alter table question_remark add column sync_error_count integer");
            // Starts the sync counters at the current right and error counts.
            execSafely(sdb, "update question_remark set sync_right_count=right_count,sync_error_count=error_count");
            // The version 4 step adds these five exam_record columns again through
            // addExamRecordColumns; when this step has already run, those repeats fail inside
            // execSafely and are skipped.
            execSafely(sdb, "alter table exam_record add column last_order text");
            execSafely(sdb, "alter table exam_record add column is_cloud integer");
            execSafely(sdb, "alter table exam_record add column cloud_id text");
            execSafely(sdb, "alter table exam_record add column carstyle text");
            execSafely(sdb, "alter table exam_record add column kemustyle text");
            Logger.error("SamWhite", "sql.update.succ");
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * SQLiteDatabase.insert returns -1 instead of throwing when the insert fails; the returned row
     * id is discarded here.
     */
    private void insertAction(SQLiteDatabase database, ContentValues rec) {
        database.insert("t_action", null, rec);
    }

    /**
     * Writes last_order and answer_ids for the record at the cursor's current row, so the caller
     * must position c first. Each id in all_ids becomes "0,1,2,3,<answer>" if answered and "null"
     * otherwise, joined by '@'. Example: ids "5,6" with only 5 answered and answer 16 give
     * "0,1,2,3,16@null".
     */
    private void updateLastOrder(SQLiteDatabase database, Cursor c) {
        StringBuilder lastOrder = new StringBuilder();
        String allIds[] = c.getString(c.getColumnIndex("all_ids")).split(",");
        for (int i = 0; i < allIds.length; i++) {
            // isAnswered splits rightq_ids and errorq_ids again on every call, once per id.
            if (isAnswered(c, allIds[i])) {
                Log.i("info", "isOldFinished: " + i);
                int answer = queryAnswer(allIds[i]);
                lastOrder.append("0,1,2,3,").append(answer).append("@");
            } else {
                // A "null" entry splits into one part, so rewriteAnswerIds, which needs five
                // parts, leaves that question's answer unmapped.
                lastOrder.append("null").append("@");
            }
        }
        // Removes the trailing '@'.
        lastOrder.deleteCharAt(lastOrder.length() - 1);
        Log.i("info", "insert: " + lastOrder.toString());
        // Both columns are set in a single update keyed by the row's _id, and answer_ids comes
        // from buildAnswerIds on the same cursor row.
        int recordId = c.getInt(c.getColumnIndex("_id"));
        StringBuilder sql = new StringBuilder();
        sql.append("update exam_record set last_order='").append(lastOrder).append("'");
        sql.append(",answer_ids='").append(buildAnswerIds(c)).append("'");
        sql.append(" where _id=").append(recordId);
        execSafely(database, sql.toString());
    }

    /**
     * Runs one statement and logs any exception instead of rethrowing, so callers continue with
     * their next statement whether or not this one succeeded.
     */
    private void execSafely(SQLiteDatabase database, String sql) {
        try {
            database.execSQL(sql);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * True when questionId appears in either the rightq_ids or the errorq_ids list of the cursor's
     * current row; ids are compared as strings.
     */
    private boolean isAnswered(Cursor c, String questionId) {
        boolean answered = false;
        String rightIds[] = c.getString(c.getColumnIndex("rightq_ids")).split(",");
        String errorIds[] = c.getString(c.getColumnIndex("errorq_ids")).split(",");
        ArrayList<String> rightIdList = JiaKaoMiscUtils.toArrayList(rightIds);
        ArrayList<String> errorIdList = JiaKaoMiscUtils.toArrayList(errorIds);
        if (rightIdList.contains(questionId) || errorIdList.contains(questionId)) {
            answered = true;
        }
        return answered;
    }

    /**
     * Clears is_favor on remark rows whose question_id QuestionDatabase.hasQuestion no longer
     * finds; rows for questions that still exist keep their flag.
     */
    final void removeStaleFavors(SQLiteDatabase database) {
        Cursor c = database.rawQuery(
                "select question_id from question_remark where is_favor=1", null);
        while (c.moveToNext()) {
            int questionId = c.getInt(0);
            if (!QuestionDatabase.hasQuestion(questionId)) {
                execSafely(database,
                        "update question_remark set is_favor=0 where question_id=" + questionId);
            }
        }
        FileUtils.closeCursor(c);
    }

    /**
     * Same as removeStaleFavors, applied to the is_error flag.
     */
    final void removeStaleErrors(SQLiteDatabase database) {
        Cursor c = database.rawQuery(
                "select question_id from question_remark where is_error=1", null);
        while (c.moveToNext()) {
            int questionId = c.getInt(0);
            if (!QuestionDatabase.hasQuestion(questionId)) {
                execSafely(database,
                        "update question_remark set is_error=0 where question_id=" + questionId);
            }
        }
        FileUtils.closeCursor(c);
    }


    /**
     * Fills last_order and answer_ids for every exam record whose last_order is null, and records
     * how many rows there were in UserSettings.
     */
    final void fillLastOrder(SQLiteDatabase database) {
        Cursor c = null;
        try {
            c = database.rawQuery(
                    "select * from exam_record where last_order is null", null
            );

            // The count is saved to settings before any row is rewritten, so it is stored even if
            // a later row throws.
            if (c.getCount() > 0) {
                UserSettings settings = MyApplication.getInstance().getSettings();
                settings.setShowUpdateDatabaseMsg(c.getCount());
                settings.saveAll();
            }

            // An exception on any row is caught below and stops the remaining rows; rows already
            // updated stay updated.
            while (c.moveToNext()) {
                updateLastOrder(database, c);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            FileUtils.closeCursor(c);
        }
    }

    /**
     * Version 4 part: adds last_order plus the cloud and style columns to exam_record; each
     * failing add is skipped by execSafely.
     */
    final void addExamRecordColumns(SQLiteDatabase database) {
        try {
            execSafely(database, "alter table exam_record add column last_order text");
            execSafely(database, "alter table exam_record add column is_cloud integer");
            execSafely(database, "alter table exam_record add column cloud_id text");
            execSafely(database, "alter table exam_record add column carstyle text");
            execSafely(database, "alter table exam_record add column kemustyle text");
            Logger.error("SamWhite", "sql.update.succ");
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Adds 120 to every chapter below 120, so chapter 3 becomes 123, while chapter 130 is left
     * alone. A shifted chapter from 0 to 119 ends up at 120 or more, so a second run changes
     * nothing.
     */
    final void shiftChapterIndex(SQLiteDatabase database) {
        try {
            execSafely(database, "update question_remark set chapter=chapter+120 where chapter<120");
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Adds is_cloud, cloud_id, carstyle and kemustyle to exam_record, the same columns as
     * addExamRecordColumns without last_order; on a database that already has them, each add fails
     * and is skipped.
     */
    final void addCloudColumns(SQLiteDatabase database) {

        Log.i("info", "start doUpdateFrom4: " + System.currentTimeMillis());
        try {
            Log.e("info", "doUpdateFrom4");
            execSafely(database, "alter table exam_record add column is_cloud integer");
            execSafely(database, "alter table exam_record add column cloud_id text");
            execSafely(database, "alter table exam_record add column carstyle text");
            execSafely(database, "alter table exam_record add column kemustyle text");
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        Log.i("info", "end doUpdateFrom4: " + System.currentTimeMillis());
    }

    /**
     * Fills the new exam_record columns for existing rows, then calls rewriteAnswerIds; an
     * exception anywhere before that call skips it.
     */
    final void upgradeExamRecordV5(SQLiteDatabase database) {
        Log.i("info", "start doUpdateExamRecordForVersion5: " + System.currentTimeMillis());
        Cursor cursor = null;
        try {
            // Every record, whatever its content, is set to carstyle 'xiaoche'.
            execSafely(database, "update exam_record set carstyle = 'xiaoche'");
            StringBuilder kemu1Ids = new StringBuilder();
            StringBuilder kemu4Ids = new StringBuilder();
            cursor = database.rawQuery("select _id ,all_ids from exam_record", null);

            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String allIds = cursor.getString(1);
                // Records whose all_ids splits into exactly 100 ids go to the 'kemu1' list and all
                // others to 'kemu4'. Example: record 7 with 100 ids makes kemu1Ids "7,".
                if (allIds.split(",").length == 100) {
                    kemu1Ids.append(id).append(",");
                } else {
                    kemu4Ids.append(id).append(",");
                }
            }

            // Any non-empty list is at least two characters long ("7,"), so this check removes the
            // trailing comma whenever an id was added.
            if (kemu1Ids.length() > 1) {
                kemu1Ids.deleteCharAt(kemu1Ids.length() - 1);
            }

            if (kemu4Ids.length() > 1) {
                kemu4Ids.deleteCharAt(kemu4Ids.length() - 1);
            }
            execSafely(database, "update exam_record set kemustyle = 'kemu1' where _id in (" + kemu1Ids.toString() + ")");

            execSafely(database, "update exam_record set kemustyle = 'kemu4' where _id in (" + kemu4Ids.toString() + ")");

            // is_cloud becomes 0 where is_delete is null and 1 where is_delete is 1; rows with any
            // other is_delete keep their is_cloud.
            execSafely(database, "update exam_record set is_cloud = 0 where is_delete is null");
            execSafely(database, "update exam_record set is_cloud = 1 where is_delete=1");
            execSafely(database, "update exam_record set cloud_id = ''");
            // Must run after last_order has been filled by the version 4 step, because it reads
            // last_order and then clears it.
            rewriteAnswerIds(database);
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
        }

        Log.i("info", "end doUpdateExamRecordForVersion5: " + System.currentTimeMillis());

    }

    /**
     * For each record with is_delete null, remaps every answer in answer_ids through the matching
     * '@' entry of last_order, then writes answer_ids back and sets last_order to ''. All updates
     * are collected in resultMap first and written after the loop.
     */
    private void rewriteAnswerIds(SQLiteDatabase database) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select _id,answer_ids,last_order from exam_record where is_delete is null", null);
            HashMap<Integer, String> resultMap = new HashMap<>();
            while (cursor.moveToNext()){
                int recordId = cursor.getInt(cursor.getColumnIndex("_id"));
                String answerIds = cursor.getString(cursor.getColumnIndex("answer_ids"));
                String lastOrder = cursor.getString(cursor.getColumnIndex("last_order"));
                // A null answer_ids or last_order throws here; the catch then abandons the whole
                // method, and because the writes come after the loop, no row is changed.
                String[] answerIdArray = answerIds.split(",");
                String[] lastOrderArray = lastOrder.split("@");
                // When the counts differ, the row's answers are written back unchanged.
                if(answerIdArray.length == lastOrderArray.length){
                    for (int n = 0;n<answerIdArray.length;n++){
                        String[] optionOrder = lastOrderArray[n].split(",");
                        int answerOption = JiaKaoMiscUtils.parseIntOr(answerIdArray[n], 0);
                        // Only entries with five comma-separated parts and a positive answer are
                        // remapped; a "null" entry or a 0 answer is kept as it is.
                        if(optionOrder.length == 5 && answerOption > 0){
                            // Map each chosen option bit through the stored option order
                            int newAnswerOption = 0;
                            // Only bits 4 to 7 of the answer are read, and bit m+4 is moved to bit
                            // order[m]+4. Example: order "2,0,1,3,16" and answer 16 (m=0) give
                            // 1<<6 = 64; with "0,1,2,3,16" it stays 16. The fifth part is not
                            // used.
                            for(int m = 0; m < 4; m++){
                                if(((1 << (m + 4)) & answerOption) != 0){
                                    newAnswerOption = newAnswerOption | (1 << (JiaKaoMiscUtils.parseIntOr(optionOrder[m], 0) + 4));
                                }
                            }
                            answerIdArray[n] = "" + newAnswerOption;
                        }
                    }
                }
                resultMap.put(recordId, joinWithComma(answerIdArray));
            }

            if(resultMap.size() > 0){
                for(Map.Entry<Integer, String> entry : resultMap.entrySet()){
                    // The update is parameterised. last_order is cleared here, so a later run
                    // finds a single empty entry and repeats no remapping.
                    database.execSQL("update exam_record set answer_ids = ?,last_order='' where _id = ?", new Object[]{entry.getValue(), entry.getKey()});
                }
            }

        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
        }
    }

    /**
     * Creates t_action if it is missing and seeds it with ADD actions for XIAO_CHE: counts and
     * flags from question_remark, chapter page indexes, the two sequence indexes and both qianghua
     * maps from UserSettings.
     */
    final void addAndInitActionTable(SQLiteDatabase database) {
        Log.i("info", "start addAndInitTableForVersion5: " + System.currentTimeMillis());
        // Runs through execSafely, so if it fails, the inserts below fail inside insert and are
        // discarded.
        execSafely(database, "create table if not exists t_action(_id integer primary" +
                " key autoincrement,question_id text,type text,action text,value text,time integer,carstyle text,kemustyle text)");
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select question_id,right_count,error_count,is_error,is_favor,chapter from question_remark", null);
            // One ContentValues is reused across remark rows, and every block puts all seven keys,
            // so no value from a previous insert carries into the next row.
            ContentValues values = new ContentValues();
            while (cursor.moveToNext()) {
                String questionId = cursor.getString(0);

                int rightCount = cursor.getInt(1);
                int errorCount = cursor.getInt(2);

                int isError = cursor.getInt(3);
                int isFavor = cursor.getInt(4);
                String kemustyle;

                int chapter = cursor.getInt(5);
                // Chapters from 121 to 124, or at most 4, count as KEMU_1 and all others as
                // KEMU_4. Example: chapter 2 gives kemu1, while 5 and 127 give kemu4.
                if ((chapter <= 124 && chapter >= 121) || chapter <= 4) {
                    kemustyle = KemuStyle.KEMU_1.getKemuStyle();
                } else {
                    kemustyle = KemuStyle.KEMU_4.getKemuStyle();
                }

                // A remark yields up to four rows: right count, error count, favor and error, each
                // added only when its count is positive or its flag is 1.
                if (rightCount > 0) {
                    values.put("question_id", questionId);
                    values.put("type", ActionType.RIGHT_COUNT.getType());
                    values.put("action", Action.ADD.getAction());
                    values.put("value", rightCount + "");
                    values.put("time", System.currentTimeMillis());
                    values.put("carstyle", CarStyle.XIAO_CHE.getCarStyle());
                    values.put("kemustyle", kemustyle);
                    insertAction(database, values);
                }

                if (errorCount > 0) {
                    values.put("question_id", questionId);
                    values.put("type", ActionType.ERROR_COUNT.getType());
                    values.put("action", Action.ADD.getAction());
                    values.put("value", errorCount + "");
                    values.put("time", System.currentTimeMillis());
                    values.put("carstyle", CarStyle.XIAO_CHE.getCarStyle());
                    values.put("kemustyle", kemustyle);
                    insertAction(database, values);
                }

                if (isFavor == 1) {
                    values.put("question_id", questionId);
                    values.put("type", ActionType.FAVOR.getType());
                    values.put("action", Action.ADD.getAction());
                    values.put("value", "");
                    values.put("time", System.currentTimeMillis());
                    values.put("carstyle", CarStyle.XIAO_CHE.getCarStyle());
                    values.put("kemustyle", kemustyle);
                    insertAction(database, values);
                }

                if (isError == 1) {
                    values.put("question_id", questionId);
                    values.put("type", ActionType.ERROR.getType());
                    values.put("action", Action.ADD.getAction());
                    values.put("value", "");
                    values.put("time", System.currentTimeMillis());
                    values.put("carstyle", CarStyle.XIAO_CHE.getCarStyle());
                    values.put("kemustyle", kemustyle);
                    insertAction(database, values);
                }
            }

            Log.e("info", "start to inserte question index");

            // For each listed chapter, reads an int under "-pageIndex-" with key city:chapter:0
            // and default 0; only positive values produce a CHAPTER row with KEMU_NULL. Example:
            // chapter 121 with index 15 inserts question_id 121 and value "15".
            int[] chapterList = new int[]{
                    121, 122, 123, 124,
                    127, 128, 129, 130, 131,
                    132, 133
            };
            UserSettings settings = MyApplication.getInstance().getSettings();
            // The current style is saved here and put back after the two sequence reads.
            int tempQuestionStyle = settings.getQuestionStyle();
            for (int chapter : chapterList) {
                Log.e("info", "chapterList: " + chapter + "---" + MyApplication.getInstance().getSettings().getCity() + ":" + chapter + ":0");
                int chapterIndex = StringUtils.getIntPref("-pageIndex-", MyApplication.getInstance().getSettings().getCity() + ":" + chapter + ":0", 0);
                Log.e("info", "chapterIndex: " + chapterIndex);
                if (chapterIndex > 0) {
                    values = new ContentValues();
                    values.put("question_id", chapter);
                    values.put("type", LastIndexType.CHAPTER.getType());
                    values.put("action", Action.ADD.getAction());
                    values.put("value", chapterIndex + "");
                    values.put("time", System.currentTimeMillis());
                    values.put("carstyle", CarStyle.XIAO_CHE.getCarStyle());
                    values.put("kemustyle", KemuStyle.KEMU_NULL.getKemuStyle());
                    insertAction(database, values);
                }
            }

            // The style is switched to 100 and then 200 before each getLastSequenceIndex read,
            // producing one KEMU_1 and one KEMU_4 SEQUENCE row, each with an empty question_id.
            settings.setQuestionStyle(100);

            Log.e("info", "getLastSequenceIndex: " + settings.getLastSequenceIndex());
            values = new ContentValues();
            values.put("question_id", "");
            values.put("type", LastIndexType.SEQUENCE.getType());
            values.put("action", Action.ADD.getAction());
            values.put("value", settings.getLastSequenceIndex() + "");
            values.put("time", System.currentTimeMillis());
            values.put("carstyle", CarStyle.XIAO_CHE.getCarStyle());
            values.put("kemustyle", KemuStyle.KEMU_1.getKemuStyle());
            insertAction(database, values);

            settings.setQuestionStyle(200);
            Log.e("info", "getLastSequenceIndex: " + settings.getLastSequenceIndex());
            values = new ContentValues();
            values.put("question_id", "");
            values.put("type", LastIndexType.SEQUENCE.getType());
            values.put("action", Action.ADD.getAction());
            values.put("value", settings.getLastSequenceIndex() + "");
            values.put("time", System.currentTimeMillis());
            values.put("carstyle", CarStyle.XIAO_CHE.getCarStyle());
            values.put("kemustyle", KemuStyle.KEMU_4.getKemuStyle());
            insertAction(database, values);

            settings.setQuestionStyle(tempQuestionStyle);

            // Each qianghua map entry becomes a QIANG_HUA row, with the key as question_id and the
            // value as value; getQiangHua1 maps to KEMU_1 and getQiangHua3 to KEMU_4.
            Map<?, ?> qianghua1 = settings.getQiangHua1();
            Log.e("info", "qianghuaSize: " + qianghua1.size());
            for (Map.Entry<?, ?> kemu1 : qianghua1.entrySet()) {

                Log.e("info", "kemu1--->key: " + kemu1.getKey() + "---value: " + kemu1.getValue());

                values = new ContentValues();
                values.put("question_id", kemu1.getKey() + "");
                values.put("type", LastIndexType.QIANG_HUA.getType());
                values.put("action", Action.ADD.getAction());
                values.put("value", kemu1.getValue() + "");
                values.put("time", System.currentTimeMillis());
                values.put("carstyle", CarStyle.XIAO_CHE.getCarStyle());
                values.put("kemustyle", KemuStyle.KEMU_1.getKemuStyle());
                insertAction(database, values);
            }

            Map<?, ?> qianghua4 = settings.getQiangHua3();
            for (Map.Entry<?, ?> kemu4 : qianghua4.entrySet()) {

                Log.e("info", "kemu4--->key: " + kemu4.getKey() + "---value: " + kemu4.getValue());

                values = new ContentValues();
                values.put("question_id", kemu4.getKey() + "");
                values.put("type", LastIndexType.QIANG_HUA.getType());
                values.put("action", Action.ADD.getAction());
                values.put("value", kemu4.getValue() + "");
                values.put("time", System.currentTimeMillis());
                values.put("carstyle", CarStyle.XIAO_CHE.getCarStyle());
                values.put("kemustyle", KemuStyle.KEMU_4.getKemuStyle());
                insertAction(database, values);
            }
        } catch (Exception exc) {
            // A failure partway through leaves the rows already inserted in t_action.
            exc.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
        }
        Log.i("info", "end addAndInitTableForVersion5: " + System.currentTimeMillis());
    }

    /**
     * Version 7 step: drops t_action, then repeats the version 6 sequence. Without the drop,
     * seeding would append a second copy of every row, since t_action has no unique key. The
     * repeat also sets every record's carstyle to 'xiaoche' and cloud_id to '' again and rewrites
     * is_cloud, while the cleared last_order stops the answers being remapped twice.
     */
    final void rebuildActionTable(SQLiteDatabase db) {
        try {
            db.execSQL("drop table if exists t_action");
            addCloudColumns(db);
            upgradeExamRecordV5(db);
            addAndInitActionTable(db);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Version 8 step; an existing column makes the add fail, and the failure is logged.
     */
    final void addLianxuRightCount(SQLiteDatabase db) {
        execSafely(db, "alter table question_remark add column lianxu_right_count integer");
    }

    /**
     * Version 9 step. The columns are added before they are filled: every remark gets XIAO_CHE,
     * chapters up to 124 get KEMU_1, chapters 125 to 133 get KEMU_4, and higher chapters keep a
     * null kemustyle. The step ends by creating question_answer_card if it is missing.
     */
    final void addCardStyleColumns(SQLiteDatabase db) {
        execSafely(db, "alter table question_remark add column carstyle text");
        execSafely(db, "alter table question_remark add column kemustyle text");
        execSafely(db, "update question_remark set carstyle='" + CarStyle.XIAO_CHE.getCarStyle() + "'");
        execSafely(db, "update question_remark set kemustyle='" + KemuStyle.KEMU_1.getKemuStyle() + "' where chapter<=124");
        execSafely(db, "update question_remark set kemustyle='" + KemuStyle.KEMU_4.getKemuStyle() + "' where chapter>124 and chapter<=133");
        execSafely(db, "create table if not exists question_answer_card(_id integer primary" +
                " key autoincrement,question_id integer,answer_id integer,right_count integer,error_count integer,is_last_error integer,tag integer,carstyle text,kemustyle text);");
    }

    /**
     * Maps each target version to its step runnable, bound to this helper and the given database.
     * Version 2 has no entry, so an upgrade to 2 runs nothing, and the entry for 3 runs
     * upgradeFrom1.
     */
    private Map<Integer, Runnable> buildUpgradeSteps(SQLiteDatabase database) {
        final Map<Integer, Runnable> steps = new HashMap<>();
        steps.put(3, (new DbUpgradeTo3(this, database)));
        steps.put(4, (new DbUpgradeTo4(this, database)));
        steps.put(5, (new DbUpgradeTo5(this, database)));
        steps.put(6, (new DbUpgradeTo6(this, database)));
        steps.put(7, (new DbUpgradeTo7(this, database)));
        steps.put(8, (new DbUpgradeTo8(this, database)));
        steps.put(9, (new DbUpgradeTo9(this, database)));
        return steps;
    }

    /**
     * Called for a new database file, which is created at version 9 directly, so no upgrade step
     * runs for it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        List<String> preparedSQL = FileUtils.readLines(null, "data/db/stat_db.txt");
        // If any statement throws, the loop stops before setTransactionSuccessful, endTransaction
        // rolls back every statement already run, and the exception propagates.
        db.beginTransaction();
        try {
            for (String sql : preparedSQL) {
                Logger.info("SamWhite", "execute:" + sql);
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs the steps for versions oldVersion+1 through newVersion in ascending order, skipping
     * versions without an entry. Example: 5 to 9 runs steps 6, 7, 8 and 9, so t_action is seeded
     * by step 6 and then rebuilt by step 7.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        final Map<Integer, Runnable> steps = buildUpgradeSteps(database);
        Log.e("info", "start onUpgrade: " + System.currentTimeMillis());
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            Runnable r = steps.get(i);
            if (r != null) {
                r.run();
            }
        }
        Log.e("info", "end onUpgrade: " + System.currentTimeMillis());
    }
}
