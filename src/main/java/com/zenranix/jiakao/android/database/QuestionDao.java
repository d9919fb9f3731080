/*
 * Keeps a learner's per-question practice state and exam history in a local SQLite database, and
 * reports changes to the synchronization manager. The question_remark table holds per-question
 * right and error counts, a wrong flag, a favourite flag and a consecutive-right streak. The
 * question_answer_card table holds answers grouped by tag, and exam_record holds finished exams
 * that are soft-deleted through is_delete. Every method is static and goes through getDatabase,
 * which uses one lazily built shared helper. Most public methods end with closeIfNeeded, while
 * lookups such as hasRemark and hasAnswerCard leave the database open so the caller's following
 * write and its final close run in order. Database errors are mostly printed and swallowed, so
 * callers get defaults such as 0, false, null or an empty list.
 */
package com.zenranix.jiakao.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.synchronization.SynchronizationManager;
import cn.callalin.android.synchronization.data.Action;
import cn.callalin.android.synchronization.style.CarStyle;
import cn.callalin.android.synchronization.style.KemuStyle;

import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.data.ExamRecord;
import com.zenranix.jiakao.android.data.AnswerCard;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.ui.ColorTheme;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class QuestionDao {

    /**
     * Single helper shared by all methods; getHelper creates it on first use and only closeHelper
     * sets it back to null, so closeIfNeeded leaves the same instance in place for the next
     * getDatabase call.
     */
    private static StatDbHelper helper;
    /**
     * Defaults to false, so until setCloseAfterUse(true) is called the database stays open between
     * calls.
     */
    private static boolean closeAfterUse;

    /**
     * The helper is closed only when closeAfterUse is true. With closeAfterUse false,
     * every call leaves the database open. Most methods call this in finally after each operation.
     */
    public static void closeIfNeeded() {
        // A null helper means nothing was opened yet, so there is nothing to close; exceptions
        // from close are printed and swallowed so the callers' finally blocks do not throw from
        // here.
        if (closeAfterUse && helper != null) {
            try {
                helper.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The policy applies to every later call of this class until it is changed again.
     */
    public static void setCloseAfterUse(boolean closeAfterUse) {
        QuestionDao.closeAfterUse = closeAfterUse;
    }

    /**
     * Reads one question's right and error counts and renders them as a coloured span string for
     * display; both counts fall back to 0 when no row exists or the query fails. For right_count 3
     * and error_count 1 the text is 我的统计：做对3次，做错1次, with the label in the title colour, the right
     * part and comma in the right colour and the wrong part in the wrong colour.
     */
    public static CharSequence buildRemarkStats(int questionId, ColorTheme theme) {
        Cursor cursor = null;
        SQLiteDatabase db = getDatabase();
        int rightCount = 0, errorCount;
        SpannableStringBuilder spd = new SpannableStringBuilder();
        try {
            cursor = db.rawQuery("select right_count,error_count from question_remark where question_id=" + questionId, null);
            if (cursor.moveToNext()) {
                rightCount = cursor.getInt(0);
                errorCount = cursor.getInt(1);
            } else {
                rightCount = errorCount = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorCount = 0;
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }

        // Each span starts at the length recorded before its append, so every span covers exactly
        // the newly appended text and no two overlap.
        int start = spd.length();
        spd.append("我的统计：");
        spd.setSpan(new ForegroundColorSpan(theme.getTitleColor()), start, spd.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        start = spd.length();
        String str = "做对" + rightCount + "次";
        spd.append(str);
        spd.setSpan(new ForegroundColorSpan(theme.getRightColor()), start, start + str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        start = spd.length();
        spd.append("，");
        spd.setSpan(new ForegroundColorSpan(theme.getRightColor()), start, start + "，".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        start = spd.length();
        str = "做错" + errorCount + "次";
        spd.append(str);
        spd.setSpan(new ForegroundColorSpan(theme.getWrongColor()), start, start + str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spd;
    }

    /**
     * Records one correct answer. An existing question_remark row has its right, sync-right and
     * streak counters incremented and is_last_error cleared, with is_error left as is; otherwise a
     * new row is inserted with every right counter at 1 under the current car and subject style.
     * The chapter argument only fills a new row's chapter and picks the sync subject.
     */
    public static void recordRightAnswer(int questionId, int chapter, boolean insync) {
        try {
            // hasRemark leaves the database open, so the write below reuses it and the finally
            // block closes once.
            if (hasRemark(questionId)) {
                getDatabase().execSQL("update question_remark set right_count=right_count+1,is_last_error=0,sync_right_count=sync_right_count+1,lianxu_right_count=lianxu_right_count+1 where question_id=?", new Object[]{questionId});
            } else {
                ContentValues values = new ContentValues();
                values.put("chapter", chapter);
                values.put("question_id", questionId);
                values.put("is_error", 0);
                values.put("is_favor", 0);
                values.put("right_count", 1);
                values.put("error_count", 0);
                values.put("is_last_error", 0);
                values.put("sync_right_count", 1);
                values.put("sync_error_count", 0);
                values.put("lianxu_right_count", 1);

                values.put("carstyle", AppUtils.getCarStyle().getCarStyle());
                values.put("kemustyle", AppUtils.getKemuStyle().getKemuStyle());
                getDatabase().insert("question_remark", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeIfNeeded();
        }
        // The streak check runs after the write above, so the just-incremented lianxu_right_count
        // is what gets compared. With a threshold of 3, the third right answer in a row reaches 3
        // and the question leaves the wrong list; a threshold of 0 or less disables the check even
        // when the setting is on.
        boolean rightStreakEnabled = MyApplication.getInstance().getSettings().isEnableAutoRemoveErrorQuestion();
        int rightStreakThreshold = MyApplication.getInstance().getSettings().getMinLianxuRightCount();
        if (rightStreakEnabled && rightStreakThreshold > 0) {
            int rightStreak = getRightStreak(questionId);
            if (rightStreak >= rightStreakThreshold) {
                // Passes true for sync whatever this method's insync argument was.
                removeWrongQuestion(questionId, true);
            }
        }

        // Chapters up to 124 are synced as KEMU_1 and higher ones as KEMU_4, while the car style
        // comes from current settings.
        if (insync) {
            SynchronizationManager.getInstance().removeSequenceRecord("" + questionId,
                    chapter <= 124 ? KemuStyle.KEMU_1 : KemuStyle.KEMU_4, AppUtils.getCarStyle());
        }
    }

    /**
     * Records one wrong answer. An existing row gets its error and sync-error counters
     * incremented, is_error and is_last_error set to 1 and its streak reset to 0, so the
     * auto-removal streak restarts from scratch; a missing row is inserted with those values
     * already set.
     */
    public static void markWrongQuestion(int questionId, int chapter, boolean insync) {
        try {
            if (hasRemark(questionId)) {
                getDatabase().execSQL("update question_remark set error_count=error_count+1,is_error=1,is_last_error=1,sync_error_count=sync_error_count+1,lianxu_right_count=0 where question_id=?", new Object[]{questionId});
            } else {
                ContentValues values = new ContentValues();
                values.put("chapter", chapter);
                values.put("question_id", questionId);
                values.put("is_error", 1);
                values.put("is_favor", 0);
                values.put("right_count", 0);
                values.put("error_count", 1);
                values.put("is_last_error", 1);
                values.put("sync_right_count", 0);
                values.put("sync_error_count", 1);
                values.put("lianxu_right_count", 0);
                values.put("carstyle", AppUtils.getCarStyle().getCarStyle());
                values.put("kemustyle", AppUtils.getKemuStyle().getKemuStyle());
                getDatabase().insert("question_remark", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeIfNeeded();
        }
        // When syncing, the question is added as a record and any pending ADD action for it is
        // removed, both under the subject picked from the chapter as in recordRightAnswer.
        if (insync) {
            SynchronizationManager.getInstance()
                    .addRecord(questionId + "", chapter <= 124 ? KemuStyle.KEMU_1 : KemuStyle.KEMU_4, AppUtils.getCarStyle());
            SynchronizationManager.getInstance()
                    .removeAction(questionId + "", Action.ADD, chapter <= 124 ? KemuStyle.KEMU_1 : KemuStyle.KEMU_4, AppUtils.getCarStyle());
        }
    }

    /**
     * @param chapter 题目所在章节
     */
    public static void setFavorite(int questionId, int chapter, boolean favored, boolean insync) {
        // Sets or clears is_favor. A row created here has zero counters and is_last_error 2, a
        // value that neither recordRightAnswer nor markWrongQuestion writes.
        try {
            int v = favored ? 1 : 0;
            if (hasRemark(questionId)) {
                getDatabase().execSQL("update question_remark set is_favor=? where question_id=?", new Object[]{v, questionId});
            } else {
                ContentValues values = new ContentValues();
                values.put("chapter", chapter);
                values.put("question_id", questionId);
                values.put("is_error", 0);
                values.put("is_favor", v);
                values.put("right_count", 0);
                values.put("error_count", 0);
                values.put("is_last_error", 2);
                values.put("sync_right_count", 0);
                values.put("sync_error_count", 0);
                values.put("lianxu_right_count", 0);
                values.put("carstyle", AppUtils.getCarStyle().getCarStyle());
                values.put("kemustyle", AppUtils.getKemuStyle().getKemuStyle());

                getDatabase().insert("question_remark", null, values);
            }

            // Unfavouring also drops the question's answer card stored under tag 3000 for the
            // current styles; this runs inside the try, so it happens before closeIfNeeded.
            if (!favored) {
                deleteAnswerCard(questionId, 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeIfNeeded();
        }
        // The sync action is ADD when favouring and DELETE when unfavouring.
        if (insync) {
            SynchronizationManager.getInstance()
                    .addAction(questionId + "", favored ? Action.ADD : Action.DELETE, chapter <= 124 ? KemuStyle.KEMU_1 : KemuStyle.KEMU_4, AppUtils.getCarStyle());
        }
    }

    /**
     * Deletes only card rows matching the question, the tag and the current car and subject style.
     * It neither closes the database nor rethrows, so the callers' own finally blocks handle
     * closing.
     */
    private static void deleteAnswerCard(int question_id, int order_index) {
        try {
            getDatabase().delete("question_answer_card", "question_id=? and tag=? and carstyle=? and kemustyle=?",
                    new String[]{question_id + "", order_index + "", AppUtils.getCarStyle().getCarStyle(), AppUtils.getKemuStyle().getKemuStyle()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the wrong flag of a question that already has a row, keeps its counters, and deletes
     * its tag 4000 answer card. Nothing happens, sync included, when the question has no row.
     */
    public static void removeWrongQuestion(int questionId, boolean insync) {
        if (hasRemark(questionId)) {
            try {
                ContentValues values = new ContentValues();
                values.put("is_error", 0);
                // Matches by question id only, so the flag is cleared for rows of every style.
                getDatabase().update("question_remark", values, "question_id=?", new String[]{String.valueOf(questionId)});
                deleteAnswerCard(questionId, 4000);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeIfNeeded();
            }
            if (insync) {
                // Unlike the chapter-based subject used elsewhere, this removal uses the current
                // subject style from settings.
                SynchronizationManager.getInstance().removeAction(questionId + "", Action.DELETE, AppUtils.getKemuStyle(), AppUtils.getCarStyle());
            }
        }
    }

    /**
     * Counts live exam records across every car and subject style. length(is_delete)=0 matches the
     * empty string stored by insertExamRecord, while markExamDeleted and clearExamRecords store 1,
     * so soft-deleted rows drop out.
     */
    public static int countExamRecords() {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = getDatabase().rawQuery("select count(*) from exam_record where length(is_delete)=0", null);
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }
        return count;
    }

    /**
     * Same live-record count as countExamRecords, limited to the current subject and car style; 0
     * on failure.
     */
    public static int countExamRecordsForStyle() {
        Cursor cursor = null;
        SQLiteDatabase db = QuestionDao.getDatabase();
        String kemuStyle = AppUtils.getKemuStyle().getKemuStyle();
        String carStyle = AppUtils.getCarStyle().getCarStyle();
        int count = 0;
        try {
            cursor = db.rawQuery("select count(*) from exam_record where length(is_delete)=0 and kemustyle=? and carstyle=?", new String[]{kemuStyle, carStyle});
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            count = 0;
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }
        return count;
    }


    /**
     * Inserts one finished exam and returns its new row id narrowed to int, or 0 when an exception
     * is thrown; SQLiteDatabase.insert itself reports a failed insert as -1. The subject style
     * comes from the argument, but the car style comes from current settings.
     */
    public static int insertExamRecord(long begin_time, long end_time, String errorids, String rightids,
                                       String allids, String myanswers, String last_order, int score, KemuStyle kemustyle, String cloud_id) {

        long l = 0;
        try {
            // Blank order strings are stored as the empty string; loadExamQuestions later splits
            // this column on @.
            if (StringUtils.isBlank(last_order)) {
                last_order = "";
            }

            ContentValues values = new ContentValues();
            values.put("begin_time", begin_time);
            values.put("end_time", end_time);
            values.put("errorq_ids", errorids);
            values.put("rightq_ids", rightids);
            values.put("all_ids", allids);
            values.put("answer_ids", myanswers);
            values.put("result", score);
            // The empty string marks the record as live; see countExamRecords.
            values.put("is_delete", "");
            values.put("last_order", last_order);
            values.put("carstyle", AppUtils.getCarStyle().getCarStyle());
            values.put("kemustyle", kemustyle.getKemuStyle());
            // A record with a cloud id is flagged as cloud-backed and already synced; one without
            // gets is_cloud 0 and an empty cloud_id, and is_sync is not set here.
            if (JiaKaoMiscUtils.isBlank(cloud_id)) {
                values.put("is_cloud", 0);
                values.put("cloud_id", "");
            } else {
                values.put("is_cloud", 1);
                values.put("cloud_id", cloud_id);
                values.put("is_sync", 1);
            }
            l = getDatabase().insert("exam_record", null, values);
        } catch (Exception e) {
            l = 0;
            e.printStackTrace();
        } finally {
            closeIfNeeded();
        }

        return (int) l;
    }

    /**
     * @return 没有时间限制，查询最高分
     */
    public static ExamRecord loadBestExamRecord(KemuStyle kemuStyle) {
        Cursor cursor = null;
        SQLiteDatabase db = QuestionDao.getDatabase();
        String carStyle = AppUtils.getCarStyle().getCarStyle();
        ExamRecord ret = null;
        try {
            // Rows come highest result first and the loop breaks after the first, so only the top
            // score is built; with no live rows for these styles, null is returned.
            cursor = db.rawQuery("select _id,begin_time,end_time,errorq_ids,result from exam_record where length(is_delete)=0 and kemustyle=? and carstyle=? order by result desc",
                    new String[]{kemuStyle.getKemuStyle(), carStyle});
            while (cursor.moveToNext()) {
                int errorCount = 0;
                ret = new ExamRecord();
                int index = 0;
                int id = cursor.getInt(index++);
                long begin_time = cursor.getLong(index++);
                long end_time = cursor.getLong(index++);
                String errorq_ids = cursor.getString(index++);
                int score = cursor.getInt(index++);
                if (JiaKaoMiscUtils.isNotBlank(errorq_ids)) {
                    // The error count is the number of comma-separated ids: "5,9,12" gives 3, and
                    // a blank string gives 0.
                    errorCount = errorq_ids.split(",").length;
                }
                ret.setDate(JiaKaoMiscUtils.formatDate(new Date(begin_time), "yyyy-MM-dd HH:mm"));
                ret.setErrorCount(errorCount);
                ret.setId(id);
                ret.setScore(score);
                // Here the right count is the stored result, whereas loadExamRecords counts
                // rightq_ids instead.
                ret.setRightCount(score);

                // Elapsed milliseconds become whole seconds by integer division, so 125900 ms
                // gives 125 seconds before the 2700-second cap.
                int cost_seconds = (int) ((end_time - begin_time) / 1000);
                // 超过时间按照的最大时间计算
                cost_seconds = cost_seconds > 2700 ? 2700 : cost_seconds;
                ret.setUsedTime(JiaKaoMiscUtils.formatMinutesSeconds(cost_seconds));

                int total_questions_in_exam = score + errorCount;
                if (total_questions_in_exam == 0) {
                    ret.setRightRate("0%");
                } else {
                    // Integer arithmetic truncates: a score of 89 with 8 errors gives 100*89/97 =
                    // 91%, and the zero check above avoids dividing by zero.
                    ret.setRightRate(100 * score / total_questions_in_exam + "%");
                }

                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }
        return ret;
    }

    /**
     * Builds the history of live exams for the current styles, newest first, then numbers them so
     * the oldest is exam 1.
     */
    public static List<ExamRecord> loadExamRecords() {
        Cursor cursor = null;
        List<ExamRecord> ret = new LinkedList<ExamRecord>();
        SQLiteDatabase db = QuestionDao.getDatabase();
        String kemuStyle = AppUtils.getKemuStyle().getKemuStyle();
        String carStyle = AppUtils.getCarStyle().getCarStyle();
        try {
            cursor = db.rawQuery("select _id,begin_time,end_time,errorq_ids,result,rightq_ids from exam_record where length(is_delete)=0 and kemustyle=? and carstyle=? order by begin_time desc",
                    new String[]{kemuStyle, carStyle});
            ExamRecord cur;
            while (cursor.moveToNext()) {
                int errorCount = 0;
                cur = new ExamRecord();
                int index = 0;
                int id = cursor.getInt(index++);
                long begin_time = cursor.getLong(index++);
                long end_time = cursor.getLong(index++);
                String errorq_ids = cursor.getString(index++);
                int score = cursor.getInt(index++);
                String rightids = cursor.getString(index++);

                int rightCount = 0;
                // Right and wrong counts both come from counting comma-separated ids, so the rate
                // below ignores the stored result.
                if (JiaKaoMiscUtils.isNotBlank(rightids)) {
                    rightCount = rightids.split(",").length;
                }

                if (JiaKaoMiscUtils.isNotBlank(errorq_ids)) {
                    errorCount = errorq_ids.split(",").length;
                }
                cur.setDate(JiaKaoMiscUtils.formatDate(new Date(begin_time), "yyyy.MM.dd  HH时mm分"));
                cur.setErrorCount(errorCount);
                cur.setId(id);
                cur.setScore(score);
                cur.setRightCount(rightCount);

                int cost_seconds_total = (int) ((end_time - begin_time) / 1000);
                //超过考试最大答题时间45分钟，按最大时间计算
                cost_seconds_total = Math.min(cost_seconds_total, 2700);
                cur.setUsedTime(JiaKaoMiscUtils.formatMinutesSeconds(cost_seconds_total));

                int total_questions_in_exam = errorCount + rightCount;
                if (total_questions_in_exam == 0) {
                    cur.setRightRate("0%");
                } else {
                    cur.setRightRate(100 * rightCount / (total_questions_in_exam) + "%");
                }
                ret.add(cur);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }

        // Walking from newest to oldest, each record gets the current value of i as both its index
        // and its title number before i drops; with three records the newest is 3 and the oldest
        // 1.
        int i = ret.size();
        for (ExamRecord itor : ret) {
            itor.setIndex(i);
            int j = i--;
            itor.setTitle("第" + j + "次考试");
        }

        return ret;
    }

    /**
     * Soft-deletes every exam record of the current styles by setting is_delete to 1 and clearing
     * is_cloud; the rows stay in the table and are only excluded by the length(is_delete)=0
     * filters.
     */
    public static void clearExamRecords() {
        SQLiteDatabase db = QuestionDao.getDatabase();
        String kemuStyle = AppUtils.getKemuStyle().getKemuStyle();
        String carStyle = AppUtils.getCarStyle().getCarStyle();
        try {
            ContentValues values = new ContentValues();
            values.put("is_delete", 1);
            values.put("is_cloud", 0);
            db.update("exam_record", values, "kemustyle=? and carstyle=?", new String[]{kemuStyle, carStyle});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeIfNeeded();
        }

    }


    /**
     * Rebuilds an exam's questions from its stored comma-separated question ids and answers, which
     * are parallel lists, plus per-question answer orders separated by @. Lists of different
     * lengths give an empty result; a parse failure jumps to the catch and keeps the questions
     * built so far.
     */
    public static List<Question> loadExamQuestions(int exam_record_id) {
        Cursor cursor = null;
        List<Question> ret = new ArrayList<Question>();
        SQLiteDatabase db = QuestionDao.getDatabase();
        try {
            cursor = db.rawQuery("select all_ids,answer_ids,last_order from exam_record where _id=" + exam_record_id,
                    null);
            while (cursor.moveToNext()) {
                int index = 0;
                String all_ids = cursor.getString(index++);
                String answer_ids = cursor.getString(index++);
                String last_order = cursor.getString(index++);
                // For all_ids 11,12, answer_ids 2,0 and last_order 3,1,2@null, question 11 gets
                // answer 2, index 1 and order [3,1,2], while question 12 is unanswered and not
                // shuffled.
                String[] all_ids_array = all_ids.split(",");
                String[] answer_ids_array = answer_ids.split(",");
                String[] last_order_array = last_order.split("@");
                if (all_ids_array.length != answer_ids_array.length) {
                    break;
                }
                for (int i = 0; i < all_ids_array.length; i++) {
                    String question_id = all_ids_array[i];
                    String user_answer = answer_ids_array[i];
                    int qid = Integer.parseInt(question_id);
                    int as = Integer.parseInt(user_answer);
                    Question cur = new Question(qid);
                    cur.setUserAnswer(as);
                    cur.setIndex(i + 1);
                    // An answer of 0 means the question was left unanswered.
                    if (as != 0) {
                        cur.setAnswered(true);
                    }
                    int od[] = null;
                    // A last_order without any @ yields one segment, so no question gets an order;
                    // a segment with a single entry leaves od null without touching the shuffle
                    // flag.
                    if (last_order_array.length > 1
                            && JiaKaoMiscUtils.isNotBlank(last_order_array[i])
                            && !"null".equals(last_order_array[i])) {
                        String[] order_array = last_order_array[i].split(",");
                        if (order_array != null) {
                            if (order_array.length > 1) {
                                cur.setCanShuffle(true);
                                od = new int[order_array.length];
                                for (int j = 0; j < order_array.length; j++) {
                                    od[j] = Integer.parseInt(order_array[j]);
                                }
                            }
                        }
                    } else {
                        cur.setCanShuffle(false);
                    }
                    cur.setAnswerOrder(od);
                    ret.add(cur);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }
        return ret;
    }

    /**
     * Soft-deletes one exam by id and clears its cloud flag; ids of 0 or below are ignored.
     */
    public static void markExamDeleted(int examId) {
        if (examId > 0) {
            SQLiteDatabase db = QuestionDao.getDatabase();
            try {
                db.execSQL("update exam_record set is_delete=1,is_cloud=0 where _id= (" + examId + ")");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeIfNeeded();
            }
        }
    }

    /**
     * Loads wrong-flagged questions for one chapter when the id is positive, or otherwise for
     * every chapter in QuestionDatabase's chapter list, ordered by chapter and then question id.
     * QuestionQuery runs the query on the same database handle before closeIfNeeded closes it.
     */
    public static List<Question> loadWrongQuestions(int theLastChapterId) {
        StringBuilder sql = new StringBuilder();
        sql.append("select question_id from question_remark where is_error=1");
        if (theLastChapterId > 0) {
            sql.append(" and chapter=").append(theLastChapterId);
        } else {
            sql.append(" and chapter in " + QuestionDatabase.getChapterIdsClause());
        }
        sql.append(" order by chapter asc,question_id asc");
        SQLiteDatabase db = QuestionDao.getDatabase();
        List<Question> wrongQuestionList = QuestionQuery.queryQuestions(sql.toString(), db);
        closeIfNeeded();
        return wrongQuestionList;
    }

    /**
     * Counts wrong-flagged rows across every style and chapter; the aggregate yields one row, and
     * 0 is kept on failure.
     */
    public static int countWrongQuestions() {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = getDatabase().rawQuery("select count(*) from question_remark where is_error=1", null);
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            count = 0;
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }
        return count;
    }

    /**
     * Like countWrongQuestions, but limited to one chapter.
     */
    public static int countWrongInChapter(int chapterId) {
        Cursor cursor = null;
        SQLiteDatabase db = QuestionDao.getDatabase();
        int count = 0;
        try {
            cursor = db
                    .rawQuery("select count(*) from question_remark where is_error=1 and chapter=" + chapterId, null);
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            count = 0;
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }
        return count;
    }

    /**
     * Marks one exam as synced; ids of 0 or below are ignored.
     */
    public static void markExamSynced(int examId) {
        if (examId > 0) {
            SQLiteDatabase db = QuestionDao.getDatabase();
            try {
                db.execSQL("update exam_record set is_sync=1 where _id=" + examId);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeIfNeeded();
            }
        }
    }


    /**
     * list favorite question by chapter
     *
     * @param chapterId if > 0, only this chapter; otherwise, use all chapter
     */
    public static List<Question> loadFavorites(int chapterId) {
        // Same query shape as loadWrongQuestions, with is_favor in place of is_error.
        StringBuilder sql = new StringBuilder();
        sql.append("select question_id from question_remark where is_favor=1");
        if (chapterId > 0) {
            sql.append(" and chapter=").append(chapterId);
        } else {
            sql.append(" and chapter in " + QuestionDatabase.getChapterIdsClause());
        }
        sql.append(" order by chapter asc,question_id asc");
        SQLiteDatabase db = QuestionDao.getDatabase();
        List<Question> favorites = QuestionQuery.queryQuestions(sql.toString(), db);
        closeIfNeeded();
        return favorites;
    }


    /**
     * Counts favourites in one chapter across every style.
     */
    public static int countFavoriteInChapter(int chapterId) {
        Cursor cursor = null;
        SQLiteDatabase db = QuestionDao.getDatabase();
        int count = 0;
        try {
            cursor = db
                    .rawQuery("select count(*) from question_remark where is_favor=1 and chapter=" + chapterId, null);
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            count = 0;
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }
        return count;
    }

    /**
     * Counts favourites across every style and chapter; 0 on failure.
     */
    public static int countFavorites() {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = getDatabase().rawQuery("select count(*) from question_remark where is_favor=1", null);
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            count = 0;
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }
        return count;
    }

    /**
     * Synchronized on the class, so only one thread at a time obtains a handle; each call asks the
     * shared helper for a writable database.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        SQLiteDatabase db = getHelper().getWritableDatabase();
        return db;
    }

    /**
     * Lazily builds the shared helper on first use, with the application instance as context.
     */
    public static StatDbHelper getHelper() {
        if (helper == null) {
            helper = new StatDbHelper(MyApplication.getInstance());
        }
        return helper;
    }

    /**
     * True when any question_remark row exists for the id, whatever its style. It closes only its
     * cursor and not the database, so callers can follow it with a write and close once in their
     * own finally.
     */
    private static boolean hasRemark(int questionId) {
        boolean result = false;
        Cursor c = null;
        try {
            SQLiteDatabase db = getDatabase();

            c = db.rawQuery("select 1 from question_remark where question_id=" + questionId, null);
            while (c.moveToNext()) {
                result = true;
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(c);
        }
        return result;
    }

    /**
     * Unlike closeIfNeeded, this ignores closeAfterUse and drops the helper, so the next getHelper call
     * creates a new one.
     */
    public static void closeHelper() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    /**
     * 读取用户的做错题
     */
    static ArrayList<String> loadWrongIds() {
        // Current-style wrong ids are returned as strings, the form SynchronizationManager takes;
        // the database is left open for the caller.
        Cursor cursor = null;
        ArrayList<String> wrongIds = new ArrayList<String>();
        try {
            SQLiteDatabase db = QuestionDao.getDatabase();
            String kemuStyle = AppUtils.getKemuStyle().getKemuStyle();
            String carStyle = AppUtils.getCarStyle().getCarStyle();
            cursor = db.rawQuery("select question_id from question_remark where is_error=1 and kemustyle=? and carstyle=?",
                    new String[]{kemuStyle, carStyle});
            while (cursor.moveToNext()) {
                wrongIds.add(cursor.getString(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
        }
        return wrongIds;
    }

    /**
     * Stores one answer on the answer card whose tag is the chapter id passed in; both ids must be
     * positive, or nothing is written.
     */
    public static void recordAnswer(int questionId, int theLastChapterId, int myanswer, boolean right) {
        if (questionId > 0 && theLastChapterId > 0) {
            try {
                int order = theLastChapterId;
                // The existence check and the update both match on question, tag, car style and
                // subject style, so a row for another style leads to a new insert.
                if (hasAnswerCard(questionId, order)) {
                    // Right answers increment right_count and clear is_last_error, and wrong ones
                    // increment error_count and set it; either way answer_id is overwritten with
                    // the latest answer.
                    if (right) {
                        getDatabase()
                                .execSQL(
                                        "update question_answer_card set right_count=right_count+1,is_last_error=0,answer_id=? where question_id=? and tag=? and carstyle=? and kemustyle=?",
                                        new Object[]{
                                                myanswer, questionId, order, AppUtils.getCarStyle().getCarStyle(),
                                                AppUtils.getKemuStyle().getKemuStyle()});
                    } else {
                        getDatabase()
                                .execSQL(
                                        "update question_answer_card set error_count=error_count+1,is_last_error=1,answer_id=? where question_id=? and tag=? and carstyle=? and kemustyle=?",
                                        new Object[]{
                                                myanswer, questionId, order, AppUtils.getCarStyle().getCarStyle(),
                                                AppUtils.getKemuStyle().getKemuStyle()});
                    }
                } else {
                    ContentValues values = new ContentValues();
                    values.put("question_id", questionId);
                    values.put("answer_id", myanswer);
                    values.put("right_count", right ? 1 : 0);
                    values.put("error_count", right ? 0 : 1);
                    values.put("is_last_error", right ? 0 : 1);
                    values.put("tag", order);
                    values.put("carstyle", AppUtils.getCarStyle().getCarStyle());
                    values.put("kemustyle", AppUtils.getKemuStyle().getKemuStyle());
                    getDatabase().insert("question_answer_card", null, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeIfNeeded();
            }
        }
    }


    /**
     * Zeroes the consecutive-right streak of every wrong question in the current styles, so
     * auto-removal has to be earned again.
     */
    public static void resetRightStreak() {
        try {
            String kemuStyle = AppUtils.getKemuStyle().getKemuStyle();
            String carStyle = AppUtils.getCarStyle().getCarStyle();
            ContentValues values = new ContentValues();
            values.put("lianxu_right_count", 0);
            getDatabase().update("question_remark", values, "is_error=1 and carstyle=? and kemustyle=?", new String[]{carStyle, kemuStyle});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeIfNeeded();
        }
    }

    /**
     * True only when the exam row exists with is_sync equal to 1; the early return still runs the
     * finally block, so the cursor and database are closed.
     */
    public static boolean isExamSynced(int examId) {
        if (examId > 0) {
            SQLiteDatabase db = QuestionDao.getDatabase();
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("select is_sync from exam_record where _id=" + examId, null);
                while (cursor.moveToNext()) {
                    int isSync = cursor.getInt(0);
                    if (isSync == 1) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                FileUtils.closeCursor(cursor);
                closeIfNeeded();
            }
        }
        return false;
    }

    /**
     * True when the question has a wrong-flagged row in any style.
     */
    public static boolean isWrongQuestion(int question_id) {
        Cursor cursor = null;
        boolean is_wrong = false;
        try {
            cursor = getDatabase()
                    .rawQuery("select 1 from question_remark where question_id = ? and is_error=1",
                            new String[]{String.valueOf(question_id)});
            while (cursor.moveToNext()) {
                is_wrong = true;
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }
        return is_wrong;
    }

    /**
     * Returns the question's current streak, or 0 when it has no row. Only SQLException is caught
     * here, so other runtime errors reach the caller.
     */
    private static int getRightStreak(int questionId) {
        Cursor cursor = null;
        try {
            cursor = getDatabase()
                    .rawQuery(
                            "select lianxu_right_count from question_remark where question_id=?",
                            new String[]{String.valueOf(questionId)});
            while (cursor.moveToNext()) {
                return cursor.getInt(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }
        return 0;
    }

    /**
     * Matches on question, tag and the current car and subject style, and leaves the database open
     * for recordAnswer's following write.
     */
    private static boolean hasAnswerCard(int question_id, int order_index) {
        boolean has = false;
        Cursor cursor = null;
        try {
            cursor = getDatabase()
                    .rawQuery("select 1 from question_answer_card where question_id=? and tag=? and carstyle=? and kemustyle=?",
                            new String[]{question_id + "", order_index + "", AppUtils.getCarStyle().getCarStyle(),
                                    AppUtils.getKemuStyle().getKemuStyle()});
            while (cursor.moveToNext()) {
                has = true;
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
        }
        return has;
    }

    /**
     * 上次考试的所有答案 , 从数据库获取
     */
    public static List<AnswerCard> loadAnswerCards(int order_index) {
        Cursor cursor = null;
        List<AnswerCard> hisRet = new ArrayList<AnswerCard>();
        try {
            cursor = getDatabase()
                    .rawQuery(
                            "select right_count,error_count,is_last_error,answer_id,question_id from question_answer_card where tag=? and carstyle=? and kemustyle=?",
                            new String[]{order_index + "", AppUtils.getCarStyle().getCarStyle(),
                                    AppUtils.getKemuStyle().getKemuStyle()});
            // Columns map by position: right_count to setTotalCount, error_count to setWrongCount,
            // is_last_error equal to 1 to setPassed, answer_id to setElapsedSeconds and
            // question_id to setCorrectCount.
            while (cursor.moveToNext()) {
                int ix = 0;
                AnswerCard result = new AnswerCard();
                result.setTotalCount(cursor.getInt(ix++));
                result.setWrongCount(cursor.getInt(ix++));
                result.setPassed(cursor.getInt(ix++) == 1);
                result.setElapsedSeconds(cursor.getInt(ix++));
                result.setCorrectCount(cursor.getInt(ix++));
                hisRet.add(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }
        return hisRet;
    }

    /**
     * Deletes every answer card row for the tag in the current styles; clearWrongQuestions uses
     * tag 4000 and clearFavorites uses tag 3000.
     */
    public static void deleteAnswerCards(int order_index) {
        try {
            getDatabase().delete("question_answer_card", "tag=? and carstyle=? and kemustyle=?",
                    new String[]{order_index + "", AppUtils.getCarStyle().getCarStyle(),
                            AppUtils.getKemuStyle().getKemuStyle()});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeIfNeeded();
        }
    }

    /**
     * Clears the whole wrong list of the current styles. The ids must be read before the update,
     * because afterwards no row matches is_error=1. They are sent to addFavoriteQuestions with
     * XIAO_CHE and with KEMU_1 or KEMU_4 chosen by the question-style setting; then flags and
     * streaks are cleared and the tag 4000 cards removed.
     */
    public static void clearWrongQuestions() {
        ArrayList<String> ids = loadWrongIds();
        SynchronizationManager.getInstance().addFavoriteQuestions(ids, CarStyle.XIAO_CHE, MyApplication.getInstance().getSettings().isQuestionStyleNormal() ? KemuStyle.KEMU_1 : KemuStyle.KEMU_4);

        try {
            String carStyle = AppUtils.getCarStyle().getCarStyle();
            String kemuStyle = AppUtils.getKemuStyle().getKemuStyle();
            ContentValues values = new ContentValues();
            values.put("is_error", 0);
            values.put("lianxu_right_count", 0);
            getDatabase().update("question_remark", values,
                    "is_error=1 and carstyle=? and kemustyle=?", new String[]{carStyle, kemuStyle});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeIfNeeded();
        }
        deleteAnswerCards(4000);
    }

    /**
     * Builds the list entry for never-answered questions, with the count as subtitle and the id
     * list under the extras key ids; closeIfNeeded is called here because loadUndoneIds leaves the
     * database open.
     */
    public static ListItemData buildUndoneItem() {
        List<Integer> ids = loadUndoneIds();
        ListItemData item = new ListItemData();
        item.title = "未做题";
        item.subtitle = ids.size() + "题";
        item.indexText = "1";
        item.extras.put("ids", ids);
        closeIfNeeded();
        return item;
    }

    /**
     * Starts from every question id and strikes out those with at least one right or wrong answer
     * in the current styles; favourites with zero counts stay in.
     */
    private static List<Integer> loadUndoneIds() {
        List<Integer> allIds = QuestionDatabase.getAllQuestionIds();
        Cursor cursor = null;
        SQLiteDatabase db = getDatabase();
        try {
            cursor = db.rawQuery("select question_id from question_remark where (error_count>0 or right_count>0) and kemustyle=? and carstyle=?",
                    new String[]{AppUtils.getKemuStyle().getKemuStyle(),
                            AppUtils.getCarStyle().getCarStyle()});
            cursor.getCount();
            while (cursor.moveToNext()) {
                // The Integer cast selects List.remove(Object); with a plain int, remove(int)
                // would treat the id as a list position.
                allIds.remove((Integer) cursor.getInt(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
        }
        return allIds;
    }

    /**
     * Lists every question_id that has a row for the current car style, across all subject styles.
     */
    public static List<Integer> listQuestionIds() {
        Cursor cursor = null;
        ArrayList<Integer> list = new ArrayList<Integer>();
        try {
            cursor = getDatabase().rawQuery("select question_id from question_remark where carstyle=?",
                    new String[]{AppUtils.getCarStyle().getCarStyle()});
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            closeIfNeeded();
        }
        return list;
    }

    /**
     * Mirrors clearWrongQuestions for favourites: the ids are read first and passed to
     * removeFavoriteQuestions, then is_favor is cleared and the tag 3000 answer cards are deleted.
     */
    public static void clearFavorites() {
        ArrayList<String> ids = loadFavoriteIds();
        SynchronizationManager.getInstance().removeFavoriteQuestions(ids, CarStyle.XIAO_CHE, MyApplication.getInstance().getSettings().isQuestionStyleNormal() ? KemuStyle.KEMU_1 : KemuStyle.KEMU_4);
        try {
            String carStyle = AppUtils.getCarStyle().getCarStyle();
            String kemuStyle = AppUtils.getKemuStyle().getKemuStyle();
            ContentValues values = new ContentValues();
            values.put("is_favor", 0);
            getDatabase().update("question_remark", values,
                    "is_favor=1 and carstyle=? and kemustyle=?", new String[]{carStyle, kemuStyle});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeIfNeeded();
        }
        deleteAnswerCards(3000);
    }

    /**
     * Current-style favourite ids are returned as strings; the database is left open for the
     * caller.
     */
    static ArrayList<String> loadFavoriteIds() {
        Cursor cursor = null;
        ArrayList<String> ids = new ArrayList<String>();
        try {
            String kemuStyle = AppUtils.getKemuStyle().getKemuStyle();
            String carStyle = AppUtils.getCarStyle().getCarStyle();
            cursor = getDatabase()
                    .rawQuery("select question_id from question_remark where is_favor=1 and kemustyle=? and carstyle=?", new String[]{kemuStyle, carStyle});
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
        }
        return ids;
    }

}
