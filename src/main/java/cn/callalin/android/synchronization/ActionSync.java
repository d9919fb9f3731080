/*
 * Keeps a local log of per-question study actions and resume positions in the t_action table, and
 * turns pending rows and unsynced exam records into JSON for upload. Each save method opens the
 * shared database through QuestionDao, inserts a row when none matches or updates the match,
 * stamps time with the current milliseconds, and finishes with QuestionDao.closeIfNeeded. A row
 * counts as pending while its time is above zero: collectActionsJson reads only those, and
 * resetActions and resetLastIndexTime zero the time so rows drop out of the next collection. Exam
 * records are tracked separately by their is_cloud flag, collected by collectExamsJson and flagged
 * by markExamsSynced.
 */
package cn.callalin.android.synchronization;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.synchronization.data.Action;
import cn.callalin.android.synchronization.style.CarStyle;
import cn.callalin.android.synchronization.style.KemuStyle;
import cn.callalin.android.synchronization.type.ActionType;
import cn.callalin.android.synchronization.type.LastIndexType;

import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionSync {

    /**
     * Reads the stored resume value for a last-index type in one car and kemu style. A non-blank
     * chapterId narrows the match to that chapter's row, while a blank one takes the first row of
     * any chapter. Returns 0 when no row matches or the stored text is not an integer, because the
     * parse error is caught.
     */
    protected static int queryLastIndexValue(LastIndexType lastIndexType, String chapterId, KemuStyle kemuStyle, CarStyle carStyle) {
        int lastIndexValue = 0;
        Cursor cursor = null;
        SQLiteDatabase database = QuestionDao.getDatabase();
        try {
            if (StringUtils.isNotBlank(chapterId)) {
                cursor = database.rawQuery("select value from t_action where question_id=? and type=? and carstyle=? and kemustyle=?", new String[]{chapterId, lastIndexType.getType(), carStyle.getCarStyle(), kemuStyle.getKemuStyle()});
            } else {
                cursor = database.rawQuery("select value from t_action where type=? and carstyle=? and kemustyle=?", new String[]{lastIndexType.getType(), carStyle.getCarStyle(), kemuStyle.getKemuStyle()});
            }
            if (cursor.moveToNext())
                lastIndexValue = Integer.parseInt(cursor.getString(0));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed before the database is released, whether the query succeeded or
            // failed.
            FileUtils.closeCursor(cursor);
            QuestionDao.closeIfNeeded();
        }
        return lastIndexValue;
    }

    /**
     * 转换模拟考试上传时候使用的选项
     */
    private static String mergeAnswerIds(String answerIds, String lastOrder) {
        if (!StringUtils.isNotBlank(answerIds) || !StringUtils.isNotBlank(lastOrder))
            return answerIds;
        final String splitByComma = ",";
        String[] split = answerIds.split(splitByComma);
        String[] splitLastOrder = lastOrder.split("@");
        // Answers and orders pair by position, so answer i is remapped with order i. If the two
        // counts differ, the string is returned untouched.
        if (split.length != splitLastOrder.length) return answerIds;
        for (int i = 0; i < split.length; i++) {
            String[] temp = splitLastOrder[i].split(splitByComma);
            int newValueThis = JiaKaoMiscUtils.parseIntOr(split[i], 0);
            // An order needs exactly five comma fields, and only the first four are read. An
            // answer that is zero, negative or unparsable stays as it was.
            if (temp.length != 5 || newValueThis <= 0) continue;
            int newValue = 0;
            for (int position = 0; position < 4; position++) {
                // Bits 4 to 7 mark the chosen options, and for each set bit the option's slot in
                // the order gives its new bit. Example: answer 32 sets bit 5 (position 1); with
                // order "2,0,1,3,0", temp[1] is 0, so the result is 1<<4 = 16.
                if ((newValueThis & (1 << (position + 4))) == 0) continue;
                int newPos = JiaKaoMiscUtils.parseIntOr(temp[position], 0);
                newValue |= (1 << (newPos + 4));
            }
            // Only bits 4 to 7 are carried over, so any lower bits of the original answer are
            // absent from the rewritten value.
            newValueThis = newValue;
            split[i] = "" + newValueThis;
        }
        answerIds = joinWithComma(split);
        return answerIds;
    }

    /**
     * Joins with commas and drops the trailing one, so ["16","32"] gives "16,32" and an empty
     * array gives an empty string.
     */
    private static String joinWithComma(String[] from) {
        StringBuilder builder = new StringBuilder();
        for (String str : from)
            builder.append(str).append(",");
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Deletes every row except those of the chapter, QIANG_HUA and sequence last-index types. It
     * then zeroes the time of the kept rows, so none of them is pending until it is saved again.
     */
    protected static void resetActions() {
        SQLiteDatabase database = QuestionDao.getDatabase();
        StringBuilder builder = new StringBuilder();
        // The type values are quoted into the NOT IN list by hand. The separator is left off the
        // last entry so the list reads 'a','b','c'.
        builder.append("'").append(LastIndexType.CHAPTER.getType()).append("'").append(",");
        builder.append("'").append(LastIndexType.QIANG_HUA.getType()).append("'").append(",");
        builder.append("'").append(LastIndexType.SEQUENCE.getType()).append("'");
        database.delete("t_action", "type not in(" + builder.toString() + ")", null);
        database.execSQL("update t_action set time=0");
        QuestionDao.closeIfNeeded();
    }

    /**
     * The action column is always ADD for last-index rows. Time is set to the current
     * milliseconds, so the row is pending at once.
     */
    private static void insertLastIndex(SQLiteDatabase database, String chapterId, String table, LastIndexType type,
                                        String lastIndex, KemuStyle kemu, CarStyle carStyle) {
        ContentValues cv = new ContentValues();
        cv.put("question_id", chapterId);
        cv.put("type", type.getType());
        cv.put("action", Action.ADD.getAction());
        cv.put("value", lastIndex);
        cv.put("time", System.currentTimeMillis());
        cv.put("carstyle", carStyle.getCarStyle());
        cv.put("kemustyle", kemu.getKemuStyle());
        database.insert(table, null, cv);
    }

    /**
     * Zeroing time keeps the row and its value but removes it from the rows collectActionsJson
     * picks up.
     */
    protected static void resetLastIndexTime(LastIndexType lastIndexType, CarStyle carStyle, KemuStyle kemuStyle) {
        String sql = "update t_action set time = 0 where type=? and carstyle=? and kemustyle=?";
        QuestionDao.getDatabase().execSQL(sql, new Object[]{lastIndexType.getType(), carStyle.getCarStyle(), kemuStyle.getKemuStyle()});
        QuestionDao.closeIfNeeded();
    }

    /**
     * Inserts a new row without checking for an existing one; the save methods call hasAction
     * first.
     */
    private static void insertAction(SQLiteDatabase database, String table, String questionId,
                                     ActionType type, Action action, String value, KemuStyle kemu, CarStyle carStyle) {
        ContentValues cvReplace = new ContentValues();
        cvReplace.put("question_id", questionId);
        cvReplace.put("type", type.getType());
        cvReplace.put("action", action.getAction());
        cvReplace.put("value", value);
        cvReplace.put("time", System.currentTimeMillis());
        cvReplace.put("carstyle", carStyle.getCarStyle());
        cvReplace.put("kemustyle", kemu.getKemuStyle());
        database.insert(table, null, cvReplace);
    }

    /**
     * The lookup and the update match on question id and type only. An existing favor row from
     * another car or kemu style is therefore updated in place and keeps its stored styles. The row
     * gets a fresh time either way.
     */
    protected static void saveFavor(String questionId, Action favor, KemuStyle kemu, CarStyle carStyle) {
        SQLiteDatabase database = QuestionDao.getDatabase();
        if (!hasAction(database, questionId, ActionType.FAVOR))
            insertAction(database, "t_action", questionId, ActionType.FAVOR, favor, "", kemu, carStyle);
        else {
            ContentValues updatetValue = new ContentValues();
            updatetValue.put("action", favor.getAction());
            updatetValue.put("time", System.currentTimeMillis());
            database.update("t_action", updatetValue,
                    "question_id is ? and type is ?", new String[]{questionId,
                            ActionType.FAVOR.getType()});
        }
        QuestionDao.closeIfNeeded();
    }

    /**
     * The count is stored as text. The first call inserts "1"; later calls cast the stored value
     * to integer and add one, so "3" becomes 4, with a new time each time.
     */
    protected static void increaseErrorCount(String questionId, KemuStyle kemu, CarStyle carStyle) {
        SQLiteDatabase database = QuestionDao.getDatabase();
        if (!hasAction(database, questionId, ActionType.ERROR_COUNT))
            insertAction(database, "t_action", questionId, ActionType.ERROR_COUNT, Action.ADD, "1", kemu, carStyle);
        else {
            String sql = "update t_action set value = cast(value as integer)+1," +
                    "time = ? where question_id = ? and type = ?";
            database.execSQL(sql,
                    new String[]{"" + System.currentTimeMillis(), questionId,
                            ActionType.ERROR_COUNT.getType()});
        }
        QuestionDao.closeIfNeeded();
    }

    /**
     * Returns true when at least one row matches. A query failure is logged and reported as false,
     * which leads the callers to insert.
     */
    private static boolean hasAction(SQLiteDatabase database, String questionId, ActionType type) {
        boolean result = true;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select 1 from t_action where question_id is ? and type is ?", new String[]{questionId, type.getType()});
            if (!cursor.moveToNext()) {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            FileUtils.closeCursor(cursor);
        }
        return result;
    }

    /**
     * Chapter positions are always stored under KEMU_NULL, keyed by chapter id and car style.
     */
    protected static void saveChapterIndex(String lastChapter, String chapterId, CarStyle carStyle) {
        SQLiteDatabase database = QuestionDao.getDatabase();
        if (!hasLastIndex(database, LastIndexType.CHAPTER, KemuStyle.KEMU_NULL, carStyle, chapterId))
            insertLastIndex(database, chapterId, "t_action", LastIndexType.CHAPTER,
                    lastChapter, KemuStyle.KEMU_NULL, carStyle);
        else {
            ContentValues updatetValue = new ContentValues();
            updatetValue.put("value", lastChapter);
            updatetValue.put("time", System.currentTimeMillis());
            database.update("t_action", updatetValue,
                    "type is ? and kemustyle is ? and carstyle is ? and question_id is ?",
                    new String[]{LastIndexType.CHAPTER.getType(), KemuStyle.KEMU_NULL.getKemuStyle(), carStyle.getCarStyle(), chapterId});
        }
        QuestionDao.closeIfNeeded();
    }

    /**
     * Uses the same insert-or-update as the chapter index, but the key also includes the given
     * kemu style.
     */
    protected static void saveQianghuaIndex(String qianghuaIndex, String chapterId, KemuStyle kemu, CarStyle carStyle) {
        SQLiteDatabase database = QuestionDao.getDatabase();
        if (!hasLastIndex(database, LastIndexType.QIANG_HUA, kemu, carStyle, chapterId))
            insertLastIndex(database, chapterId, "t_action", LastIndexType.QIANG_HUA,
                    qianghuaIndex, kemu, carStyle);
        else {
            ContentValues updatetValue = new ContentValues();
            updatetValue.put("value", qianghuaIndex);
            updatetValue.put("time", System.currentTimeMillis());
            database.update("t_action", updatetValue,
                    "type is ? and kemustyle is ? and carstyle is ? and question_id is ?",
                    new String[]{LastIndexType.QIANG_HUA.getType(), kemu.getKemuStyle(), carStyle.getCarStyle(), chapterId});
        }
        QuestionDao.closeIfNeeded();
    }

    /**
     * An empty list leaves the table as it is. Otherwise, inside one transaction, every ADD favor
     * row of this car and kemu style is removed, and one DELETE favor row per given id is inserted
     * with the current time.
     */
    protected static void replaceFavors(ArrayList<String> favorIds, CarStyle carStyle, KemuStyle kemuStyle) {
        if (StringUtils.isEmpty(favorIds))
            return;
        SQLiteDatabase database = QuestionDao.getDatabase();
        database.beginTransaction();
        try {
            database.delete("t_action", "action is ? and type is ? and carstyle is ? and kemustyle is ?",
                    new String[]{Action.ADD.getAction(), ActionType.FAVOR.getType(), carStyle.getCarStyle(), kemuStyle.getKemuStyle()});
            for (String questionId : favorIds)
                insertAction(database, "t_action", questionId, ActionType.FAVOR, Action.DELETE, "", kemuStyle, carStyle);
            // If any step throws, this call is skipped and endTransaction rolls back, so the
            // deleted rows are restored.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        QuestionDao.closeIfNeeded();
    }

    /**
     * Appends one JSON object per pending row (time above zero) of the car style; kemu1or4 widens
     * the kemu filter to KEMU_1, KEMU_4 and KEMU_NULL. A failure mid-scan is logged, and the
     * objects appended so far stay in the array.
     */
    protected static void collectActionsJson(
            JSONArray actions, CarStyle carStyle, KemuStyle kemuStyle, boolean kemu1or4) {
        Cursor cursor = null;
        SQLiteDatabase database = QuestionDao.getDatabase();
        try {
            String kemuStr = kemuStyle.getKemuStyle();
            if (kemu1or4) {
                // The kemu values sit inside the single quotes of the IN clause. Joining them with
                // ',' between quotes therefore turns one literal into three quoted values.
                kemuStr = KemuStyle.KEMU_1.getKemuStyle() + "','" + KemuStyle.KEMU_4.getKemuStyle() + "','" + KemuStyle.KEMU_NULL.getKemuStyle();
            }
            cursor = database.rawQuery("select * from t_action where time>0" +
                            " and carstyle=? and kemustyle in ('" + kemuStr + "')",
                    new String[]{carStyle.getCarStyle()});
            while (cursor.moveToNext()) {
                JSONObject action = new JSONObject();
                String id = cursor.getString(cursor.getColumnIndex("question_id"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                String _action = cursor.getString(cursor.getColumnIndex("action"));
                String value = cursor.getString(cursor.getColumnIndex("value"));
                String kemustyle = cursor.getString(cursor.getColumnIndex("kemustyle"));
                long time = cursor.getLong(cursor.getColumnIndex("time"));
                // Qiang hua rows are sent with the id "kemustyle-questionId", so kemu style "x"
                // and id "7" give "x-7". Sequence rows send the kemu style alone as their id,
                // since they are stored with an empty question id.
                if (LastIndexType.QIANG_HUA.getType().equals(type)) {
                    id = kemustyle + "-" + id;
                } else if (LastIndexType.SEQUENCE.getType().equals(type)) {
                    id = kemustyle;
                }
                action.put("id", id);
                action.put("type", type);
                action.put("action", _action);
                action.put("value", value);
                action.put("time", time);
                actions.put(action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            QuestionDao.closeIfNeeded();
        }
    }

    /**
     * A blank questionId drops the question filter, so any row of the type, car and kemu style
     * counts. As in hasAction, a failure reports false.
     */
    private static boolean hasLastIndex(SQLiteDatabase database, LastIndexType type, KemuStyle kemuStyle,
                                        CarStyle carStyle, String questionId) {
        Cursor cursor = null;
        boolean result = true;
        try {
            if (StringUtils.isBlank(questionId)) {
                cursor = database.rawQuery("select * from t_action where type is ? and carstyle is ? and kemustyle is ?",
                        new String[]{type.getType(), carStyle.getCarStyle(), kemuStyle.getKemuStyle()});
            } else {
                cursor = database.rawQuery("select * from t_action where type is ? and carstyle is ? and kemustyle is ? " +
                                "and question_id is ?",
                        new String[]{type.getType(), carStyle.getCarStyle(),
                                kemuStyle.getKemuStyle(), questionId});
            }
            if (!cursor.moveToNext()) {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            FileUtils.closeCursor(cursor);
        }
        return result;
    }

    /**
     * Flags every unsynced exam record, across all car and kemu styles.
     */
    protected static void markExamsSynced() {
        String sql = "update exam_record set is_cloud=1 where is_cloud=0";
        QuestionDao.getDatabase().execSQL(sql);
        QuestionDao.closeIfNeeded();
    }

    /**
     * Follows the same insert-or-update pattern as saveFavor, with the same match on question and
     * type only.
     */
    protected static void saveError(String questionId, Action errorAdd, KemuStyle kemu, CarStyle carStyle) {
        SQLiteDatabase database = QuestionDao.getDatabase();
        if (!hasAction(database, questionId, ActionType.ERROR))
            insertAction(database, "t_action", questionId, ActionType.ERROR, errorAdd, "", kemu, carStyle);
        else {
            ContentValues updatetValue = new ContentValues();
            updatetValue.put("action", errorAdd.getAction());
            updatetValue.put("time", System.currentTimeMillis());
            database.update("t_action", updatetValue,
                    "question_id is ? and type is ?",
                    new String[]{questionId, ActionType.ERROR.getType()});
        }
        QuestionDao.closeIfNeeded();
    }

    /**
     * Mirrors increaseErrorCount for right answers: a first call stores "1", and later calls add
     * one to the cast value.
     */
    protected static void increaseRightCount(String questionId, KemuStyle kemu, CarStyle carStyle) {
        SQLiteDatabase database = QuestionDao.getDatabase();
        if (!hasAction(database, questionId, ActionType.RIGHT_COUNT))
            insertAction(database, "t_action", questionId, ActionType.RIGHT_COUNT, Action.ADD, "1", kemu, carStyle);
        else {
            String sql = "update t_action set value = cast(value as integer)+1," +
                    "time = ? where question_id = ? and type = ?";
            database.execSQL(sql,
                    new String[]{"" + System.currentTimeMillis(), questionId, ActionType.RIGHT_COUNT.getType()});
        }
        QuestionDao.closeIfNeeded();
    }

    /**
     * Performs the same transactional replace as replaceFavors, applied to error rows.
     */
    protected static void replaceErrors(ArrayList<String> errorIds, CarStyle carStyle, KemuStyle kemuStyle) {
        if (StringUtils.isEmpty(errorIds))
            return;
        SQLiteDatabase database = QuestionDao.getDatabase();
        database.beginTransaction();
        try {
            database.delete("t_action", "action is ? and type is ? and carstyle is ? and kemustyle is ?",
                    new String[]{Action.ADD.getAction(), ActionType.ERROR.getType(), carStyle.getCarStyle(), kemuStyle.getKemuStyle()});
            for (String questionId : errorIds)
                insertAction(database, "t_action", questionId, ActionType.ERROR, Action.DELETE, "", kemuStyle, carStyle);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        QuestionDao.closeIfNeeded();
    }

    /**
     * Collects exam records not yet flagged is_cloud that are either not deleted (empty is_delete)
     * or already known by a cloud_id, and turns each into an upload action. Unlike
     * collectActionsJson, kemu1or4 here covers only KEMU_1 and KEMU_4.
     */
    protected static void collectExamsJson(JSONArray exams, CarStyle carStyle, KemuStyle kemuStyle, boolean kemu1or4) {
        Cursor cursor = null;
        SQLiteDatabase database = QuestionDao.getDatabase();
        try {
            String kemuStr = kemuStyle.getKemuStyle();
            if (kemu1or4) {
                kemuStr = KemuStyle.KEMU_1.getKemuStyle() + "','" + KemuStyle.KEMU_4.getKemuStyle();
            }
            cursor = database.rawQuery("select * from exam_record where is_cloud=0 and " +
                            "(length(is_delete)=0 or length(cloud_id)>0) and carstyle=? and kemustyle in ('" + kemuStr + "')",
                    new String[]{carStyle.getCarStyle()});
            while (cursor.moveToNext()) {
                JSONObject action = new JSONObject();
                JSONObject exam = new JSONObject();
                long _id = cursor.getLong(cursor.getColumnIndex("_id"));
                long beginTime = cursor.getLong(cursor.getColumnIndex("begin_time"));
                long endTime = cursor.getLong(cursor.getColumnIndex("end_time"));
                String errorIds = cursor.getString(cursor.getColumnIndex("errorq_ids"));
                String rightIds = cursor.getString(cursor.getColumnIndex("rightq_ids"));
                String allIds = cursor.getString(cursor.getColumnIndex("all_ids"));
                String answerIds = cursor.getString(cursor.getColumnIndex("answer_ids"));
                // Answers are remapped through the record's last_order before upload, using
                // mergeAnswerIds.
                answerIds = mergeAnswerIds(answerIds, cursor.getString(cursor.getColumnIndex("last_order")));
                int result = cursor.getInt(cursor.getColumnIndex("result"));
                String kemu = cursor.getString(cursor.getColumnIndex("kemustyle"));
                String cloudId = cursor.getString(cursor.getColumnIndex("cloud_id"));
                // A missing cloud id, or the literal text "null", becomes empty.
                if (cloudId == null || "null".equals(cloudId)) {
                    cloudId = "";
                }
                exam.put("beginTime", beginTime);
                exam.put("endTime", endTime);
                exam.put("errorQIds", errorIds);
                exam.put("rightQIds", rightIds);
                exam.put("allIds", allIds);
                exam.put("answerIds", answerIds);
                exam.put("result", result);
                exam.put("kemuStyle", kemu);
                exam.put("examId", _id + "");
                action.put("type", "exam");
                action.put("id", cloudId);
                action.put("time", endTime);
                // A record that already has a cloud id is sent as a delete under that id, and one
                // without is sent as an add with an empty id. The whole exam object is nested as a
                // JSON string in value, and time is the exam's end time.
                action.put("action", StringUtils.isNotBlank(cloudId) ? "delete" : "add");
                action.put("value", exam.toString());
                exams.put(action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            QuestionDao.closeIfNeeded();
        }
    }

    /**
     * Keeps one sequence row per kemu and car style. The lookup ignores question id, and a new row
     * stores an empty one.
     */
    protected static void saveSequenceIndex(String value, KemuStyle kemu, CarStyle carStyle) {
        SQLiteDatabase database = QuestionDao.getDatabase();
        if (!hasLastIndex(database, LastIndexType.SEQUENCE, kemu, carStyle, null))
            insertLastIndex(database, "", "t_action", LastIndexType.SEQUENCE,
                    value, kemu, carStyle);
        else {
            ContentValues updatetValue = new ContentValues();
            updatetValue.put("value", value);
            updatetValue.put("time", System.currentTimeMillis());
            database.update("t_action", updatetValue,
                    "type is ? and kemustyle is ? and carstyle is ?",
                    new String[]{LastIndexType.SEQUENCE.getType(), kemu.getKemuStyle(), carStyle.getCarStyle()});
        }
        QuestionDao.closeIfNeeded();
    }

}
