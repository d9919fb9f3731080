/*
 * Collects per-question progress from downloaded action items and writes it into the
 * question_remark table. applyAction merges each item into an ExamProgress held in records, keyed
 * by question id, so several items for one question end up in one record; syncRemarks writes them
 * afterwards. A value of -1 means unset: it is left out of updates so the stored column keeps its
 * value, and it is replaced with defaults before an insert. The car style given at construction is
 * written with each row when not blank.
 */
package cn.callalin.android.synchronization;

import android.content.ContentValues;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.synchronization.data.Action;
import cn.callalin.android.synchronization.data.ExamProgress;
import cn.callalin.android.synchronization.style.CarStyle;
import cn.callalin.android.synchronization.style.KemuStyle;
import cn.callalin.android.synchronization.type.ActionType;

import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.database.QuestionDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemarkSync {
    private Map<Integer, ExamProgress> records = new HashMap<Integer, ExamProgress>();
    private CarStyle carStyle;

    public RemarkSync(CarStyle carStyle) {
        this.carStyle = carStyle;
    }

    /**
     * Negative ints and blank strings are left out, so an update touches only the columns the
     * applied items actually set.
     */
    private ContentValues toContentValues(ExamProgress progress) {
        ContentValues contentValues = new ContentValues();
        putIntIfValid(contentValues, "chapter", progress.getChapter());
        putIntIfValid(contentValues, "question_id", progress.getQuestionId());
        putIntIfValid(contentValues, "is_error", progress.getIsError());
        putIntIfValid(contentValues, "is_favor", progress.getIsFavor());
        putIntIfValid(contentValues, "right_count", progress.getRightCount());
        putIntIfValid(contentValues, "error_count", progress.getErrorCount());
        putIntIfValid(contentValues, "is_last_error", progress.getIsLastError());
        putIntIfValid(contentValues, "sync_right_count", progress.getSyncRightCount());
        putIntIfValid(contentValues, "sync_error_count", progress.getSyncErrorCount());
        putStringIfPresent(contentValues, "carstyle", carStyle.getCarStyle());
        putStringIfPresent(contentValues, "kemustyle", progress.getKemuStyle().getKemuStyle());
        return contentValues;
    }

    /**
     * Chapter ids 121 to 126 map to KEMU_1 and 127 to 140 map to KEMU_4; any other id, such as 50,
     * stays KEMU_NULL.
     */
    private KemuStyle kemuStyleOf(int chapterId) {
        KemuStyle kemuStyle = KemuStyle.KEMU_NULL;
        if (chapterId >= 121 && chapterId <= 126) { // 科目一
            kemuStyle = KemuStyle.KEMU_1;
        } else if (chapterId >= 127 && chapterId <= 140) { // 科目四
            kemuStyle = KemuStyle.KEMU_4;
        }
        return kemuStyle;
    }

    /**
     * Non-numeric entries become 0, so [5, "x", 7] joins to "5,0,7". The array must not be empty,
     * or the trailing-comma delete would index -1; the callers check the length first.
     */
    private StringBuilder joinIds(JSONArray ids) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.length(); i++)
            sb.append(ids.optInt(i, 0)).append(",");
        sb.deleteCharAt(sb.length() - 1);
        return sb;
    }

    private void putIntIfValid(ContentValues contentValues, String column, int value) {
        if (value >= 0)
            contentValues.put(column, value);
    }

    private void putStringIfPresent(ContentValues contentValues, String column, String value) {
        if (StringUtils.isNotBlank(value))
            contentValues.put(column, value);
    }

    // Replaces unset (-1) values with defaults before a new row is inserted.
    private void normalizeCounts(ExamProgress progress) {
        // The error count is defaulted only together with an unset error flag. A count already set
        // by an ERROR_COUNT item keeps its value and its sync flag.
        if (progress.getIsError() == -1) {
            progress.setIsError(0);
            if (progress.getErrorCount() == -1) {
                progress.setErrorCount(0);
                progress.setSyncErrorCount(0);
            }
        }

        if (progress.getRightCount() == -1) {
            progress.setRightCount(0);
            progress.setSyncRightCount(0);
        }

        // An unset favor flag becomes 0. Only when the favor flag was set does an unset last-error
        // flag become 2. Example: a record built from a single FAVOR item gets is_last_error 2,
        // while one built from a single ERROR_COUNT item falls through to 0 below.
        if (progress.getIsFavor() == -1) {
            progress.setIsFavor(0);
        } else if (progress.getIsLastError() == -1) {
            progress.setIsLastError(2);
        }

        if (progress.getIsLastError() == -1) {
            progress.setIsLastError(0);
        }
    }

    /**
     * Does nothing while no items were applied, even if the id arrays are non-empty. The arrays
     * must not be null. Records whose question already has a row are updated, and the rest are
     * normalized and inserted.
     */
    public void syncRemarks(JSONArray lastErrorIds, JSONArray notLastErrorIds) {
        if (StringUtils.isNotEmpty(records)) {
            List<Integer> queryedIds = QuestionDao.listQuestionIds();
            for (Map.Entry<Integer, ExamProgress> entry : records.entrySet()) {
                ExamProgress progressItem = entry.getValue();
                if (queryedIds.contains(progressItem.getQuestionId())) { // 题目已存在
                    ContentValues values = toContentValues(progressItem);
                    QuestionDao.getDatabase().update("question_remark", values,
                            "question_id=?", new String[]{"" + progressItem.getQuestionId()});
                } else { // 题目不存在
                    normalizeCounts(progressItem);
                    ContentValues values = toContentValues(progressItem);
                    QuestionDao.getDatabase().insert("question_remark", null, values);
                }
            }
            // These bulk flags run after the per-record writes, so they override any is_last_error
            // set through applyAction.
            if (lastErrorIds.length() > 0) { // 设置最后一次错误的题目
                StringBuilder ids = joinIds(lastErrorIds);
                QuestionDao.getDatabase().execSQL("update question_remark set is_last_error=1" +
                        " where question_id in (" + ids.toString() + ")");
            }
            if (notLastErrorIds.length() > 0) { // 设置不是最后一次错误的题目
                StringBuilder ids = joinIds(notLastErrorIds);
                QuestionDao.getDatabase().execSQL("update question_remark set is_last_error=0" +
                        " where question_id in (" + ids.toString() + ")");
            }
        }
    }

    /**
     * The id parses to 0 when it is missing or non-numeric. A new record starts with its chapter
     * and the kemu style derived from that chapter. An item of an unknown type still stores such a
     * record.
     */
    public void applyAction(JSONObject item) {
        String actionItemType = item.optString("type");
        int actionItemId = StringUtils.parseInt(item.optString("id"), 0);
        String actionItemAction = item.optString("action");
        String actionItemValue = item.optString("value");
        ExamProgress progressItem;

        if (records.containsKey(actionItemId)) {
            progressItem = records.get(actionItemId);
        } else {
            progressItem = new ExamProgress();
            progressItem.setQuestionId(actionItemId);
            progressItem.setChapter(QuestionDatabase.getChapterId(actionItemId));
            KemuStyle kemuStyle = kemuStyleOf(progressItem.getChapter());
            progressItem.setKemuStyle(kemuStyle);
        }

        // Items apply in arrival order on the same record. An ERROR add sets both error flags, and
        // any other ERROR action clears only is_error; a later RIGHT_COUNT item resets
        // is_last_error to 0.
        if (ActionType.ERROR.getType().equals(actionItemType)) {
            if (Action.ADD.getAction().equals(actionItemAction)) {
                progressItem.setIsError(1);
                progressItem.setIsLastError(1);
            } else {
                progressItem.setIsError(0);
            }
        } else if (ActionType.ERROR_COUNT.getType().equals(actionItemType)) {
            progressItem.setSyncErrorCount(1);
            // An unparsable count becomes -1, which toContentValues leaves out.
            progressItem.setErrorCount(StringUtils.parseInt(actionItemValue, -1));
        } else if (ActionType.FAVOR.getType().equals(actionItemType)) {
            if (Action.ADD.getAction().equals(actionItemAction)) {
                progressItem.setIsFavor(1);
            } else {
                progressItem.setIsFavor(0);
            }
        } else if (ActionType.RIGHT_COUNT.getType().equals(actionItemType)) {
            progressItem.setSyncRightCount(1);
            progressItem.setIsLastError(0);
            progressItem.setRightCount(StringUtils.parseInt(actionItemValue, -1));
        }

        records.put(actionItemId, progressItem);
    }

}
