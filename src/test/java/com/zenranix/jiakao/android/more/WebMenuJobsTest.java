package com.zenranix.jiakao.android.more;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import cn.callalin.android.community.activity.MessageActivity;
import cn.callalin.android.community.activity.MyFavorActivity;
import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.download.DownloadManager;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.feedback.FeedbackActivity;
import cn.callalin.android.feedback.FeedbackConfig;
import cn.callalin.android.share.ViewIdRes;
import cn.callalin.android.share.auth.account.activity.ActivityLogin;
import cn.callalin.android.share.auth.account.activity.ActivitySelectLogin;

import com.xue.xi.jkbt.R;
import com.zenranix.jiakao.android.ExamSummary;
import com.zenranix.jiakao.android.Main;
import com.zenranix.jiakao.android.MyWebView;
import com.zenranix.jiakao.android.SubjectActivity;
import com.zenranix.jiakao.android.controller.MainControllerHolder;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.data.QuestionDataList;
import com.zenranix.jiakao.android.utils.SubjectUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.CoreRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8, 35, 39, 45, 48 and 49: the letter, the menu's links, the promo and other web pages, sharing the app, the legacy video pack. */
@RunWith(RobolectricTestRunner.class)
public class WebMenuJobsTest {
    private static final String DEFAULT_CONFIG = CoreRoutes.config;

    /** A web view whose pages finish loading at once, as on a device: its client hears the page finish. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        @Implementation
        protected void loadUrl(String url) {
            performSuccessfulPageLoadClientCallbacks();
            super.loadUrl(url);
        }
    }

    @After
    public void tearDown() throws Exception {
        CoreRoutes.config = DEFAULT_CONFIG;
        cachedConfig(null);
    }

    private static void cachedConfig(Object value) throws Exception {
        java.lang.reflect.Field cached = AppConfig.class.getDeclaredField("configData");
        cached.setAccessible(true);
        cached.set(null, value);
    }

    /** The remote config the replacement server hands out, fetched as at the app's start. */
    private static void config(String key, String value) throws Exception {
        Steps.start();
        CoreRoutes.config = "{\"success\":true,\"cacheTime\":3600,\"checkTime\":3600,\"data\":{\"" + key + "\":"
                + org.json.JSONObject.quote(value) + "}}";
        MyApplication.getInstance().getSharedPreferences("config_data.db", 0).edit().clear().commit();
        AppConfig.fetchConfigIfNeeded();
        Steps.until(() -> MyApplication.getInstance().getSharedPreferences("config_data.db", 0).getString("config_key", "").contains(key));
        cachedConfig(null);
        assertNotNull(AppConfig.getConfigValue(key)); // read now: a late answer to the start's own fetch changes nothing
    }

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Whether the app has started this screen next (the screens started before it are passed over). */
    private static boolean opened(Class<?> type) {
        for (Intent next; (next = shadowOf(MyApplication.getInstance()).peekNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return true;
            shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        }
        return false;
    }

    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    @Config(shadows = LoadingWebView.class)
    public void letterShowsOnItsDayAndOpensOnATap() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        config("jiakao_show_leter", "[{\"show_days\":[\"" + today + "\"],\"invalid_citys\":[\"上海\"],\"leter\":\"1\"}]");
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.59);
        fix.setLongitude(114.30);
        shadowOf((LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        AppConfig.incrementLaunchCount(); // an earlier start: the letter waits for the second
        Steps.main();
        Steps.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog letter = ShadowDialog.getLatestDialog();
        assertTrue(letter.isShowing());

        // the envelope opens into the letter page
        first(letter.getWindow().getDecorView(), android.widget.ImageView.class).performClick();
        WebView page = first(letter.getWindow().getDecorView(), WebView.class);
        assertEquals("file:///android_asset/data/letter1/letter.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(FileUtils.readAsset("data/letter1/letter.html").length() > 0);
        assertTrue(MyApplication.getInstance().getSharedPreferences("new_questions_first_login", 0).getBoolean("is_letter_clicked_1", false));
    }

    @Test
    public void menuOpensMessagesAfterLoginFavouritesFeedbackAndTheMarket() throws Exception {
        Main main = Steps.main();
        MyApplication app = MyApplication.getInstance();
        // messages need an account: the login comes first, the messages after it
        Steps.menu(R.id.main_user_center_message).performClick();
        Steps.started(main, ActivitySelectLogin.class);
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class, new Intent().putExtra("is_login", true)).setup().get();
        ((EditText) login.findViewById(ViewIdRes.et_account)).setText("13800000001");
        ((EditText) login.findViewById(ViewIdRes.et_pass_word)).setText("123456");
        login.findViewById(ViewIdRes.btn_click).performClick();
        Steps.until(() -> opened(MessageActivity.class));
        Steps.started(main, MessageActivity.class);

        Steps.menu(R.id.main_user_center_favor).performClick();
        Steps.started(main, MyFavorActivity.class);
        Steps.menu(R.id.main_user_center_feedback).performClick();
        Steps.started(main, FeedbackActivity.class);
        assertEquals("yijianfankui", FeedbackConfig.getInstance().buildParams().get("category"));

        // rating: without a market app the phone says so; with one, the market opens on this app
        shadowOf(app).checkActivities(true);
        Steps.menu(R.id.main_user_center_good_app).performClick();
        assertEquals("当前手机不支持应用市场！", ShadowToast.getTextOfLatestToast());
        Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.market";
        store.activityInfo.name = "com.example.market.Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        Steps.menu(R.id.main_user_center_good_app).performClick();
        assertEquals(market.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void promoPagesComeFromTheRemoteConfig() throws Exception {
        config("appmain_slideview_list", "[{\"title\":\"活动\",\"url\":\"http://html.example/promo\"}]");
        Main main = Steps.main();
        @SuppressWarnings("unchecked")
        List<View> pages = (List<View>) field(MainControllerHolder.mainController, "pageViews");
        assertEquals(2, pages.size());
        WebView promo = pages.get(1).findViewById(R.id.main_web_view);
        ShadowWebView web = shadowOf(promo);
        assertTrue(web.getLastLoadedUrl().startsWith("http://html.example/promo#_appinfo="));
        assertSame(MainControllerHolder.mainController, web.getJavascriptInterface("mcwebcore"));

        // offline the page shows the app's error page; the refresh button loads the promo again
        web.getWebViewClient().onReceivedError(promo, -2, "offline", web.getLastLoadedUrl());
        assertEquals("file:///android_asset/data/error_page/error.htm", web.getLastLoadedUrl());
        assertTrue(FileUtils.readAsset("data/error_page/error.htm").length() > 0);
        pages.get(1).findViewById(R.id.webview_btn_refresh).performClick();
        assertTrue(web.getLastLoadedUrl().startsWith("http://html.example/promo"));

        // the home has no page title: the promo tabs show, and back on the promo page returns to the first page
        assertTrue(main.findViewById(R.id.main_top_scroll).isShown());
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) field(MainControllerHolder.mainController, "mainPager");
        pager.setCurrentItem(1);
        main.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void topBarHoldsATabPerPageThatOpensAndMarksIt() throws Exception {
        config("appmain_slideview_list", "[{\"title\":\"活动\",\"url\":\"http://html.example/a\"},{\"title\":\"优惠\",\"url\":\"http://html.example/b\"}]");
        Main main = Steps.main();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) field(MainControllerHolder.mainController, "mainPager");
        View bar = main.findViewById(R.id.main_top_scroll);
        String[] titles = {"驾考宝典", "活动", "优惠"};
        for (String title : titles) {
            Steps.assertWhollyOnScreen(title, Steps.find(bar, title));
        }
        int[] tapped = {2, 0};
        for (int page : tapped) {
            ((View) Steps.find(bar, titles[page]).getParent()).performClick();
            Steps.idle();
            assertEquals(page, pager.getCurrentItem());
            for (int i = 0; i < titles.length; i++) {
                android.widget.TextView text = (android.widget.TextView) Steps.find(bar, titles[i]);
                boolean marked = ((View) text.getParent()).findViewById(R.id.main_title_line).getVisibility() == View.VISIBLE;
                assertEquals(titles[i], i == page, marked);
                assertEquals(titles[i], i == page, text.getCurrentTextColor() == 0xFFFFFFFF);
            }
        }
    }

    @Test
    public void webPageSharesTheAppAndHandsDownloadsOn() throws Exception {
        Steps.start();
        Intent intent = new Intent().putExtra("__intent_url__", "http://html.example/page").putExtra("__intent_title__", "页面");
        intent.setClassName("com.xue.xi.jkbt", MyWebView.class.getName());
        MyWebView page = Robolectric.buildActivity(MyWebView.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://html.example/page", shadowOf(web).getLastLoadedUrl());

        // share: the share sheet, then a channel shares the app's text
        page.findViewById(R.id.top_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(cn.callalin.android.share.ViewIdRes.share_qq_friend).performClick();
        Steps.until(() -> shadowOf(MyApplication.getInstance()).getBroadcastIntents().stream()
                .anyMatch(b -> "intent_html_share_success".equals(b.getAction())));

        // a download link goes to the phone's browser
        shadowOf(web).getDownloadListener().onDownloadStart("http://down.example/files/a.apk", "", "", "application/octet-stream", 20000);
        assertEquals("http://down.example/files/a.apk", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void legacyVideoPackDownloadsAndUnpacks() throws Exception {
        Steps.start();
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // it unpacks on the SD card
        Intent intent = new Intent().putExtra(SubjectActivity.INTENT_LIST_TYPE, SubjectActivity.LIST_TYPE_SUBJECT_THREE);
        intent.setClassName("com.xue.xi.jkbt", SubjectActivity.class.getName());
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        subject.findViewById(R.id.list_image).performClick();
        assertTrue(Steps.started(subject, HTML5WebView.class).getStringExtra("baseURL").startsWith("http://down.example/download.ashx?product="));

        subject.findViewById(R.id.download_image).performClick();
        File video = new File(SubjectUtils.getVideoCacheDir(SubjectUtils.VideoType.SUBJECT_THREE_VIDEO), "video/kaoshishuoming.mp4");
        Steps.until(() -> video.exists() && MyApplication.getInstance().getSettings().getKemu3Url() == null);
        assertTrue(new File(video.getParentFile().getParentFile(), "subject_3/subject_3_video.txt").exists());
        Steps.until(() -> subject.findViewById(R.id.list_top_panel).getVisibility() == View.GONE); // the page shows the pack as done
        assertEquals("下载完成！正在解压...", ShadowToast.getTextOfLatestToast());
        // the download manager lives as long as the process: later tests download this pack afresh
        DownloadManager.getInstance().deleteTask("http://res.videoservice.example/files/kemusan-1.zip");
    }

    @Test
    public void subjectPageShowsItsWebViewWhenThePageAsks() throws Exception {
        Steps.start();
        Intent intent = new Intent().putExtra(SubjectActivity.INTENT_LIST_TYPE, SubjectActivity.LIST_TYPE_SUBJECT_TWO);
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        WebView web = new WebView(subject);
        web.setVisibility(View.GONE);
        java.lang.reflect.Constructor<?> make = Class.forName("com.zenranix.jiakao.android.SubjectWebChromeClient")
                .getDeclaredConstructor(SubjectActivity.class, WebView.class);
        make.setAccessible(true);
        android.webkit.WebChromeClient client = (android.webkit.WebChromeClient) make.newInstance(subject, web);
        // the page's bridge call runs on a worker thread; the views change on the UI thread
        client.onJsPrompt(web, "", "invoke", "callalin://jiakao/show", new android.webkit.JsPromptResult(r -> { }));
        Steps.until(() -> web.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, subject.findViewById(R.id.list_image).getVisibility());
    }

    @Test
    public void unansweredQuestionsGridReturnsTheTappedOne() {
        Steps.start();
        List<Question> questions = new ArrayList<Question>();
        for (int id = 800001; id <= 800004; id++) questions.add(new Question(id));
        Intent intent = new Intent().putExtra("__question_data_list__", new QuestionDataList(questions));
        intent.setClassName("com.xue.xi.jkbt", ExamSummary.class.getName());
        ExamSummary summary = Robolectric.buildActivity(ExamSummary.class, intent).setup().get();
        GridView grid = summary.findViewById(R.id.exam_summary_grid);
        assertEquals(4, grid.getAdapter().getCount());
        Steps.tapRow(grid, 3);
        assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
        assertEquals(3, shadowOf(summary).getResultIntent().getIntExtra("__question_index__", -1));
        assertTrue(summary.isFinishing());
    }
}
