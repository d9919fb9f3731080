package com.zenranix.jiakao.android.more;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.xue.xi.jkbt.R;
import com.zenranix.jiakao.android.Main;
import com.zenranix.jiakao.android.Practice;
import com.zenranix.jiakao.android.SyncActivity;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.database.QuestionDatabase;

import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AuthCallback;
import cn.callalin.android.share.auth.account.activity.ActivitySelectLogin;
import cn.callalin.android.share.auth.account.api.AccountActions;
import cn.callalin.android.synchronization.SynchronizationManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import stubserver.AppMoreRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 and 44: the auto-sync prompt after login, and syncing progress with the cloud. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    /** Logs the seeded account in through the account server; each login ends the account's earlier token. */
    private static AccountInfo logIn() throws InterruptedException {
        AccountInfo[] result = new AccountInfo[1];
        AccountActions.login("13800000001", "123456", new AuthCallback() {
            public void onCancel() {
            }

            public void onSuccess(AccountInfo accountInfo) {
                result[0] = accountInfo;
            }

            public void onError(String message) {
            }
        });
        Steps.until(() -> result[0] != null);
        return result[0];
    }

    /** What another device of the account uploads: a favourite question and a kemu-1 exam. */
    private static void otherDeviceUploads(String token, int favourite) throws Exception {
        JSONObject exam = new JSONObject().put("beginTime", 1000L).put("endTime", 61000L).put("errorQIds", "")
                .put("rightQIds", "").put("allIds", "").put("answerIds", "").put("result", 92).put("kemuStyle", "kemu1").put("examId", "7");
        JSONArray data = new JSONArray()
                .put(new JSONObject().put("type", "favor").put("id", String.valueOf(favourite)).put("action", "add").put("value", "").put("time", 5L))
                .put(new JSONObject().put("type", "exam").put("id", "").put("action", "add").put("value", exam.toString()).put("time", 61000L));
        AppMoreRoutes.submit(token, new JSONObject().put("carStyle", "xiaoche").put("serverData", "0").put("data", data));
    }

    private static SyncActivity openSyncFromMenu(Main main) throws Exception {
        Steps.menu(R.id.main_user_center_sync).performClick();
        return Steps.open(main, SyncActivity.class);
    }

    @Test
    public void afterLoginNewerCloudDataPromptsToSyncAndTheTickStopsThePrompt() throws Exception {
        Main main = Steps.main();
        otherDeviceUploads(logIn().getAccessToken(), QuestionDatabase.getAllQuestionIds().get(0));
        // on Wi-Fi there is no proxy: the check goes over TLS to the https host itself
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL"));
        Steps.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.checkbox) != null);

        Steps.tapInDialog("不再提示");
        Steps.tapInDialog("去同步");
        assertTrue(Steps.started(main, SyncActivity.class).getBooleanExtra("SyncActivity_AutoSync", false));
        assertFalse(MyApplication.getInstance().getSettings().isShowAutoSyncDialog());
    }

    @Test
    public void syncSendsMyFavouriteAndAppliesTheCloudFavouriteAndExam() throws Exception {
        Main main = Steps.main();
        List<Integer> ids = QuestionDatabase.getAllQuestionIds();
        AccountInfo account = logIn();
        AppMoreRoutes.syncStore.clear();
        // my favourite, marked on the question screen
        Steps.tapRow(main.findViewById(R.id.main_grid_practice), 0);
        Practice practice = Steps.open(main, Practice.class);
        Steps.idle();
        practice.findViewById(R.id.practice_top_favor).performClick();
        int mine = practice.getCurrentPanel().getQuestion().getQuestionId();
        otherDeviceUploads(account.getAccessToken(), ids.get(ids.get(1) == mine ? 2 : 1));

        int favourites = QuestionDao.countFavorites(), exams = QuestionDao.countExamRecords();
        SyncActivity sync = openSyncFromMenu(main);
        sync.findViewById(R.id.sync_button).performClick();
        TextView title = sync.findViewById(R.id.sync_title_text);
        Steps.until(() -> "同步已完成，快去学习吧".contentEquals(title.getText()));
        assertEquals(String.valueOf(favourites + 1), ((TextView) sync.findViewById(R.id.sync_result_text_favor)).getText().toString());
        assertEquals(String.valueOf(exams + 1), ((TextView) sync.findViewById(R.id.sync_result_text_exam)).getText().toString());
        AppMoreRoutes.SyncData held = AppMoreRoutes.syncStore.get(AppMoreRoutes.account(account.getAccessToken())).get("xiaoche");
        assertEquals("add", held.actions.get("favor|" + mine).getString("action"));
    }

    @Test
    public void aSyncAfterALeftOneStillAppliesTheCloudExam() throws Exception {
        Main main = Steps.main();
        AccountInfo account = logIn();
        AppMoreRoutes.syncStore.clear();
        otherDeviceUploads(account.getAccessToken(), QuestionDatabase.getAllQuestionIds().get(3));
        // the user left an earlier sync midway (the exit dialog cancels it)
        SynchronizationManager.getInstance().cancel();
        int exams = QuestionDao.countExamRecords();
        SyncActivity sync = openSyncFromMenu(main);
        sync.findViewById(R.id.sync_button).performClick();
        TextView title = sync.findViewById(R.id.sync_title_text);
        Steps.until(() -> "同步已完成，快去学习吧".contentEquals(title.getText()));
        assertEquals(exams + 1, QuestionDao.countExamRecords());
    }

    @Test
    public void aTokenEndedByALoginElsewhereAsksToLogInAgain() throws Exception {
        Main main = Steps.main();
        logIn();
        // the same account signs in on another device, which ends this device's token
        java.net.HttpURLConnection other = (java.net.HttpURLConnection) new java.net.URL("http://auth.example/api/open/login.htm").openConnection();
        other.setDoOutput(true);
        other.getOutputStream().write("username=13800000001&password=e10adc3949ba59abbe56e057f20f883e".getBytes());
        assertTrue(new String(other.getInputStream().readAllBytes()).contains("\"success\":true"));
        SyncActivity sync = openSyncFromMenu(main);
        sync.findViewById(R.id.sync_button).performClick();
        Steps.until(() -> "再次同步".contentEquals(((TextView) sync.findViewById(R.id.sync_button)).getText()));
        // another screen's dialog may have come later: the one that says the login has expired
        Steps.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> Steps.find(d.getWindow().getDecorView(), "知道了") != null));
        ShadowDialog.getShownDialogs().stream().map(d -> Steps.find(d.getWindow().getDecorView(), "知道了"))
                .filter(java.util.Objects::nonNull).findFirst().get().performClick();
        Steps.started(sync, ActivitySelectLogin.class);
    }
}
