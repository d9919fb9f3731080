package com.zenranix.jiakao.android.more;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.xue.xi.jkbt.R;
import com.zenranix.jiakao.android.Exam1;
import com.zenranix.jiakao.android.Main;
import com.zenranix.jiakao.android.More;
import com.zenranix.jiakao.android.SelectCity;
import com.zenranix.jiakao.android.SelectCityNew;
import com.zenranix.jiakao.android.SelectDriveSchool;
import com.zenranix.jiakao.android.UserCenter;
import com.zenranix.jiakao.android.UserInfo;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.activity.SchoolDetailsActivity;
import cn.callalin.android.share.ViewIdRes;
import cn.callalin.android.share.auth.account.api.AccountActions;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.account.activity.ActivityAccount;
import cn.callalin.android.share.auth.account.activity.ActivityLogin;
import cn.callalin.android.share.auth.account.activity.ActivitySelectLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 40, 42 and 43 from the left menu: log in and the profile, city then school, my school. */
@RunWith(RobolectricTestRunner.class)
public class AccountCityJobsTest {

    /** Taps the view with no network and gives the toast it shows. */
    private static String toastOffline(View view) {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        view.performClick();
        Steps.idle();
        shadowOf(cm).setActiveNetworkInfo(network);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logInSeeTheProfileEditItAndLogOut() throws Exception {
        Main main = Steps.main();
        assertEquals("当前无网络，登录失败！", toastOffline(Steps.menu(R.id.main_user_center_account)));

        Steps.menu(R.id.main_user_center_account).performClick();
        ActivitySelectLogin select = Steps.open(main, ActivitySelectLogin.class);
        select.findViewById(ViewIdRes.btn_phone).performClick();
        ActivityLogin login = Steps.open(select, ActivityLogin.class);
        ((EditText) login.findViewById(ViewIdRes.et_account)).setText("13800000001");
        ((EditText) login.findViewById(ViewIdRes.et_pass_word)).setText("123456");
        login.findViewById(ViewIdRes.btn_click).performClick();
        Steps.until(() -> AccountManager.getInstance().getCurrentAccount() != null);
        Steps.until(() -> "学车的小王".contentEquals(((TextView) Steps.menu(R.id.main_user_center_nick_name)).getText()));
        assertEquals("学车的小王", MyApplication.getInstance().getSettings().getNickname());

        Steps.menu(R.id.main_user_center_account).performClick();
        UserCenter center = Steps.open(main, UserCenter.class);
        assertEquals("学车的小王", ((TextView) center.findViewById(R.id.user_name)).getText().toString());
        assertEquals("目前没有考试成绩", ((TextView) center.findViewById(R.id.user_center_ke1_best_exam_text)).getText().toString());
        center.findViewById(R.id.user_center_ke1_exam).performClick();
        Steps.started(center, Exam1.class);
        AccountManager.getInstance().getCurrentAccount().setGender("Female");   // the exam page shows the account's gender
        Exam1 exam = Robolectric.buildActivity(Exam1.class).setup().get();
        assertEquals(R.drawable.jiakao_icon_kaoshijilu_girl,
                shadowOf(((android.widget.ImageView) exam.findViewById(R.id.exam_user_gender)).getDrawable()).getCreatedFromResId());
        center.findViewById(R.id.btn_edit).performClick();
        Steps.started(center, ActivityAccount.class);
        center.findViewById(R.id.user_center_edit_btn).performClick();   // hidden, but wired to UserInfo
        UserInfo info = Steps.open(center, UserInfo.class);
        info.findViewById(R.id.user_info_nickname_line).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nickname_edit)).setText(" ");
        dialog.findViewById(R.id.btn_ok).performClick();
        Steps.idle();
        assertEquals("考生姓名不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.nickname_edit)).setText("小李");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("小李", MyApplication.getInstance().getSettings().getNickname());

        Steps.menu(R.id.main_user_center_setting).performClick();
        More more = Steps.open(main, More.class);
        more.findViewById(R.id.option_logout).performClick();
        Steps.idle();
        assertNull(AccountManager.getInstance().getCurrentAccount());
        assertTrue(more.isFinishing());
        assertEquals("立即登录\n同步云端学习进度", ((TextView) Steps.menu(R.id.main_user_center_nick_name)).getText().toString());
    }

    @Test
    public void pickACityThenADrivingSchool() throws Exception {
        android.location.Location fix = new android.location.Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        shadowOf((LocationManager) Steps.start().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Main main = Steps.main();
        AccountActions.login("13800000001", "123456", null);
        Steps.until(() -> AccountManager.getInstance().getCurrentAccount() != null);
        Steps.menu(R.id.main_user_center_school).performClick();
        SelectCityNew cities = Steps.open(main, SelectCityNew.class);
        // the located city heads the list; locating again asks to take it
        assertEquals("广州市", ((TextView) cities.findViewById(R.id.locate_result_text)).getText().toString());
        cities.findViewById(R.id.auto_locate).performClick();
        Steps.tapInDialog("确定");
        assertEquals("440100", Steps.started(cities, SelectDriveSchool.class).getStringExtra("city_code"));

        tapRow(cities, "北京");   // a city of its own
        SelectDriveSchool schools = Steps.open(cities, SelectDriveSchool.class);
        ListView list = schools.findViewById(R.id.my_list);
        assertEquals(4, list.getAdapter().getCount());   // 未报考驾校 and the city's schools

        schools.findViewById(R.id.add_new_school).performClick();
        Steps.find(schools.getWindow().getDecorView(), "确认").performClick();
        Steps.idle();
        assertEquals("驾校名称不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) schools.findViewById(R.id.select_auto_text)).setText("海驾");
        assertEquals(1, list.getAdapter().getCount());
        Steps.tapRow(list, 0);
        // back to the one home screen, which shows the choice and the school service's answer for it
        assertSame(main, Steps.backToMain(main, Steps.started(schools, Main.class)));
        assertTrue(schools.isFinishing());
        assertTrue(cities.isFinishing());
        UserSettings settings = MyApplication.getInstance().getSettings();
        assertEquals("北京", settings.getCity());
        assertEquals("110000", settings.getCityCode());
        assertEquals(10002, settings.getSchoolId());
        assertEquals("北京-北京海驾驾校", ((TextView) Steps.menu(R.id.menu_school_name)).getText().toString());
        Steps.until(() -> "北京海驾驾校".contentEquals(((TextView) Steps.menu(R.id.school_name)).getText()));
    }

    @Test
    public void withoutAPositionTheCityLookupTakesTheUsersCity() throws Exception {
        java.lang.reflect.Field last = cn.callalin.android.core.location.LocationHelper.class.getDeclaredField("lastLocation");
        last.setAccessible(true);
        last.set(null, null);   // no position left over from other tests
        Main main = Steps.main();
        Steps.menu(R.id.main_user_center_school).performClick();
        SelectCityNew cities = Steps.open(main, SelectCityNew.class);
        cities.findViewById(R.id.auto_locate).performClick();   // the device finds no position
        cities.findViewById(R.id.auto_locate).performClick();   // so the city lookup is asked
        Steps.until(() -> ShadowDialog.getLatestDialog() != null
                && Steps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前定位城市为 北京市，是否确定？") != null);
        Steps.tapInDialog("确定");
        assertEquals("110000", Steps.started(cities, SelectDriveSchool.class).getStringExtra("city_code"));
    }

    @Test
    public void theProfileSchoolLineUsesTheOlderTwoLevelCityPicker() throws Exception {
        Steps.main();
        UserInfo info = Robolectric.buildActivity(UserInfo.class).setup().get();
        info.findViewById(R.id.user_info_school_line).performClick();
        SelectCity provinces = Steps.open(info, SelectCity.class);
        tapRow(provinces, "广东");
        SelectCity areas = Steps.open(provinces, SelectCity.class);
        tapRow(areas, "深圳市");
        SelectDriveSchool schools = Steps.open(areas, SelectDriveSchool.class);
        tapRow(schools, "未报考驾校");
        Steps.started(schools, UserInfo.class);
        assertTrue(provinces.isFinishing() && areas.isFinishing());
        UserSettings settings = MyApplication.getInstance().getSettings();
        assertEquals("广东-深圳市-未报考驾校", settings.getProvince() + "-" + settings.getCity() + "-" + settings.getSchoolPlace());
        assertEquals(-1, settings.getSchoolId());
    }

    @Test
    public void mySchoolShowsInTheMenuAndOpensItsPage() throws Exception {
        UserSettings settings = Steps.start().getSettings();
        settings.setCity("北京", "北京市");
        settings.setSchoolPlace("东方驾校");
        settings.setSchoolId(10001);
        settings.setSchoolRealId(1);
        settings.saveAll();
        Main main = Steps.main();
        AccountActions.login("13800000001", "123456", null);
        TextView name = (TextView) Steps.menu(R.id.school_name);
        Steps.until(() -> "北京东方驾校".contentEquals(name.getText()));

        assertEquals("网络不给力", toastOffline(Steps.menu(R.id.main_user_center_my_school)));

        Steps.menu(R.id.main_user_center_my_school).performClick();
        SchoolDetailsActivity school = Steps.open(main, SchoolDetailsActivity.class);
        TextView title = school.findViewById(ViewIds.school_details_school_name);
        Steps.until(() -> "北京东方驾校".contentEquals(title.getText()));
    }

    /** Taps the row (not a header) of a list that shows this text, as the user would. */
    private static void tapRow(android.app.Activity activity, String text) {
        assertTrue("no row " + text, tapRow(activity.getWindow().getDecorView(), text));
    }

    private static boolean tapRow(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            Object list = view.getParent();
            while (list instanceof View && !(list instanceof ListView)) list = ((View) list).getParent();
            if (list instanceof ListView && ((ListView) list).getPositionForView(view) >= ((ListView) list).getHeaderViewsCount()) {
                Steps.tapRow((ListView) list, ((ListView) list).getPositionForView(view));
                return true;
            }
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (tapRow(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
