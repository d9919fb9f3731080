/*
 * Runs a two-way sync of practice data between the local question database and the server, and
 * keeps a last sync time per access token. syncWithServer gathers local actions and exam records
 * into one JSON request, posts it through SyncSubmitter and hands a successful reply to
 * applyRemoteData, which writes each returned entry inside a single database transaction. Progress
 * goes to the SyncListener at 10, 25, 50, 60, 80 and 100. The cancelled flag is shared between
 * cancel() and these calls. Most of the other public methods are thin wrappers over ActionSync.
 */
package cn.callalin.android.synchronization;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.synchronization.data.Action;
import cn.callalin.android.synchronization.data.SyncListener;
import cn.callalin.android.synchronization.data.SyncResult;
import cn.callalin.android.synchronization.style.CarStyle;
import cn.callalin.android.synchronization.style.KemuStyle;
import cn.callalin.android.synchronization.type.ActionType;
import cn.callalin.android.synchronization.type.LastIndexType;

import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.zenranix.jiakao.android.ui.DialogParams;
import com.zenranix.jiakao.android.ui.TwoButtonDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SynchronizationManager {
    private static SynchronizationManager instance;

    private SynchronizationManager() {
    }

    /**
     * Created lazily on first call; the one instance and its cancelled flag serve every caller.
     */
    public static SynchronizationManager getInstance() {
        if (instance == null) {
            instance = new SynchronizationManager();
        }
        return instance;
    }

    /**
     * Set by cancel(); cleared when a new sync starts.
     */
    private boolean cancelled = false;

    /**
     * Called from RetrySyncTask after a -401 reply, and needs AppConfig.currentActivity set. The
     * dialog is 190dp tall, and the width cast truncates: a 1080px screen gives 972px.
     * LoginExpiredListener handles its buttons.
     */
    void showLoginExpiredDialog(final CarStyle carStyle, final KemuStyle kemuStyle, final boolean forceSync, final SyncListener progressListener) {
        DialogParams params = new DialogParams();
        params.height = StringUtils.dipToPx(190);
        params.width = (int) (FileUtils.getDisplayMetrics().widthPixels * 0.9);
        params.leftText = "知道了";
        params.leftParams = new LinearLayout.LayoutParams(StringUtils.dipToPx(80), StringUtils.dipToPx(40));
        params.leftParams.rightMargin = StringUtils.dipToPx(20);
        params.message = "账号已过期，请重新登陆!";
        params.messageSize = StringUtils.dipToPx(18);
        params.title = "用户登录";

        TwoButtonDialog dialog = new TwoButtonDialog(AppConfig.currentActivity, params);
        dialog.setListener(new LoginExpiredListener(this));
        dialog.show();
    }

    /**
     * Each entry in the reply's data array is routed by its type. Remark types go to RemarkSync,
     * and last-index types store a position and reset its index time. Exam entries delete, relink
     * or insert exam_record rows. The question-last-status entry is held for syncRemarks after the
     * loop. Only when the loop finishes uncancelled is serverData saved as the last sync time,
     * local actions reset and the transaction marked successful.
     */
    private void applyRemoteData(JSONObject data, final String userId, SyncResult result, SyncListener progressListener) {
        String serverData = data.optString("serverData");
        String carStyleStr = data.optString("carStyle");
        RemarkSync remarkSync = new RemarkSync(CarStyle.parseCarStyle(carStyleStr));
        QuestionDatabase.initChapterCache();
        SQLiteDatabase database = QuestionDao.getDatabase();
        database.beginTransaction();
        // Closing after use is off during the apply and turned back on in finally, whatever the outcome.
        QuestionDao.setCloseAfterUse(false);
        // Cleared only by an exception; a cancelled run keeps it true even though its transaction
        // is not marked successful.
        boolean synced = true;
        try {
            // A reply with no data array leaves this null, so the loop throws and the whole apply
            // ends with synced false.
            JSONArray jsonArray = data.optJSONArray("data");
            JSONArray errorQuestions = null;
            JSONArray rightQuestions = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                // Checked once per entry, so cancel() stops before the next entry, not in the
                // middle of one.
                if (cancelled)
                    break;
                JSONObject object = jsonArray.getJSONObject(i);
                String type = object.optString("type");
                String classifyId = object.optString("id");
                String action = object.optString("action");
                String value = object.optString("value");
                if (ActionType.FAVOR.getType().equals(type) || ActionType.ERROR.getType().equals(type) || ActionType.ERROR_COUNT.getType().equals(type)
                        || ActionType.RIGHT_COUNT.getType().equals(type)) {
                    remarkSync.applyAction(object);
                } else if (LastIndexType.CHAPTER.getType().equals(type)) {
                    saveChapterRecord(value, classifyId, CarStyle.parseCarStyle(carStyleStr));
                    ActionSync.resetLastIndexTime(LastIndexType.CHAPTER, CarStyle.parseCarStyle(carStyleStr), KemuStyle.KEMU_NULL);
                } else if (LastIndexType.SEQUENCE.getType().equals(type)) {
                    addRecordSequence(value, KemuStyle.parseKemuStyle(classifyId), CarStyle.parseCarStyle(carStyleStr));
                    ActionSync.resetLastIndexTime(LastIndexType.SEQUENCE, CarStyle.parseCarStyle(carStyleStr), KemuStyle.parseKemuStyle(classifyId));
                } else if (LastIndexType.QIANG_HUA.getType().equals(type)) {
                    // classifyId must split on '-' into exactly two parts, kemu first and the date
                    // string second: "A-B" gives the kemu from "A" and the date string "B". Any
                    // other shape is skipped.
                    String[] splits = classifyId.split("-");
                    if (splits.length == 2) {
                        KemuStyle kemuStyle = KemuStyle.parseKemuStyle(splits[0]);
                        saveExamRecord(value, splits[1], kemuStyle, CarStyle.parseCarStyle(carStyleStr));
                        ActionSync.resetLastIndexTime(LastIndexType.QIANG_HUA, CarStyle.parseCarStyle(carStyleStr), kemuStyle);
                    }
                } else if (ActionType.EXAM.getType().equals(type)) {
                    // DELETE flags every row whose cloud_id equals the entry id as deleted and not
                    // in the cloud; it does not remove the row.
                    if (Action.DELETE.getAction().equals(action)) {
                        ContentValues values = new ContentValues();
                        values.put("is_delete", 1);
                        values.put("is_cloud", 0);
                        QuestionDao.getDatabase().update("exam_record", values, "cloud_id = ?", new String[]{classifyId});
                        QuestionDao.closeIfNeeded();
                    } else if (Action.UPDATE.getAction().equals(action)) {
                        JSONObject jsonObject = new JSONObject(value);
                        String id = jsonObject.optString("examId");
                        String uniqueId = jsonObject.optString("uniqueId");
                        ContentValues values = new ContentValues();
                        values.put("cloud_id", uniqueId);
                        QuestionDao.getDatabase().update("exam_record", values, "_id=?", new String[]{id});
                    } else {
                        // Any other action inserts a new record. A kemuStyle that parses to
                        // KEMU_NULL is skipped, while a missing or non-numeric beginTime or
                        // endTime throws and fails the whole apply.
                        JSONObject jsonObject = new JSONObject(value);
                        String beginTime = jsonObject.optString("beginTime");
                        String endTime = jsonObject.optString("endTime");
                        String errorQIds = jsonObject.optString("errorQIds");
                        String rightQIds = jsonObject.optString("rightQIds");
                        String allIds = jsonObject.optString("allIds");
                        String answerIds = jsonObject.optString("answerIds");
                        int score = jsonObject.optInt("result");
                        String kemuStyle = jsonObject.optString("kemuStyle");
                        String uniqueId = jsonObject.optString("uniqueId");
                        KemuStyle kemu = KemuStyle.parseKemuStyle(kemuStyle);
                        if (kemu != KemuStyle.KEMU_NULL) {
                            QuestionDao.insertExamRecord(Long.parseLong(beginTime), Long.parseLong(endTime), errorQIds, rightQIds,
                                    allIds, answerIds, "", score, kemu, uniqueId);
                        }
                    }
                } else if (ActionType.QUESTION_LAST_STATUS.getType().equals(type)) {
                    // A later entry of this type replaces an earlier one. Both arrays stay null if
                    // none arrives.
                    JSONObject jsonObject = new JSONObject(value);
                    errorQuestions = jsonObject.optJSONArray("errorQuestions");
                    rightQuestions = jsonObject.optJSONArray("rightQuestions");
                }

                // Integer midpoint: with 5 entries, 80 is reported after index 2; with 1 entry,
                // after index 0. An empty array, or a cancel before the midpoint, reports no 80.
                if (i == jsonArray.length() / 2) {
                    notifyProgress(progressListener, 80);
                }
            }
            remarkSync.syncRemarks(errorQuestions, rightQuestions);
            if (!cancelled) {
                // This value is what the next syncWithServer sends back as serverData.
                saveLocalValue(serverData, userId);
                ActionSync.resetActions();
                ActionSync.markExamsSynced();
                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
            synced = false;
        } finally {
            // Rolls back unless marked successful above. The chapter cache set up before the
            // transaction is cleared on every outcome.
            database.endTransaction();
            QuestionDao.setCloseAfterUse(true);
            QuestionDao.closeIfNeeded();
            QuestionDatabase.clearChapterCache();
        }
        result.setSynced(synced);
    }


    /**
     * One-time move, gated by an initOldData flag that starts true, of times stored under other
     * keys to the given user's key. Each key not matching userId, case-insensitively, is removed
     * and its value written under userId. With several such keys, the one iterated last wins. The
     * flag is set false afterwards even if nothing moved.
     */
    private void migrateOldData(String userId) {
        if (!StringUtils.getBooleanPref("SynchronizationManager.db", "initOldData", true))
            return;
        SharedPreferences preferences = AppConfig.getApplication().getSharedPreferences("SynchronizationManager.db", Context.MODE_PRIVATE);
        if (StringUtils.isNotEmpty(preferences.getAll())) {
            for (String key : preferences.getAll().keySet()) {
                if (!key.equalsIgnoreCase(userId)) {
                    String value = preferences.getString(key, "");
                    preferences.edit().remove(key).commit();
                    saveLocalValue(value, userId);
                }
            }
        }
        StringUtils.putBooleanPref("SynchronizationManager.db", "initOldData", false);
    }

    public int getSequenceIndex(KemuStyle kemuStyle, CarStyle carStyle) {
        return ActionSync.queryLastIndexValue(LastIndexType.SEQUENCE, "", kemuStyle, carStyle);
    }

    /**
     * Chapter positions use KEMU_NULL, matching the chapter branch of applyRemoteData.
     */
    public int getChapterIndex(String chapterId, CarStyle carStyle) {
        return ActionSync.queryLastIndexValue(LastIndexType.CHAPTER, chapterId, KemuStyle.KEMU_NULL, carStyle);
    }

    /**
     * Everything runs on the calling thread, including SyncSubmitter.postSyncData, whose reply
     * string is parsed directly. cancelled is reset first, so a cancel from an earlier run does
     * not stop this one.
     */
    public SyncResult syncWithServer(final CarStyle carStyle, final KemuStyle kemuStyle, final boolean forceSync, final SyncListener progressListener, boolean showLoginDialog) {
        SyncResult result = new SyncResult();
        cancelled = false;
        try {
            AccountInfo accountInfo = AccountManager.getInstance().getCurrentAccount();
            JSONObject data = new JSONObject();
            data.put("clientTime", System.currentTimeMillis());
            // With no logged-in account this throws, and the run ends in the generic catch with no
            // text set.
            data.put("serverData", getLastSyncTime(accountInfo.getAccessToken()));
            data.put("carStyle", carStyle.getCarStyle());
            JSONArray jsonArray = new JSONArray();
            notifyProgress(progressListener, 10);
            ActionSync.collectActionsJson(jsonArray, carStyle, kemuStyle, forceSync);
            notifyProgress(progressListener, 25);
            ActionSync.collectExamsJson(jsonArray, carStyle, kemuStyle, forceSync);
            notifyProgress(progressListener, 50);
            data.put("data", jsonArray);

            String json = SyncSubmitter.postSyncData(data, accountInfo);
            notifyProgress(progressListener, 60);

            JSONObject object = new JSONObject(json);
            if (object.optBoolean("success")) {
                JSONObject values = object.optJSONObject("data");
                applyRemoteData(values, accountInfo.getAccessToken(), result, progressListener);
                notifyProgress(progressListener, 100);
            } else {
                int errorCode = object.optInt("errorCode");
                // -401 with showLoginDialog posts the login-expired dialog instead of setting
                // text. -401 without it falls through to the message branch, where a blank message
                // becomes a fixed maintenance notice.
                if (errorCode == -401 && showLoginDialog) {
                    AppConfig.post(new RetrySyncTask(this, carStyle, kemuStyle, forceSync, progressListener));
                } else {
                    String message = object.optString("message");
                    if (StringUtils.isBlank(message))
                        result.setText("服务器正在紧急修复中，请稍后再试！");
                    else
                        result.setText(message);
                    notifyProgress(progressListener, 100);
                }
            }
        } catch (Exception e) {
            // Only IOExceptions set user-facing text: a maintenance notice if the network is
            // reported available, otherwise a connection-failure notice, after which the
            // listener's onStart is called. Other exceptions, JSON parse errors among them, leave
            // the text unset.
            if (e instanceof IOException) {
                if (StringUtils.isNetworkAvailable())
                    result.setText("服务器正在紧急修复中，请稍后再试！");
                else if (e instanceof JSONException)
                    result.setText("请稍候重试！");
                else
                    result.setText("网络连接失败，请联网后再试！");
                if (progressListener != null)
                    progressListener.onStart();
            }
            e.printStackTrace();
        } finally {
            // Sent on every path, so a run that already reported 100 in the try block reports it
            // twice.
            notifyProgress(progressListener, 100);
        }
        return result;
    }

    /**
     * Migration is attempted on each call but acts only while its flag is set. The time is stored
     * under the key passed as userId, which callers here fill with the access token.
     */
    public String getLastSyncTime(String userId) {
        migrateOldData(userId);
        return StringUtils.getStringPref("SynchronizationManager.db", userId, "0");
    }

    void notifyProgress(SyncListener listener, int progress) {
        if (listener != null)
            listener.onProgress(progress);
    }

    public void addAction(String questionId, Action action, KemuStyle kemuStyle, CarStyle carStyle) {
        ActionSync.saveFavor(questionId, action, kemuStyle, carStyle);
    }

    public void addRecordSequence(String value, KemuStyle kemuStyle, CarStyle carStyle) {
        ActionSync.saveSequenceIndex(value, kemuStyle, carStyle);
    }

    void saveLocalValue(String value, String userId) {
        StringUtils.putStringPref("SynchronizationManager.db", userId, value);
    }

    public void saveChapterRecord(String value, String chapterId, CarStyle carStyle) {
        ActionSync.saveChapterIndex(value, chapterId, carStyle);
    }

    public void saveExamRecord(String value, String dateStr, KemuStyle kemuStyle, CarStyle carStyle) {
        ActionSync.saveQianghuaIndex(value, dateStr, kemuStyle, carStyle);
    }

    public void addFavoriteQuestions(ArrayList<String> questions, CarStyle carStyle, KemuStyle kemuStyle) {
        ActionSync.replaceErrors(questions, carStyle, kemuStyle);
    }

    /**
     * Returns null when no one is logged in, the stored time is not an integer or parsing fails;
     * otherwise the value is read as epoch milliseconds.
     */
    public Date getLastSyncDate() {
        String timeStr;
        AccountInfo accountInfo = AccountManager.getInstance().getCurrentAccount();
        if (accountInfo != null) {
            timeStr = getLastSyncTime(accountInfo.getAccessToken());
            if (StringUtils.isInteger(timeStr)) {
                try {
                    long time = Long.parseLong(timeStr);
                    return new Date(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public void removeAction(String questionId, Action action, KemuStyle kemuStyle, CarStyle carStyle) {
        ActionSync.saveError(questionId, action, kemuStyle, carStyle);
    }

    public void removeSequenceRecord(String value, KemuStyle kemuStyle, CarStyle carStyle) {
        ActionSync.increaseRightCount(value, kemuStyle, carStyle);
    }

    public void removeFavoriteQuestions(ArrayList<String> questions, CarStyle carStyle, KemuStyle kemuStyle) {
        ActionSync.replaceFavors(questions, carStyle, kemuStyle);
    }

    /**
     * Only the loop in applyRemoteData reads the flag, so a cancel made while the request is built
     * or sent takes effect once the reply is being applied.
     */
    public void cancel() {
        cancelled = true;
    }

    public void addRecord(String value, KemuStyle kemuStyle, CarStyle carStyle) {
        ActionSync.increaseErrorCount(value, kemuStyle, carStyle);
    }

    /**
     * QIANG_HUA positions are keyed by the date string with kemu and car style, the same keys
     * saveExamRecord writes.
     */
    public int getQiangHuaIndex(String dateStr, KemuStyle kemuStyle, CarStyle carStyle) {
        return ActionSync.queryLastIndexValue(LastIndexType.QIANG_HUA, dateStr, kemuStyle, carStyle);
    }
}
