package cn.callalin.android.jiaxiao;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenranix.jiakao.android.data.MyApplication;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.activity.ApplyActivity;
import cn.callalin.android.jiaxiao.activity.AuthActivity;
import cn.callalin.android.jiaxiao.activity.CoachActivity;
import cn.callalin.android.jiaxiao.activity.CommentActivity;
import cn.callalin.android.jiaxiao.activity.DialogActivity;
import cn.callalin.android.jiaxiao.activity.JiaxiaoMainActivity;
import cn.callalin.android.jiaxiao.activity.SchoolIntroActivity;
import cn.callalin.android.jiaxiao.activity.SelectCity;
import cn.callalin.android.jiaxiao.activity.SubmitCoachActivity;
import cn.callalin.android.jiaxiao.activity.SchoolDetailsActivity;
import cn.callalin.android.jiaxiao.api.HttpRequests;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.ResponseListener;
import cn.callalin.android.jiaxiao.api.SchoolIntroCallback;
import cn.callalin.android.jiaxiao.api.TextCallback;
import cn.callalin.android.jiaxiao.controller.SchoolRankView;
import cn.callalin.android.jiaxiao.dao.DataCache;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;
import cn.callalin.android.jiaxiao.entity.CommentEntity;
import cn.callalin.android.jiaxiao.model.StringPair;
import cn.callalin.android.jiaxiao.storage.CityPrefs;
import cn.callalin.android.jiaxiao.storage.DataHelper;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.AccountType;
import stubserver.CoreRoutes;
import stubserver.JiaxiaoRoutes;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JiaxiaoJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        AppConfig.init(app);
        JiaxiaoRoutes.reset();
        // the cache holds a database of the previous test's application
        Field instance = DataCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        if (!ImageLoader.getInstance().isInited()) {
            ImageCacheManager.initImageLoader(app);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static String toastAfter(View button) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private void logIn(String token) {
        AccountInfo account = new AccountInfo();
        account.setType(AccountType.Callalin);
        account.setAccessToken(token);
        AccountManager.getInstance().saveAccount(account);
        ImageCacheManager.setUserId(token);
    }

    private static Object item(ListView list, int row) {
        return list.getAdapter().getItem(row);
    }

    private static SchoolRankView loadedRanking(Activity activity) throws InterruptedException {
        SchoolRankView rank = new SchoolRankView(activity, "110000", "北京");
        activity.setContentView(rank.getView());
        rank.retry();
        ListView list = rank.getView().findViewById(ViewIds.school_rank_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        return rank;
    }

    @Test
    public void rankingListsTheCitysSchoolsByPraiseThenByPopularity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SchoolRankView rank = loadedRanking(activity);
        ListView list = rank.getView().findViewById(ViewIds.school_rank_list);
        assertEquals("北京海驾驾校", ((SchoolIntroEntity) item(list, 0)).getName());

        ((RadioButton) rank.getView().findViewById(ViewIds.school_rb_hot)).performClick();
        waitFor(() -> "北京公交驾校".equals(((SchoolIntroEntity) item(list, 0)).getName()));
        assertEquals(3, list.getAdapter().getCount() - 1);
    }

    @Test
    public void tappingTheRankingsShareFooterOpensNoSchool() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = loadedRanking(activity).getView().findViewById(ViewIds.school_rank_list);
        list.performItemClick(list, 3, 3);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void addingASchoolChecksTheNameAndHandsItBack() {
        Intent intent = new Intent(app, DialogActivity.class).putExtra("__dialog_extra_dialog_type__", 0);
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        EditText input = dialog.findViewById(R.id.submit_school_input);
        View ok = dialog.findViewById(R.id.button_right);
        String[][] cases = {{"", "请输入驾校名称"}, {"东", "您输入的驾校名称长度不合法"}, {"Star驾校", "驾校名称只能是汉字"}};
        for (String[] c : cases) {
            input.setText(c[0]);
            assertEquals(c[0], c[1], toastAfter(ok));
            assertFalse(dialog.isFinishing());
        }
        input.setText("新星驾校");
        ok.performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals("新星驾校", shadowOf(dialog).getResultIntent().getStringExtra("__dialog_extra_school_name__"));
    }

    @Test
    public void schoolDetailsShowTheSchoolAndCallItsFirstNumber() throws Exception {
        Intent intent = new Intent(app, SchoolDetailsActivity.class)
                .putExtra("__school_extra_id__", 1L).putExtra("__school_extra_code__", "jx001");
        SchoolDetailsActivity activity = Robolectric.buildActivity(SchoolDetailsActivity.class, intent).setup().get();
        TextView tel = activity.findViewById(ViewIds.school_details_tel);
        waitFor(() -> "010-62345678/010-62345679".equals(tel.getText().toString()));
        assertEquals("北京东方驾校", ((TextView) activity.findViewById(ViewIds.school_details_school_name)).getText().toString());
        LinearLayout reviews = activity.findViewById(ViewIds.school_details_comment_content);
        waitFor(() -> reviews.getChildCount() == 2);

        activity.findViewById(ViewIds.school_details_view_call_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView first = dialog.findViewById(ViewIds.phone_num_1);
        assertEquals("010-62345678", first.getText().toString());
        first.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-62345678", call.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theTitleBackButtonFirstClosesTheReviewInput() throws Exception {
        logIn("user-3");
        JiaxiaoRoutes.mySchools.put("user-3", 1L);
        Intent intent = new Intent(app, SchoolDetailsActivity.class)
                .putExtra("__school_extra_id__", 1L).putExtra("__school_extra_code__", "jx001");
        SchoolDetailsActivity activity = Robolectric.buildActivity(SchoolDetailsActivity.class, intent).setup().get();
        TextView tel = activity.findViewById(ViewIds.school_details_tel);
        waitFor(() -> "010-62345678/010-62345679".equals(tel.getText().toString()));
        activity.findViewById(ViewIds.view_input_panel_btn_fabiao).performClick();
        assertTrue(activity.findViewById(ViewIds.view_input_panel_et_msg).hasFocus());

        activity.findViewById(ViewIds.btn_left).performClick();
        assertFalse(activity.isFinishing());
        activity.findViewById(ViewIds.btn_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void postingAReviewChecksTextAndScoresThenSendsIt() throws Exception {
        CommentActivity activity = reviewOf(1L, "北京东方驾校");
        EditText message = activity.findViewById(ViewIds.view_input_panel_et_msg);
        View send = activity.findViewById(ViewIds.view_input_panel_btn_send);

        message.setText("");
        assertEquals("您想说点儿什么？", toastAfter(send));
        message.setText(new String(new char[121]).replace('\0', '好'));
        assertEquals("您最多只能输入120个字", toastAfter(send));
        message.setText("教练认真负责");
        assertEquals("请为您的驾校打分", toastAfter(send));

        LinearLayout grades = activity.findViewById(ViewIds.grade_view_panel);
        for (int i = 0; i < grades.getChildCount(); i++) {
            ((RatingBar) grades.getChildAt(i).findViewById(ViewIds.view_graded_rb_graded_star)).setRating(4 - i);
        }
        send.performClick();
        waitFor(() -> "点评成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = JiaxiaoRoutes.reviews.get(JiaxiaoRoutes.reviews.size() - 1);
        assertEquals("教练认真负责", sent.getString("content"));
        assertEquals("1", sent.getString("topic"));
        assertEquals(4, sent.getIntValue("score1"));
        assertEquals(2, sent.getIntValue("score3"));
    }

    @Test
    public void aReviewOfAnotherSchoolIsSentWithoutStars() throws Exception {
        CommentActivity activity = reviewOf(2L, "北京海驾驾校");
        ((EditText) activity.findViewById(ViewIds.view_input_panel_et_msg)).setText("车有点旧");
        activity.findViewById(ViewIds.view_input_panel_btn_send).performClick();
        waitFor(() -> "点评成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = JiaxiaoRoutes.reviews.get(JiaxiaoRoutes.reviews.size() - 1);
        assertEquals("2", sent.getString("topic"));
        assertEquals(0, sent.getIntValue("score1"));
    }

    /** The review screen of a school as loaded from the server, for a user whose own school is school 1. */
    private CommentActivity reviewOf(long schoolId, String name) throws Exception {
        logIn("user-3");
        JiaxiaoRoutes.mySchools.put("user-3", 1L);
        CityPrefs.setCityTimestamp(1);
        Intent intent = new Intent(app, CommentActivity.class).putExtra("__jiaxiao_extra_comment_type__", 0)
                .putExtra("__jiaxiao_extra_id__", schoolId);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        TextView schoolName = activity.findViewById(R.id.comment_school_name);
        waitFor(() -> name.equals(schoolName.getText().toString()));
        return activity;
    }

    @Test
    public void reviewsListNewestFirstAndALikeIsSentOnce() throws Exception {
        logIn("user-1");
        Intent intent = new Intent(app, CommentActivity.class).putExtra("__jiaxiao_extra_comment_type__", 0)
                .putExtra("__jiaxiao_extra_id__", 1L);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.comment_list);
        int headers = list.getHeaderViewsCount();
        waitFor(() -> list.getAdapter().getCount() == headers + 2 + 1);
        CommentEntity newest = (CommentEntity) item(list, headers);
        assertEquals("报名流程很快", newest.getContent());

        ListAdapter adapter = list.getAdapter();
        View heart = adapter.getView(headers, null, list).findViewById(ViewIds.item_list_heart);
        heart.performClick();
        waitFor(() -> JiaxiaoRoutes.reviews.get(1).getIntValue("zanCount") == 1);
        assertNotNull(DataCache.getInstance().getZan("user-1", newest.getDianpingId()));
        adapter.getView(headers, null, list).findViewById(ViewIds.item_list_heart).performClick();
        Thread.sleep(200);
        assertEquals(1, JiaxiaoRoutes.reviews.get(1).getIntValue("zanCount"));
    }

    @Test
    public void coachesAreListedByInitialAndAReviewOfOneIsSent() throws Exception {
        Intent intent = new Intent(app, CoachActivity.class).putExtra("__extra_school_id__", 1L)
                .putExtra("__extra_school_name__", "北京东方驾校");
        CoachActivity activity = Robolectric.buildActivity(CoachActivity.class, intent).setup().get();
        ListView list = activity.findViewById(ViewIds.lv_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View sideBar = activity.findViewById(ViewIds.sidebar);
        assertEquals(View.VISIBLE, sideBar.getVisibility());

        sideBar.layout(0, 0, 20, 270);
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 225, 0));
        assertEquals("W", ((TextView) activity.findViewById(ViewIds.tv_dialog)).getText().toString());

        list.performItemClick(list, 2, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("__jiaxiao_extra_comment_type__", 0));
        assertEquals(13L, next.getLongExtra("__jiaxiao_extra_id__", 0));

        CommentActivity review = Robolectric.buildActivity(CommentActivity.class, next).setup().get();
        ((EditText) review.findViewById(ViewIds.view_input_panel_et_msg)).setText("讲解清楚");
        review.findViewById(ViewIds.view_input_panel_btn_send).performClick();
        waitFor(() -> "点评成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = JiaxiaoRoutes.reviews.get(JiaxiaoRoutes.reviews.size() - 1);
        assertEquals("讲解清楚", sent.getString("content"));
        assertEquals("13", sent.getString("topic"));
    }

    @Test
    public void aCoachWithoutAnInitialIsListedToo() throws Exception {
        JSONObject coach = (JSONObject) JiaxiaoRoutes.coaches.get(1L).get(0).clone();
        coach.remove("firstLetter");
        JiaxiaoRoutes.coaches.get(1L).add(coach);
        Intent intent = new Intent(app, CoachActivity.class).putExtra("__extra_school_id__", 1L);
        CoachActivity activity = Robolectric.buildActivity(CoachActivity.class, intent).setup().get();
        ListView list = activity.findViewById(ViewIds.lv_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        for (int i = 0; i < 4; i++) {
            list.getAdapter().getView(i, null, list);
        }
    }

    @Test
    public void suggestingAMissingCoachSendsNameSubjectAndGender() throws Exception {
        Intent intent = new Intent(app, CoachActivity.class).putExtra("__extra_school_id__", 1L);
        CoachActivity coaches = Robolectric.buildActivity(CoachActivity.class, intent).setup().get();
        coaches.findViewById(ViewIds.select_coach_btn_submit).performClick();
        Intent open = shadowOf(coaches).getNextStartedActivity();
        assertEquals(SubmitCoachActivity.class.getName(), open.getComponent().getClassName());

        SubmitCoachActivity activity = Robolectric.buildActivity(SubmitCoachActivity.class, open).setup().get();
        View submit = activity.findViewById(ViewIds.btn_right);
        assertEquals("请输入教练姓名", toastAfter(submit));
        ((EditText) activity.findViewById(ViewIds.submit_coach_name)).setText("赵六");
        activity.findViewById(ViewIds.submit_coach_female).performClick();
        activity.findViewById(ViewIds.submit_coach_lilun).performClick();
        assertFalse(((RadioButton) activity.findViewById(ViewIds.submit_coach_male)).isChecked());
        submit.performClick();
        waitFor(() -> !JiaxiaoRoutes.coachSubmissions.isEmpty() && activity.isFinishing());
        Map<String, String> sent = JiaxiaoRoutes.coachSubmissions.get(0);
        assertEquals("赵六", sent.get("name"));
        assertEquals("理论", sent.get("type"));
        assertEquals("女", sent.get("gander"));
        assertEquals("1", sent.get("jiaxiaoId"));
    }

    @Test
    public void signingUpChecksNameAndPhoneThenSendsTheForm() throws Exception {
        Intent intent = new Intent(app, ApplyActivity.class).putExtra("__extra_school_id__", 1L)
                .putExtra("__extra_course_id__", 101L);
        ApplyActivity activity = Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
        EditText name = activity.findViewById(ViewIds.apply_name);
        EditText phone = activity.findViewById(ViewIds.apply_phone);
        View submit = activity.findViewById(ViewIds.btn_right);
        assertTrue(submit.isShown() && submit.getWidth() > 0);
        String[][] cases = {{"张三丰大侠", "13800001111", "姓名不能超过四个汉字"}, {"Tom", "13800001111", "姓名只能输入汉字"},
                {"张三", "", "请输入手机号码"}, {"张三", "1380000", "请输入正确的手机号"}};
        for (String[] c : cases) {
            name.setText(c[0]);
            phone.setText(c[1]);
            assertEquals(c[2], toastAfter(submit));
        }
        assertTrue(JiaxiaoRoutes.signUps.isEmpty());

        name.setText("张三");
        phone.setText("13800001111");
        submit.performClick();
        waitFor(() -> !JiaxiaoRoutes.signUps.isEmpty() && activity.isFinishing());
        Map<String, String> form = JiaxiaoRoutes.signUps.get(0);
        assertEquals("张三", form.get("name"));
        assertEquals("13800001111", form.get("phone"));
        assertEquals("1", form.get("jiaxiaoId"));
        assertEquals("101", form.get("jiaxiaoCourseId"));
    }

    @Test
    public void verificationAsksForAQqNumberAndSendsIt() throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.findViewById(ViewIds.auth_btn_auth).performClick();
        Intent ask = shadowOf(auth).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), ask.getComponent().getClassName());

        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, ask).setup().get();
        EditText qq = dialog.findViewById(R.id.submit_school_input);
        View submit = dialog.findViewById(R.id.dialog_auth_submit);
        qq.setText("");
        assertEquals("请输入您的QQ号", toastAfter(submit));
        qq.setText("1234");
        assertEquals("请输入正确的QQ号", toastAfter(submit));
        qq.setText("87654321");
        submit.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());

        shadowOf(auth).receiveResult(ask, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        waitFor(() -> "提交成功，请耐心等待工作人员与您联系".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("87654321", JiaxiaoRoutes.authRequests.get(0).get("qq"));
    }

    @Test
    public void settingMySchoolStoresItAndTheSummaryIsRead() throws Exception {
        logIn("user-2");
        AtomicReference<String> result = new AtomicReference<>();
        JiaxiaoApi.setMyJiaxiao(2, new TextCallback() {
            @Override
            public void onNoNetwork() {
            }

            @Override
            public void onError(String error) {
                result.set(error);
            }

            @Override
            public void onSuccess(String data) {
                result.set(data);
            }
        });
        assertEquals("true", result.get());
        assertEquals(2L, CityPrefs.getSchoolId());
        assertEquals(Long.valueOf(2), JiaxiaoRoutes.mySchools.get("user-2"));

        AtomicReference<SchoolIntroEntity> intro = new AtomicReference<>();
        JiaxiaoApi.getSchoolIntro(3, new SchoolIntroCallback() {
            @Override
            public void onNoNetwork() {
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onSchoolIntro(SchoolIntroEntity schoolIntro) {
                intro.set(schoolIntro);
            }
        });
        assertEquals("北京公交驾校", intro.get().getName());
    }

    @Test
    public void aGetIsSentWithoutParametersOrWithReservedCharactersInAValue() {
        AtomicReference<String> result = new AtomicReference<>();
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onNoNetwork() {
            }

            @Override
            public void onError(String err) {
                result.set(err);
            }

            @Override
            public void onData(String data, int page, int total) {
                result.set(data);
            }
        };
        HttpRequests.requestGet("http://school-api.example/api/open/v2/jiaxiao-rank/list.htm", null, listener);
        assertEquals("[]", result.get());
        HttpRequests.requestCommunityGet("http://media-api.example/api/open/jiaxiao-live-show/preview-images.htm",
                new ArrayList<>(), listener);
        assertEquals("没有直播", result.get());

        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("topic", "A&B=C D"));
        HttpRequests.requestGet("http://school-api.example/api/open/v2/jiaxiao-rank/list.htm", params, listener);
        assertEquals("[]", result.get());
        assertTrue(JiaxiaoRoutes.requests.get(JiaxiaoRoutes.requests.size() - 1).contains("{topic=A&B=C D, authToken="));
    }

    @Test
    public void aStreamIsSavedIntoAFolderNotYetMade() throws Exception {
        File dir = new File(app.getCacheDir(), "new/images");
        DataHelper.saveToFile(new ByteArrayInputStream("png".getBytes()), dir.getPath(), "a.png");
        assertEquals("png", new String(Files.readAllBytes(new File(dir, "a.png").toPath())));
    }

    @Test
    public void anImageUrlWithoutTheMediumSizeFallsBackToTheOriginal() {
        assertEquals("http://x.example/o.png", DataHelper.getJsonValue("{\"original\":\"http://x.example/o.png\"}", "medium"));
    }

    private JiaxiaoMainActivity openSchoolList() throws Exception {
        Intent intent = new Intent(app, JiaxiaoMainActivity.class)
                .putExtra("extra_city_code", "110000").putExtra("extra_city_name", "北京");
        JiaxiaoMainActivity activity = Robolectric.buildActivity(JiaxiaoMainActivity.class, intent).setup().get();
        ListView list = activity.findViewById(ViewIds.school_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3 + 1);
        return activity;
    }

    private static String firstSchool(ListView list) {
        Object first = list.getAdapter().getCount() > 0 ? item(list, 0) : null;
        return first instanceof SchoolIntroEntity ? ((SchoolIntroEntity) first).getName() : null;
    }

    @Test
    public void schoolListShowsTheCitysSchoolsSortedAndFilteredByArea() throws Exception {
        JiaxiaoMainActivity activity = openSchoolList();
        ListView list = activity.findViewById(ViewIds.school_list);
        assertEquals("北京东方驾校", firstSchool(list));

        ((CheckBox) activity.findViewById(ViewIds.school_rb_auto_sort)).performClick();
        waitFor(() -> "北京海驾驾校".equals(firstSchool(list)));
        assertTrue(JiaxiaoRoutes.requests.get(JiaxiaoRoutes.requests.size() - 1).contains("sortType=1"));

        CheckBox areaButton = activity.findViewById(ViewIds.school_rb_area);
        areaButton.performClick();
        ListView areas = activity.findViewById(ViewIds.view_popwin_area_list);
        assertEquals("海淀区", ((StringPair) areas.getAdapter().getItem(3)).getSecond());
        areas.performItemClick(areas, 3, 0);
        waitFor(() -> list.getAdapter().getCount() == 2 + 1 && "北京东方驾校".equals(firstSchool(list)));
        assertEquals("海淀区", areaButton.getText().toString());
        assertEquals(View.GONE, areas.getVisibility());

        list.performItemClick(list, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3L, next.getLongExtra("__school_extra_id__", 0));
    }

    @Test
    public void searchNeedsAKeywordAndListsTheMatchingSchools() throws Exception {
        JiaxiaoMainActivity activity = openSchoolList();
        activity.findViewById(ViewIds.ibtn_right).performClick();
        int sent = JiaxiaoRoutes.requests.size();
        assertEquals("", toastAfter(activity.findViewById(ViewIds.btn_search)));
        Thread.sleep(100);
        assertEquals(sent, JiaxiaoRoutes.requests.size());

        ((EditText) activity.findViewById(ViewIds.search_area_edit_text)).setText("海驾");
        activity.findViewById(ViewIds.btn_search).performClick();
        ListView results = activity.findViewById(ViewIds.jiaxiao_main_school_list);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        assertEquals("北京海驾驾校", firstSchool(results));
        assertEquals(View.VISIBLE, results.getVisibility());

        results.performItemClick(results, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolIntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void choosingAnotherCityReloadsTheListAndRanking() throws Exception {
        String appCity = MyApplication.getInstance().getSettings().getCityCode();
        JiaxiaoMainActivity activity = openSchoolList();
        activity.findViewById(ViewIds.btn_left2).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCity.class.getName(), pick.getComponent().getClassName());
        SelectCity picker = Robolectric.buildActivity(SelectCity.class, pick).setup().get();
        ListView cities = picker.findViewById(ViewIds.lv_listview);
        assertEquals("上海", item(cities, 1));
        cities.performItemClick(cities, 1, 0);
        assertTrue(picker.isFinishing());

        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ListView list = activity.findViewById(ViewIds.school_list);
        waitFor(() -> list.getAdapter().getCount() == 1 + 1 && "上海浦东驾校".equals(firstSchool(list)));
        assertEquals("上海", ((TextView) activity.findViewById(ViewIds.btn_left2)).getText().toString());
        activity.findViewById(ViewIds.jiaxiao_btn_jiaxiao_rank).performClick();
        ListView rank = activity.findViewById(ViewIds.school_rank_list);
        waitFor(() -> rank.getAdapter() != null && "上海浦东驾校".equals(firstSchool(rank)));
        assertEquals(appCity, MyApplication.getInstance().getSettings().getCityCode());
    }

    @Test
    public void aSchoolAddedThroughTheDialogIsSentAndListed() throws Exception {
        JiaxiaoMainActivity activity = openSchoolList();
        activity.findViewById(ViewIds.jiaxiao_main_btn_add_school).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), ask.getComponent().getClassName());

        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("__dialog_extra_school_name__", "新星驾校"));
        ListView list = activity.findViewById(ViewIds.school_list);
        waitFor(() -> list.getAdapter().getCount() == 4 + 1);
        assertEquals("新星驾校", ((SchoolIntroEntity) item(list, 3)).getName());
    }

    @Test
    public void commentTabOpensMySchoolsReviewsOrOffersToAddTheSchool() throws Exception {
        JiaxiaoMainActivity activity = openSchoolList();
        activity.findViewById(ViewIds.jiaxiao_btn_jiaxiao_comment).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_btn_ok));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        CityPrefs.setCityTimestamp(2);
        activity.findViewById(ViewIds.jiaxiao_btn_jiaxiao_comment).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2L, next.getLongExtra("__jiaxiao_extra_id__", 0));
    }

    @Test
    public void signUpOffersTabShowsTheCitysOfferPage() throws Exception {
        Field configData = AppConfig.class.getDeclaredField("configData");
        configData.setAccessible(true);
        String config = CoreRoutes.config;
        try {
            configData.set(null, null);
            CoreRoutes.config = "{\"success\":true,\"cacheTime\":3600,\"checkTime\":3600,\"data\":{\"jiakao_show_baoming\":"
                    + "\"{\\\"baoming_url\\\":\\\"http://html.example/baoming?city={cityCode}\\\",\\\"baoming_citys\\\":[\\\"北京\\\"]}\"}}";
            AppConfig.fetchConfigIfNeeded();
            int[] polls = {0};
            waitFor(() -> {
                // The start-up fetch may store the old config after this one: read afresh, fetch again now and then.
                try {
                    configData.set(null, null);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
                if (AppConfig.getConfigValue("jiakao_show_baoming") != null) return true;
                if (++polls[0] % 20 == 0) {
                    app.getSharedPreferences("config_data.db", 0).edit().putLong("config_check_time", 0).commit();
                    AppConfig.fetchConfigIfNeeded();
                }
                return false;
            });
            JiaxiaoMainActivity activity = openSchoolList();
            View tab = activity.findViewById(ViewIds.jiaxiao_btn_baoming_youhui);
            assertEquals(View.VISIBLE, tab.getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(ViewIds.baoming_youhui_red_point).getVisibility());

            tab.performClick();
            assertEquals(View.GONE, activity.findViewById(ViewIds.baoming_youhui_red_point).getVisibility());
            assertTrue(CityPrefs.getBaomingYouhuiClickTime() > 0);
            ViewGroup content = activity.findViewById(ViewIds.jiaxiao_main_content);
            WebView page = (WebView) content.getChildAt(3);
            String url = shadowOf(page).getLastLoadedUrl();
            assertTrue(url, url.startsWith("http://html.example/baoming?city=110000#_appinfo={"));
        } finally {
            CoreRoutes.config = config;
            configData.set(null, null);
        }
    }
}
