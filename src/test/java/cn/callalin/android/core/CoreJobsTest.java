package cn.callalin.android.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.call.PhoneCallManager;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.data.CityCodeMapper;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.location.LocationInfo;
import cn.callalin.android.core.message_popup.MessageCenter3;
import cn.callalin.android.core.message_popup.MessageDatabase;
import cn.callalin.android.core.update.UpdateManager;
import cn.callalin.android.core.update.UpdateManager2;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.CoreRoutes;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    private Application app;

    @Before
    public void setUp() {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        AppConfig.init(app);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void remoteConfigIsFetchedStoredAndRead() throws Exception {
        AppConfig.fetchConfigIfNeeded();
        waitFor(() -> AppConfig.getConfigValue("advert_startup_interval") != null);
        assertEquals("120", AppConfig.getConfigValue("advert_startup_interval"));
        assertEquals(120000L, AppConfig.getAdStartupInterval());
    }

    @Test
    public void appUpdateCheckShowsTheServersDialog() throws Exception {
        CoreRoutes.appUpdate = "{\"success\":true,\"data\":{\"version\":\"2.0\",\"title\":\"发现新版本\",\"message\":\"修复问题\","
                + "\"forceupdate\":false,\"action\":{\"ok\":{\"trackurl\":\"\",\"clickurl\":\"http://down.example/app.apk\"},"
                + "\"cancel\":{\"trackurl\":\"\",\"clickurl\":\"\"}}}}";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateManager.getInstance().checkUpdate(activity, false, false);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void manualUpdateCheckSaysTheVersionIsLatest() throws Exception {
        CoreRoutes.appUpdate = "{\"success\":false}";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateManager.getInstance().checkUpdate(activity, true, false);
        waitFor(() -> "当前版本已经是最新版！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dataUpdatePackageIsDownloadedAndUnpacked() throws Exception {
        CoreRoutes.dataUpdate = "0.0.0.2.0.0\n数据更新\nAB\nhttp://api.example/api/open/update/package.zip\n"
                + "http://www.company.example/\n新的数据";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateManager2.getInstance().checkUpdate(activity);
        File notice = new File(app.getFilesDir(), "notice.txt");
        // the file exists as soon as its unpacking begins: wait for its whole text
        waitFor(() -> notice.exists() && "数据已更新".equals(FileUtils.readFile(notice)));
    }

    @Test
    public void messagePopupsAreStoredAndEachShownOnItsLaunch() throws Exception {
        String times = ",\"starttime\":\"2000-01-01 00:00:00\",\"endtime\":\"2099-01-01 00:00:00\",\"expiredtime\":\"2099-01-01 00:00:00\"}";
        CoreRoutes.messages = "{\"success\":true,\"data\":[{\"nid\":\"m1\",\"type\":\"html\",\"showstyle\":\"popup\","
                + "\"title\":\"通知\",\"summary\":\"新题库\",\"content\":{\"data\":\"<p>新题库</p>\"},\"action\":{\"show\":{}}" + times
                + ",{\"nid\":\"n1\",\"type\":\"text\",\"showstyle\":\"notification\",\"title\":\"提醒\",\"content\":{},\"action\":{}" + times
                + ",{\"nid\":\"m2\",\"type\":\"html\",\"showstyle\":\"popup\",\"title\":\"活动\",\"content\":{},\"action\":{}" + times + "]}";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageCenter3.getInstence().doMessage(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, MessageDatabase.getMessageList(1, 20).length());
        assertEquals("通知", MessageDatabase.getTitle("m1"));
        assertTrue(MessageDatabase.hasUnread());
        assertEquals(1, CoreRoutes.messageRecords.size());
        MessageDatabase.markAllRead();
        assertTrue(!MessageDatabase.hasUnread());

        // the next launch shows the other pop-up, past the notification
        Dialog first = ShadowDialog.getLatestDialog();
        MessageCenter3.getInstence().doMessage(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        org.json.JSONArray shown = MessageDatabase.getMessageList(1, 2);
        String nids = shown.getJSONObject(0).getString("nid") + shown.getJSONObject(1).getString("nid");
        assertTrue(nids, "m1m2".equals(nids) || "m2m1".equals(nids));
    }

    @Test
    public void webScreenOpensItsPage() {
        Intent intent = new Intent(app, HTML5WebView.class).putExtra("baseURL", "http://html.example/guide")
                .putExtra("defaultTitle", "学车指南").putExtra("showTopPanel", true);
        HTML5WebView activity = Robolectric.buildActivity(HTML5WebView.class, intent).setup().get();
        WebView page = (WebView) activity.findViewById(IdRes.web_view_bottom);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://html.example/guide"));
        assertEquals("学车指南", ((android.widget.TextView) activity.findViewById(IdRes.top_title)).getText().toString());
    }

    @Test
    public void pageHidesTheToolbarWithoutATimeout() {
        Intent intent = new Intent(app, HTML5WebView.class).putExtra("baseURL", "http://html.example/guide")
                .putExtra(HTML5WebView.INTENT_SHOW_TOOL_BAR, true);
        HTML5WebView activity = Robolectric.buildActivity(HTML5WebView.class, intent).setup().get();
        WebView page = (WebView) activity.findViewById(IdRes.web_view_bottom);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "callalin://page/show?toolbar=false");
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.GONE, activity.findViewById(IdRes.html_tool_bar).getVisibility());
    }

    @Test
    public void callReportIsKeptUntilTheServerTakesIt() throws Exception {
        File records = FileUtils.createInternalFile("failedRecords.txt");
        CoreRoutes.callReply = "busy";
        int before = CoreRoutes.callReports.size();
        PhoneCallManager.getInstance().callPhone("010-1234", "school");
        waitFor(() -> CoreRoutes.callReports.size() > before);
        assertEquals(Intent.ACTION_CALL, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(CoreRoutes.callReports.get(before).contains("phone=0101234"));
        waitFor(() -> FileUtils.readFile(records).contains("phone=0101234"));

        CoreRoutes.callReply = "ok";
        PhoneCallManager.getInstance().retryFailedRecords();
        waitFor(() -> FileUtils.readFile(records).isEmpty());
    }

    @Test
    public void locationNamesTheCityAndItsCode() throws Exception {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.59);
        fix.setLongitude(114.30);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        LocationHelper.startLocation(app);
        LocationInfo info = LocationHelper.getCachedLocation();
        assertNotNull(info);
        assertEquals("武汉市", info.getCity());
        assertEquals("420100", info.getCityCode());
        assertEquals("110000", CityCodeMapper.lookupCode("北京"));
        assertEquals(null, CityCodeMapper.lookupCode("某地"));
        assertEquals("", CityCodeMapper.lookupCode(""));
    }
}
