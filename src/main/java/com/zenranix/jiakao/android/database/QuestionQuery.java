/*
 * Reads questions from the question database and per-question marks from a separate remark
 * database. The two list helpers run raw SQL and take column 0 of each row as a question id.
 * loadRemark fills one Question from both databases and then closes or releases them. Errors are
 * printed and swallowed, so callers get partial or empty results, not exceptions.
 */
package com.zenranix.jiakao.android.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.callalin.android.core.utils.FileUtils;

import com.zenranix.jiakao.android.data.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供题目的查询接口
 */
public class QuestionQuery {

    /**
     * Builds Question objects from ids alone. The list is empty when there are no rows or the
     * query fails at once, and rows read before an error are kept.
     */
    static List<Question> queryQuestions(String sql, SQLiteDatabase database) {
        List<Question> questions = new ArrayList<Question>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                int questionId = cursor.getInt(0);
                Question q = new Question(questionId);
                questions.add(q);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
        }
        return questions;
    }

    /**
     * Reads rows the same way as queryQuestions but keeps bare ids; duplicate ids are kept in row
     * order.
     */
    static List<Integer> queryQuestionIds(String sql, SQLiteDatabase database) {
        List<Integer> questionIds = new ArrayList<Integer>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                int questionId = cursor.getInt(0);
                questionIds.add(questionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
        }
        return questionIds;
    }

    public static void releaseDatabases() {
        QuestionDatabase.closeDatabase();
        QuestionDao.closeHelper();
    }

    public static void loadRemark(Question question) {
        boolean isFavor = false;
        boolean isError = false;
        Log.i("info", question.getQuestionId() + "");
        Cursor cursor = null;
        Cursor remarkCursor = null;
        SQLiteDatabase remarkDatabase = QuestionDao.getDatabase();
        try {
            SQLiteDatabase database = QuestionDatabase.getDatabase();
            cursor = database.rawQuery("select * from t_question where question_id=" + question.getQuestionId(), null);
            if (cursor.moveToNext()) {
                // Remarks are read only when the question row exists; a missing remark row leaves
                // both flags false.
                remarkCursor = remarkDatabase.rawQuery("select is_favor,is_error from question_remark where question_id=" + question.getQuestionId(), null);
                if (remarkCursor.moveToNext()) {
                    int favor = remarkCursor.getInt(0);
                    // Only a stored 1 counts as set; 0 or any other value reads as false.
                    isFavor = (favor == 1);
                    int error = remarkCursor.getInt(1);
                    isError = (error == 1);
                }
                Question.loadFromCursor(question, cursor, isFavor, isError);
            } else {
                // For an unknown id, loadFromCursor gets a null cursor and false flags.
                Question.loadFromCursor(question, null, false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            FileUtils.closeCursor(remarkCursor);
            // Runs even after errors, closing both cursors before the remark database and the
            // question database are released.
            QuestionDao.closeIfNeeded();
            QuestionDatabase.releaseDatabase();
        }
    }
}
