/*
 * Serves read queries for a question bank held in one SQLite file, which is copied from the app
 * assets into the app's database directory. A single static connection is opened lazily by
 * getDatabase and dropped by releaseDatabase. Most public methods follow the same order: obtain
 * the database, run one query, close the cursor, then release. Private helpers such as
 * findProvinceCode, the String form of hasExamDataForSubject and getTagQuestionIds skip the
 * release, so callers can nest them inside their own queries. Question lookups are limited to the
 * chapters listed in t_exam_regular for the current course and city, or for areacode "0" when that
 * city has no rows.
 */
package com.zenranix.jiakao.android.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;
import android.util.SparseIntArray;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.Logger;

import com.zenranix.jiakao.android.DriveSchoolItem;
import com.zenranix.jiakao.android.adapter.CommonListAdapter;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.data.ChapterInfo;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.data.SortableTextItem;
import com.zenranix.jiakao.android.utils.ExamChance;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static-only holder; every member is class-level, so all callers share one connection, one
 * autoClose flag and one chapter cache.
 */
public class QuestionDatabase {

    /**
     * When false, releaseDatabase does nothing, which keeps the connection open across nested
     * helper calls; getQuizNodes clears it for its whole run and sets it back in finally.
     */
    private static boolean autoClose = true;
    /**
     * Lazily opened connection; null means the next getDatabase call reopens the file and repeats
     * the version check.
     */
    private static SQLiteDatabase database;
    /**
     * Map from question id to chapter id, filled by initChapterCache and dropped by
     * clearChapterCache; null while not loaded.
     */
    private static SparseIntArray chapterCache;

    public static int queryDifficulty(int questionId) {
        Cursor result = null;
        try {
            // The id is an int, so building the SQL by concatenation yields a plain numeric
            // literal.
            result = getDatabase().rawQuery("select difficulty from t_question where question_id=" + questionId, null);
            if (!result.moveToNext()) {
                // A missing row and a thrown exception both return 3.
                return 3;
            }
            return result.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(result);
            releaseDatabase();
        }
        return 3;
    }

    public static List<Question> getAllQuestions() {
        // Java evaluates the string argument before getDatabase(), so getChapterIdsClause releases
        // and reopens the connection first, and the handle passed here stays open until the
        // releaseDatabase below.
        List<Question> questions = QuestionQuery.queryQuestions("select question_id from t_question"
                + " where chapter_id in " + getChapterIdsClause()
                + " order by chapter_id asc,question_id asc", getDatabase());
        releaseDatabase();
        return questions;
    }

    public static List<Question> getQuestionsByChapter(int chapter, int section) {
        // Filters on chapter_id alone.
        List<Question> result = QuestionQuery.queryQuestions("select question_id from t_question where chapter_id =" + chapter, getDatabase());
        releaseDatabase();
        return result;
    }

    public static List<Question> getQuestionsByChapterAndType(int chapter, int section,
                                                              JiaKaoMiscUtils.OptionType type) {
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("select question_id from t_question")
                .append(" where chapter_id=").append(chapter);
        // A section of 0 or less adds no section filter, so the whole chapter is returned.
        if (section > 0) {
            sqlBuilder.append(" and section=").append(section);
        }
        // A type not matched by any case adds no option_type filter.
        switch (type) {
            case TF:
                sqlBuilder.append(" and option_type=").append(0);
                break;
            case Single:
                sqlBuilder.append(" and option_type=").append(1);
                break;
            case Multi:
                sqlBuilder.append(" and option_type=").append(2);
                break;
        }
        sqlBuilder.append(" order by chapter_id asc,question_id asc");
        List<Question> result = QuestionQuery.queryQuestions(sqlBuilder.toString(), getDatabase());
        releaseDatabase();
        return result;
    }

    public static List<SortableTextItem> getAreasByCode(String areacode) {
        Cursor cursor = null;
        List<SortableTextItem> areaItems = new ArrayList<>();
        String nameCode = "";
        // Only codes longer than two characters give a prefix; for example "110105" becomes "11"
        // and the pattern "11%". Null or short input leaves the prefix empty, so the pattern "%"
        // matches every area.
        if (areacode != null && areacode.length() > 2) {
            nameCode = areacode.substring(0, 2);
        }
        try {
            cursor = getDatabase().rawQuery("select areaname,areacode from t_area" +
                    " where areacode like ? and areacode not like '%0000'", new String[]{nameCode + "%"});
            while (cursor.moveToNext()) {
                String areaname = cursor.getString(0);
                SortableTextItem item = new SortableTextItem(areaname, "A");
                item.checked = false;
                // The area code is kept in note so a selection can be mapped back to its code.
                item.note = cursor.getString(1);
                areaItems.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            releaseDatabase();
        }
        return areaItems;
    }

    /**
     * Takes the same node type that getQuizNodes stores under the "data" extra and returns one row
     * per tag that has questions.
     */
    public static List<ListItemData> buildTagGroups(ArrayList<CommonListAdapter.QiangHuaNodeData> tagIdLabelOfOneNode) {
        ArrayList<ListItemData> tagGroups = new ArrayList<ListItemData>();
        for (int i = 0; i < tagIdLabelOfOneNode.size(); i++) {
            CommonListAdapter.QiangHuaNodeData label = tagIdLabelOfOneNode.get(i);
            // Each call rebuilds the chapter filter and, with autoClose on, releases and reopens
            // the connection, so the cost grows with the number of tags.
            ArrayList<Integer> questionIds = getTagQuestionIds(label.tagId);
            // Tags with no matching question are skipped, but indexText still uses the position in
            // the input, so with three tags where the second is empty the rows show 1 and 3.
            if (questionIds.size() > 0) {
                ListItemData item = new ListItemData();
                item.title = label.label;
                item.indexText = String.valueOf(i + 1);
                item.subtitle = questionIds.size() + "题";
                item.extras.put("ids", questionIds);
                tagGroups.add(item);
            }
        }
        releaseDatabase();
        return tagGroups;
    }

    /**
     * Copies the asset byte for byte over the given file. Failures are only printed, so
     * getDatabase then opens whatever is on disk.
     */
    private static void copyDatabaseFromAssets(File file) {
        // Creates the database directory on first run, before the output stream is opened.
        file.getParentFile().mkdirs();
        InputStream is = null;
        try {
            is = MyApplication.getInstance().getAssets().open("data/db/question.mp3");
            JiaKaoDataUtils.copyStream(is, new FileOutputStream(file));
            Logger.error("info", "copyFile to DB:" + file);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            JiaKaoMiscUtils.closeQuietly(is);
        }
    }

    /**
     * Lets callers hold the connection open across several calls; releaseDatabase honours the flag
     * until it is set back to true.
     */
    public static void setAutoClose(boolean autoClose) {
        QuestionDatabase.autoClose = autoClose;
    }

    public static int countAllQuestions() {
        Cursor cursor = null;
        StringBuilder sql = new StringBuilder();
        // The count uses the same chapter filter as getAllQuestions, so it matches that list's
        // size.
        sql.append("select count(*) from t_question")
                .append(" where chapter_id in ").append(getChapterIdsClause())
                .append(" order by chapter_id asc,question_id asc");
        int count = 0;
        try {
            cursor = getDatabase().rawQuery(sql.toString(), null);
            if (!cursor.moveToNext()) {
                return count;
            }
            count = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            releaseDatabase();
        }
        return count;
    }

    public static int getQuestionLabelNumber(int questionId) {
        Cursor cursor = null;
        int number = 1;
        try {
            cursor = getDatabase().rawQuery("select label from t_question where question_id=" + questionId, null);
            if (!cursor.moveToNext()) {
                return number;
            }
            String label = cursor.getString(0);
            // Takes the part after the first dot, so a label "3.12" gives 12. A label with no dot
            // throws an out-of-bounds error, which is caught and leaves the result at 1, as do a
            // null label and a missing row.
            number = JiaKaoMiscUtils.parseIntOr(label.split("\\.")[1], 1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            releaseDatabase();
        }
        return number;
    }

    public static int countQuestionsByChapter(int chapter, int section) {
        Cursor cursor = null;
        StringBuilder builder = new StringBuilder();
        builder.append("select count(*) from t_question")
                .append(" where chapter=").append(chapter);
        if (section > 0) {
            builder.append(" and section=").append(section);
        }
        int count = 0;
        try {
            cursor = getDatabase().rawQuery(builder.toString(), null);
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            releaseDatabase();
        }
        return count;
    }

    public static ArrayList<DriveSchoolItem> getJiaxiaoList(String areaCode) {
        Cursor cursor = null;
        ArrayList<DriveSchoolItem> driveSchoolItems = new ArrayList<DriveSchoolItem>();
        Log.i("info", "cityCode: " + areaCode);
        // Turns a city code into a prefix: "110000" becomes "11" (whole province) and "110100"
        // becomes "1101" (whole city). Other codes are matched in full. The 0000 test must come
        // first, because every code ending in 0000 also ends in 00. A null code throws here,
        // before the try block.
        if (areaCode.endsWith("0000")) {
            areaCode = areaCode.substring(0, 2);
        } else if (areaCode.endsWith("00")) {
            areaCode = areaCode.substring(0, 4);
        }
        try {
            cursor = getDatabase().rawQuery("select jiaxiao_name,jiaxiao_code,_id from t_jiaxiao where areacode like ? order by weight desc",
                    new String[]{areaCode + "%"});
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                DriveSchoolItem item = new DriveSchoolItem();
                item.name = name;
                item.id = cursor.getString(1);
                item.type = cursor.getInt(2);
                driveSchoolItems.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            releaseDatabase();
        }
        return driveSchoolItems;
    }


    public static int getChapterId(int questionId) {
        int chapterId = 1;
        // A cached value of 1 is treated as a miss and falls through to the query, so questions in
        // chapter 1 always cost a query. When nothing is found, the result is 1.
        if (chapterCache != null) {
            chapterId = chapterCache.get(questionId, 1);
            if (chapterId != 1) {
                return chapterId;
            }
        }
        Cursor result = null;
        try {
            result = getDatabase().rawQuery("select chapter_id from t_question where question_id = ?",
                    new String[]{questionId + ""});
            // Only the first row is read; the loop breaks after one pass.
            while (result.moveToNext()) {
                chapterId = result.getInt(0);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(result);
            releaseDatabase();
        }
        return chapterId;
    }

    public static String getAreaCodeByName(String name) {
        String code = findProvinceCode(name);
        if (code == null) {
            code = "";
        }
        // findProvinceCode leaves the connection open, so it is released here instead.
        releaseDatabase();
        return code;
    }

    public static List<Integer> getExamChapterIds() {
        List<Integer> chapterIds = new ArrayList<Integer>();
        Cursor cursor = null;
        String course;
        // The course comes from the question-style setting: the normal style reads kemu1 and any
        // other style reads kemu3.
        if (MyApplication.getInstance().getSettings().isQuestionStyleNormal()) {
            course = "kemu1";
        } else {
            course = "kemu3";
        }
        try {
            String areaCode;
            // Falls back to areacode "0" when the current city has no t_exam_regular rows for this
            // course. The helper does not release, so the getDatabase call below gets the same
            // connection.
            if (hasExamDataForSubject(course)) {
                areaCode = MyApplication.getInstance().getSettings().getCityCode();
            } else {
                areaCode = "0";
            }
            cursor = getDatabase().rawQuery("select chapter_id from t_exam_regular where car_type is 'car' and course=?" +
                    " and areacode=?", new String[]{course, areaCode});
            while (cursor.moveToNext()) {
                int chapterId = cursor.getInt(0);
                chapterIds.add(chapterId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            releaseDatabase();
        }
        return chapterIds;
    }

    private static String findProvinceCode(String provinceName) {
        Cursor cursor = null;
        String code = null;
        try {
            // Matches the exact area name. The result keeps only the first two characters, so
            // "110000" gives "11". It is null when no row matches or the query fails.
            cursor = getDatabase().rawQuery("select areacode from t_area where areaname is ?",
                    new String[]{provinceName});
            if (cursor.moveToNext()) {
                code = cursor.getString(0);
                code = code.substring(0, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
        }
        return code;
    }

    public static ArrayList<ExamChance> getExamChanceList() {
        // begin is used only by the timing log, which runs only after a caught exception.
        long begin = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            ArrayList<ExamChance> examChances = new ArrayList<ExamChance>();
            String kemu;
            String areacode;
            if (MyApplication.getInstance().getSettings().isQuestionStyleNormal()) {
                kemu = "kemu1";
            } else {
                kemu = "kemu3";
            }
            // Picks the course and area the same way as getExamChapterIds, so the chances cover
            // the same chapters as the question filter.
            if (hasExamDataForSubject(kemu)) {
                areacode = MyApplication.getInstance().getSettings().getCityCode();
            } else {
                areacode = "0";
            }
            cursor = getDatabase().rawQuery("select chapter_id,count1,count2,count3 from t_exam_regular where course=? and " +
                    "areacode=? and car_type is 'car'", new String[]{kemu, areacode});
            while (cursor.moveToNext()) {
                int chapter = cursor.getInt(0);
                int count1 = cursor.getInt(1);
                int count2 = cursor.getInt(2);
                int count3 = cursor.getInt(3);
                // Arguments are passed in the order chapter, 0, count2, count1, count3, so count2
                // comes before count1 in the constructor.
                ExamChance chance = new ExamChance(chapter, 0, count2, count1, count3);
                examChances.add(chance);
            }
            // Returning from inside try still runs the finally block, so the cursor is closed and
            // the connection released before the list reaches the caller. A caught exception makes
            // the method return null instead.
            return examChances;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            releaseDatabase();
        }
        android.util.Log.e("info", "getExamChanceList: " + (System.currentTimeMillis() - begin));
        return null;
    }

    public synchronized static List<ChapterInfo> getChapterList(int subjectId) {
        List<ChapterInfo> chapterInfos = new ArrayList<ChapterInfo>();
        Cursor cursor = null;
        try {
            String kemu;
            // Only subject id 100 maps to kemu1; every other id maps to kemu3.
            if (subjectId == 100) {
                kemu = "kemu1";
            } else {
                kemu = "kemu3";
            }
            String areacode;
            if (hasExamDataForSubject(kemu)) {
                areacode = MyApplication.getInstance().getSettings().getCityCode();
            } else {
                areacode = "0";
            }
            // Keeps only t_chapter rows whose four section columns are all 0, and only those whose
            // _id is listed for this area and course in t_exam_regular.
            cursor = getDatabase().rawQuery("select title,_id,count from t_chapter where section1=0 and section2=0 and section3=0 and section4=0 and _id in(" +
                    "select chapter_id from t_exam_regular where car_type is 'car' and areacode=? and course is ?)", new String[]{areacode, kemu});
            while (cursor.moveToNext()) {
                ChapterInfo chapterInfo = new ChapterInfo();
                chapterInfo.setName(cursor.getString(0));
                chapterInfo.setChapterId(cursor.getInt(1));
                chapterInfo.setQuestionCount(cursor.getInt(2));
                chapterInfos.add(chapterInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            releaseDatabase();
        }
        return chapterInfos;
    }

    public static List<SortableTextItem> getProvinceAreas() {
        Cursor cursor = null;
        List<SortableTextItem> areaItems = new ArrayList<SortableTextItem>();
        try {
            cursor = getDatabase().rawQuery("select areaname,areacode from t_area" +
                    " where areacode like '%0000'", null);
            while (cursor.moveToNext()) {
                String areaname = cursor.getString(0);
                String areacode = cursor.getString(1);

                SortableTextItem item = new SortableTextItem(areaname, "A");

                // Municipalities are marked as checked
                if ("北京".equals(areaname) || "上海".equals(areaname) || "天津".equals(areaname) || "重庆".equals(areaname)) {
                    item.checked = true;
                } else {
                    item.checked = false;
                }

                // The area code is kept in note so the chosen province can be mapped back to its
                // code.
                item.note = areacode;
                areaItems.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            releaseDatabase();
        }
        return areaItems;
    }

    public static boolean hasExamDataForSubject(int subjectId) {
        // Uses the same 100-to-kemu1 rule as getChapterList, then releases the connection that the
        // private overload leaves open.
        String course = subjectId == 100 ? "kemu1" : "kemu3";
        boolean has = hasExamDataForSubject(course);
        releaseDatabase();
        return has;
    }

    /**
     * Private form for use inside other queries; it never releases the connection. It is true only
     * when the settings' city code has at least one row for the course, and false on any
     * exception.
     */
    private static boolean hasExamDataForSubject(String course) {
        Cursor cursor = null;
        boolean has = false;
        try {
            String areaCode = MyApplication.getInstance().getSettings().getCityCode();
            cursor = getDatabase().rawQuery("select count(*) from t_exam_regular where course=? and areacode=?",
                    new String[]{course, areaCode});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    has = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
        }
        return has;
    }

    /**
     * Synchronized so two threads cannot both open or recopy the file. Both the version check and
     * the recovery path reopen in read-write mode.
     */
    public synchronized static SQLiteDatabase getDatabase() {
        if (database == null) {
            File file = getDatabasePath();
            // A file that is missing or has zero length is copied from the assets before the first
            // open.
            if (!file.exists() || file.length() <= 0) {
                copyDatabaseFromAssets(file);
            }
            try {
                database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);

                // Recopy from assets unless the stored version is at least 201
                Cursor cursor = database.rawQuery("select max(version) from t_version", null);
                // Starts as true, so a t_version query that returns no row also forces a recopy.
                boolean needCopy = true;

                if (cursor.moveToNext()) {
                    if (cursor.getInt(0) < 201) {
                        Logger.warn("DbDev", "getQuestionDB,find the newer db,must copy....");
                    } else {
                        needCopy = false;
                    }
                }
                // The cursor is closed before any recopy, because the connection is closed next.
                cursor.close();

                if (needCopy) {
                    // The connection is closed before the file is overwritten, then opened again
                    // on the fresh copy.
                    database.close();
                    copyDatabaseFromAssets(file);
                    database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure during the open or the version check closes a half-open connection
                // and recopies. The reopen below sits outside the try, so if it fails the
                // exception reaches the caller.
                if (database != null) {
                    database.close();
                }
                copyDatabaseFromAssets(file);
                database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            }
        }
        return database;
    }

    public static List<ListItemData> getQuizNodes(int dictionaryId) {
        Cursor cursor = null;
        // Turned off because each getTagQuestionIds call below goes through getExamChapterIds,
        // which would otherwise release the connection in the middle of the loop.
        autoClose = false;
        List<ListItemData> nodeData = new ArrayList<ListItemData>();
        try {
            cursor = getDatabase().rawQuery("select value from t_dictionary where _id = " + dictionaryId, null);
            if (cursor.moveToNext()) {
                byte[] decodeBytes = cursor.getBlob(0);
                // The blob is decoded by Question.xorDecode into JSON text, which is expected to
                // hold a top-level "nodes" array.
                String result = Question.xorDecode(decodeBytes);
                JSONObject object = new JSONObject(result);
                JSONArray nodesOfFirstLevel = object.optJSONArray("nodes");

                for (int i = 0; i < nodesOfFirstLevel.length(); i++) {
                    JSONObject firstLevel = nodesOfFirstLevel.optJSONObject(i);
                    //二级目录，也就是题库节点
                    JSONArray nodesOfLastLevel = firstLevel.optJSONArray("nodes");

                    ArrayList<CommonListAdapter.QiangHuaNodeData> dataOfOneNode = new ArrayList<CommonListAdapter.QiangHuaNodeData>();
                    int count = 0;
                    for (int j = 0; j < nodesOfLastLevel.length(); j++) {
                        JSONObject jsonObject2 = nodesOfLastLevel.optJSONObject(j);
                        CommonListAdapter.QiangHuaNodeData qiangHuaNodeData = new CommonListAdapter.QiangHuaNodeData();
                        String action = jsonObject2.optString("action");
                        qiangHuaNodeData.label = jsonObject2.optString("label");
                        // The tag id is the text after the first "=" in the action, so an action
                        // "tag=42" gives 42. An action with no "=" throws, and the catch then ends
                        // the whole listing with the nodes built so far.
                        qiangHuaNodeData.tagId = JiaKaoMiscUtils.parseIntOr(action.split("=")[1], 1);
                        count += getTagQuestionIds(qiangHuaNodeData.tagId).size();
                        dataOfOneNode.add(qiangHuaNodeData);
                    }
                    // First-level nodes with no questions are dropped, but indexText keeps the
                    // position i + 1, so the numbers shown can skip.
                    if (count > 0) {
                        ListItemData data = new ListItemData();
                        data.title = firstLevel.optString("label");
                        data.indexText = String.valueOf(i + 1);
                        data.subtitle = count + "题";
                        data.extras.put("data", dataOfOneNode);
                        nodeData.add(data);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Restored before releaseDatabase so that this final release takes effect and other
            // callers get normal auto-release.
            autoClose = true;
            FileUtils.closeCursor(cursor);
            releaseDatabase();
        }
        return nodeData;
    }

    public static int getJiaxiaoId(int jiaxiaoCode) {
        // Stays -1 when no school has that code or the query fails.
        int id = -1;
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery("select _id from t_jiaxiao where jiaxiao_code=?",
                    new String[]{String.valueOf(jiaxiaoCode)});
            if (cursor.moveToNext()) {
                id = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            releaseDatabase();
        }
        return id;
    }

    public static List<Integer> getAllQuestionIds() {
        // Same query and argument order as getAllQuestions, but only the ids are returned.
        List<Integer> questions = QuestionQuery.queryQuestionIds("select question_id from t_question"
                + " where chapter_id in " + getChapterIdsClause()
                + " order by chapter_id asc,question_id asc", getDatabase());
        releaseDatabase();
        return questions;
    }

    public static void initChapterCache() {
        Cursor cursor = null;
        android.util.Log.e("info", "begin initQuestionChapterCacher");
        // A new map replaces any earlier one before loading, so a failed load leaves a partly
        // filled map that getChapterId still reads.
        chapterCache = new SparseIntArray();
        try {
            cursor = getDatabase()
                    .rawQuery("select question_id,chapter_id from t_question", null);
            while (cursor.moveToNext()) {
                // Loads every question, not only those in the current exam chapters.
                chapterCache.put(cursor.getInt(0), cursor.getInt(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            releaseDatabase();
        }
        android.util.Log.e("info", "end initQuestionChapterCacher");
    }

    static boolean hasQuestion(int questionId) {
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery("select 1 from t_question where question_id=" + questionId, null);
            // Any row at all means the id exists.
            if (cursor.moveToNext()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            releaseDatabase();
        }
        return false;
    }

    private static ArrayList<Integer> getTagQuestionIds(int tagId) {
        Cursor cursor = null;
        ArrayList<Integer> ids = new ArrayList<Integer>();
        try {
            // Built before getDatabase() is called, because building it releases the connection;
            // taking the handle first would let it be released before the query runs. This method
            // itself does not release.
            String chapterIds = getChapterIdsClause();
            cursor = getDatabase().rawQuery("select question_id from t_tag where tag_id = " + tagId
                    + " and chapter_id in " + chapterIds
                    + " order by chapter_id asc,question_id asc", null);
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
        }
        return ids;
    }

    public static void clearChapterCache() {
        if (chapterCache != null) {
            chapterCache.clear();
            // Set to null so that getChapterId goes back to querying.
            chapterCache = null;
        }
    }

    public static void closeDatabase() {
        // Closes immediately, whatever autoClose is; the next getDatabase reopens the file.
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * Turns the exam chapter ids into an SQL IN list with spaces around it: ids 1, 2 and 3 give "
     * (1,2,3) ", and no ids give " () ". It calls getExamChapterIds, which releases the connection
     * as a side effect.
     */
    static String getChapterIdsClause() {
        List<Integer> ids = getExamChapterIds();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(" (");
        for (int i = 0; i < ids.size(); i++) {
            if (i > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(ids.get(i));
        }
        stringBuilder.append(") ");
        return stringBuilder.toString();
    }

    public static void releaseDatabase() {
        // Releases only when autoClose is on and the SDK is at least HONEYCOMB_MR2. On older SDKs
        // the field stays set, so the connection is reused.
        if (database != null && autoClose) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                FileUtils.releaseDatabase(database);
                // Dropping the reference makes the next getDatabase open the file again and rerun
                // the version check.
                database = null;
            }
        }
    }

    private static File getDatabasePath() {
        // Resolves the path through the application context, so the file sits in the app's own
        // database directory.
        return MyApplication.getInstance().getDatabasePath("question.db");
    }
}
