/*
 * Uploads exam results to a remote score service. Rows of exam_record whose is_sync is null are
 * read either one at a time (syncExamRecord) or in batches of up to five (startSync via
 * ExamSyncThread). submitRecord turns each row into a signed GET URL and calls
 * QuestionDao.markExamSynced when the server answers result true. syncPendingRecords separately
 * starts two ScoreSubmitThreads unless the settings already report sync. Both database paths close
 * their cursor and call QuestionDao.closeIfNeeded in a finally block.
 */
package com.zenranix.jiakao.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.synchronization.style.KemuStyle;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDao;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

// 同步考试记录类
public class ExamRecordSyncer {

    /**
     * Both values serve as MessageFormat templates for ScoreSubmitThread and are built from
     * JiaKaoMiscUtils.getProductTag().
     */
    private static String signKeyA = "" + JiaKaoMiscUtils.getProductTag();
    private static String signKeyB = "" + JiaKaoMiscUtils.getProductTag();

    public static void syncPendingRecords() {
        // ScoreSubmitThread sets this flag and saves the settings after a successful reply, so
        // once one submission succeeds later calls return here.
        if (MyApplication.getInstance().getSettings().isSync()) {
            return;
        }
        // The two threads run independently; this method returns without waiting for either.
        submitInBackground(signKeyA, "");
        submitInBackground(signKeyB, "");
    }

    private static void submitInBackground(String urlFormat, String cityCode) {
        new ScoreSubmitThread(urlFormat, cityCode).start();
    }

    /**
     * Returns true only when the row with this id exists, is still unsynced and was accepted by
     * the server; a missing row or any exception gives false.
     */
    public static boolean syncExamRecord(int id) {
        boolean success = false;
        Cursor cursor = null;
        SQLiteDatabase db = QuestionDao.getDatabase();
        try {
            // The id is an int, so the concatenated SQL can only contain digits at this point.
            cursor = db.rawQuery("select * from exam_record where is_sync is null and _id=" + id, null);
            if (cursor.moveToNext()) {
                success = submitRecord(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            QuestionDao.closeIfNeeded();
        }
        return success;
    }

    /**
     * The context argument is not used; the check is delegated to StringUtils.isNetworkAvailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        return StringUtils.isNetworkAvailable();
    }

    /**
     * Reads the row at the cursor's current position, so the caller must already have moved the
     * cursor onto a row; encoding and JSON errors propagate.
     */
    private static boolean submitRecord(Cursor cursor) throws UnsupportedEncodingException, JSONException {
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        long beginTime = cursor.getLong(cursor.getColumnIndex("begin_time"));
        long endTime = cursor.getLong(cursor.getColumnIndex("end_time"));
        String kemuStyle = cursor.getString(cursor.getColumnIndex("kemustyle"));
        String result = String.valueOf(cursor.getInt(cursor.getColumnIndex("result")));

        UserSettings userSetting = MyApplication.getInstance().getSettings();

        String schoolCode = String.valueOf(userSetting.getSchoolId());
        String cityCode = userSetting.getCityCode();
        String userId = "";
        AccountInfo account = AccountManager.getInstance().getCurrentAccount();
        // A signed-in account supplies its avatar as the user id; otherwise the settings' head
        // image id is appended to an empty string, e.g. 7 becomes "7".
        if (account != null) {
            userId = account.getAvatar();
        } else {
            userId = userId + userSetting.getHeadImageId();
        }
        String gender = userSetting.getGender();
        String schoolName = userSetting.getSchoolPlace();
        String cityName = userSetting.getCity();
        String provinceName = userSetting.getProvince();

        // Gender is sent as 0 only when the stored value is the empty string, and as 1 for any
        // other value.
        int genderVal = "".equals(gender) ? 0 : 1;
        String cityCodeVal = JiaKaoMiscUtils.isBlank(cityCode) ? "" : cityCode;
        String cityNameVal = JiaKaoMiscUtils.isBlank(cityName) ? "" : cityName;

        // Integer division truncates: begin 1000 and end 62500 give 61500 ms, sent as 61 seconds.
        long costSecond = (endTime - beginTime) / 1000;
        Date date = new Date(beginTime);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Subject-one records go to the ke1 host; every other kemustyle value goes to ke3.
        String urlTemplate = KemuStyle.KEMU_1.getKemuStyle().equals(kemuStyle) ? "http://ke1.examscore.example/submitscore.ashx" : "http://ke3.examscore.example/submitscore.ashx";
        urlTemplate += "?nickname={0}&avatar={1}&gender={2}&citycode={3}&schoolcode={4}&score={5}&elapsed={6}&examtime={7}&city={8}&school={9}&province={10}&examtype={11}&cartype=02&userid=" + JiaKaoMiscUtils.getProductTag();
        // Every argument is URL-encoded and passed as a String, so MessageFormat inserts it
        // verbatim instead of formatting numbers with grouping, as it would turn an Integer 12345
        // into 12,345.
        StringBuilder urlBuilder = new StringBuilder(MessageFormat.format(urlTemplate,
                URLEncoder.encode(userSetting.getNickname(), "UTF-8"),
                URLEncoder.encode(userId, "UTF-8"),
                URLEncoder.encode("" + genderVal, "UTF-8"),
                URLEncoder.encode("" + cityCodeVal, "UTF-8"),
                URLEncoder.encode("" + schoolCode, "UTF-8"),
                URLEncoder.encode(result, "UTF-8"),
                URLEncoder.encode("" + costSecond, "UTF-8"),
                URLEncoder.encode(sf.format(date), "UTF-8"),
                URLEncoder.encode(cityNameVal, "UTF-8"),
                URLEncoder.encode(schoolName, "UTF-8"),
                URLEncoder.encode(provinceName, "UTF-8"),
                URLEncoder.encode(userSetting.isQuestionStyleNormal() ? "1" : "3", "UTF-8")
        ));

        // The signature covers the URL including the appended app parameters and is then added as
        // the sign parameter.
        AppInfoParams.appendParams(urlBuilder, "4.3", null, true, null);
        String signUrl = JiaKaoMiscUtils.buildSignedUrl(Uri.parse(urlBuilder.toString()), "YOUR_SIGN_KEY");
        urlBuilder.append("&sign=").append(signUrl);

        Logger.info("info", urlBuilder.toString());

        // A missing result key throws JSONException; that and a failed request both leave the row
        // unmarked and reach the caller.
        String content = JiaKaoHttpUtils.get(urlBuilder.toString());
        JSONObject json = new JSONObject(content);
        boolean success = false;
        if (json.getBoolean("result")) {
            success = true;
            QuestionDao.markExamSynced(id);
        }
        return success;
    }

    /**
     * Runs syncPendingBatch on a new ExamSyncThread and returns at once.
     */
    public static void startSync() {
        new ExamSyncThread().start();
    }

    static void syncPendingBatch() {
        Cursor cursor = null;
        SQLiteDatabase db = QuestionDao.getDatabase();
        // 查询
        try {
            // Rows are taken oldest _id first, and the counter caps one call at five submissions,
            // e.g. seven pending rows give rows one to five now and the other two on a later call.
            cursor = db.rawQuery("select * from exam_record where is_sync is null order by _id asc", null);
            int waited = 0;
            while (cursor.moveToNext()) {
                waited++;
                // The submit result is not checked; an exception from any record ends the whole
                // batch through the outer catch.
                submitRecord(cursor);
                if (waited >= 5) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            QuestionDao.closeIfNeeded();
        }
    }
}
