package com.miravex.choosecar.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.CallalinApplication;
import cn.callalin.android.core.location.LocationHelper;

import com.alibaba.fastjson.JSONObject;
import com.miravex.choosecar.lib.data.Constants;
import com.miravex.choosecar.lib.db.SubmitOrderDb;
import com.miravex.choosecar.lib.entity.SeriesEntity;
import com.miravex.choosecar.lib.receiver.SubmitOrderReceiver;
import com.miravex.choosecar.lib.ui.car.activity.BrandActivity;
import com.miravex.choosecar.lib.ui.car.activity.SeriesSummaryActivity;
import com.miravex.choosecar.lib.ui.car.activity.SpecSummaryActivity;
import com.miravex.choosecar.lib.ui.car.entity.SeriesSummarySpecEntity;
import com.miravex.choosecar.lib.ui.car.entity.SpecSummaryDealerEntity;
import com.miravex.choosecar.lib.ui.more.activity.AreaActivity;
import com.miravex.choosecar.lib.ui.order.activity.SubmitNormalOrderActivity;
import com.miravex.choosecar.lib.ui.order.activity.SubmitSeriesOrderActivity;
import com.miravex.choosecar.lib.ui.order.entity.SubmitOrderEntity;
import com.miravex.choosecar.lib.utils.SPHelper;
import com.miravex.choosecar.lib.utils.SpOrderHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.ChooseCarRoutes;
import stubserver.StubServer;

/** The car chooser's jobs, each from the screen that starts it, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCarJobsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        if (!(RuntimeEnvironment.getApplication() instanceof CallalinApplication)) {
            // until the manifest names the app's Application class, core's context is set here
            AppConfig.init(RuntimeEnvironment.getApplication());
        }
        // no device location left over from other tests: the jobs below locate nothing
        Field last = LocationHelper.class.getDeclaredField("lastLocation");
        last.setAccessible(true);
        last.set(null, null);
        // the filter city: Beijing
        SPHelper.getInstance().commitInt("provinceid", 110000);
        SPHelper.getInstance().commitString("provincename", "北京");
        SPHelper.getInstance().commitInt("cityid", 110100);
        SPHelper.getInstance().commitString("cityname", "北京");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    static Intent started(Activity a, Class<?> type) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A list row, header or footer view as the list would show it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static List<JSONObject> ordersWithPhone(String phone) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : ChooseCarRoutes.orders()) if (phone.equals(o.getString("phone"))) list.add(o);
        return list;
    }

    @Test
    public void browseBrandsByLetterAndOpenBrandSeries() throws Exception {
        BrandActivity a = open(BrandActivity.class, new Intent().putExtra("siteId", 53));
        ListView brands = a.findViewById(R.id.lvbrand);
        waitFor(() -> brands.getAdapter().getCount() > 2);
        assertEquals(53, Constants.SITE_ID);
        assertEquals(Arrays.asList("热", "A", "B", "D", "F"),
                ((com.miravex.choosecar.lib.widget.MyLetterListView) a.findViewById(R.id.letterview)).getPy());
        assertEquals("B", brands.getAdapter().getItem(4));
        brands.performItemClick(null, 6, 6); // 本田
        assertEquals(View.VISIBLE, a.findViewById(R.id.slidingdrawer).getVisibility());
        ListView series = a.findViewById(R.id.lvseries);
        waitFor(() -> series.getAdapter().getCount() == 5);
        assertEquals("广汽本田", series.getAdapter().getItem(0));
        assertEquals("雅阁", ((SeriesEntity) series.getAdapter().getItem(1)).getSeriesName());
        series.performItemClick(null, 1, 1);
        Intent next = started(a, SeriesSummaryActivity.class);
        assertEquals(78, next.getIntExtra("seriesid", 0));
        assertEquals(1, next.getIntExtra("selltype", 0));
        assertEquals(2, next.getIntExtra("from", 0));
    }

    @Test
    public void browseHotSeriesByCategory() throws Exception {
        BrandActivity a = open(BrandActivity.class, new Intent());
        ListView brands = a.findViewById(R.id.lvbrand);
        waitFor(() -> brands.getAdapter().getCount() > 2);
        brands.performItemClick(null, 1, 1); // 热销车
        assertEquals(View.VISIBLE, a.findViewById(R.id.typelayout).getVisibility());
        ListView series = a.findViewById(R.id.lvseries);
        waitFor(() -> series.getAdapter().getCount() > 0);
        a.findViewById(R.id.tvsuv).performClick();
        waitFor(() -> "SUV".equals(series.getAdapter().getItem(0)));
        SeriesEntity first = (SeriesEntity) series.getAdapter().getItem(1);
        assertEquals("本田CR-V", first.getSeriesName());
        assertEquals(1, first.getHotCarGroupRank());
        assertEquals(5, series.getAdapter().getCount());
        series.performItemClick(null, 1, 1);
        assertEquals(4, started(a, SeriesSummaryActivity.class).getIntExtra("from", 0));
    }

    @Test
    public void searchSeriesByKeyword() throws Exception {
        BrandActivity a = open(BrandActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.etSearch)).setText("本田");
        ListView results = a.findViewById(R.id.lvSearch);
        waitFor(() -> results.getAdapter().getCount() == 3 && results.getVisibility() == View.VISIBLE);
        results.performItemClick(null, 1, 1);
        Intent next = started(a, SeriesSummaryActivity.class);
        assertEquals(314, next.getIntExtra("seriesid", 0));
        assertEquals("本田CR-V", next.getStringExtra("seriesname"));
        assertEquals(SeriesSummaryActivity.From.searchPage, next.getIntExtra("from", 0));
    }

    @Test
    public void viewSeriesSummaryWithSpecsAndStoppedOnes() throws Exception {
        SeriesSummaryActivity a = open(SeriesSummaryActivity.class, new Intent()
                .putExtra("seriesid", 78).putExtra("seriesname", "雅阁").putExtra("selltype", 1));
        ListView specs = a.findViewById(R.id.lvspec);
        waitFor(() -> specs.getVisibility() == View.VISIBLE);
        assertEquals("￥17.98-20.14万", ((TextView) row(specs, 0).findViewById(R.id.tvfctprice)).getText().toString());
        // list header, engine group, two specs on sale, then the footer
        assertEquals("1.5L", specs.getAdapter().getItem(1));
        SeriesSummarySpecEntity spec = (SeriesSummarySpecEntity) specs.getAdapter().getItem(2);
        assertEquals(781, spec.getSpecId());
        assertEquals(2202, spec.getDealerId()); // the cheapest Beijing dealer
        assertEquals("￥16.90万", ((TextView) row(specs, 2).findViewById(R.id.tvdealerprice)).getText().toString());
        specs.performItemClick(null, 2, 2);
        Intent next = started(a, SpecSummaryActivity.class);
        assertEquals(781, next.getIntExtra("specid", 0));

        TextView footer = row(specs, 4).findViewById(R.id.loadstate);
        assertEquals("加载停售车型", footer.getText().toString());
        footer.performClick();
        waitFor(() -> specs.getAdapter().getCount() == 7);
        assertEquals(3, ((SeriesSummarySpecEntity) specs.getAdapter().getItem(5)).getSellType());

        a.findViewById(R.id.seriesorderlayout).performClick();
        next = started(a, SubmitSeriesOrderActivity.class);
        assertEquals(SubmitSeriesOrderActivity.From.seriesTotal, next.getSerializableExtra("from"));
    }

    @Test
    public void viewSpecDealerQuotesSortedAndPhoneADealer() throws Exception {
        SpecSummaryActivity a = open(SpecSummaryActivity.class, new Intent().putExtra("seriesid", 78)
                .putExtra("seriesname", "雅阁").putExtra("specid", 781).putExtra("specname", "2024款 1.5L 舒适型")
                .putExtra("from", SpecSummaryActivity.From.seriesSummary));
        ListView dealers = a.findViewById(R.id.lvdealer);
        waitFor(() -> dealers.getVisibility() == View.VISIBLE);
        View header = row(dealers, 0);
        assertEquals("￥16.90", ((TextView) header.findViewById(R.id.tvdealerprice)).getText().toString());
        assertEquals(2201, ((SpecSummaryDealerEntity) dealers.getAdapter().getItem(1)).getDealerEntity().getDealerId());
        header.findViewById(R.id.radio_low2height).performClick();
        waitFor(() -> ((SpecSummaryDealerEntity) dealers.getAdapter().getItem(1)).getDealerEntity().getDealerId() == 2202);
        assertEquals(6, dealers.getAdapter().getCount()); // header, four dealers, footer

        View row = row(dealers, 1);
        assertEquals("￥16.90万", ((TextView) row.findViewById(R.id.tvdealerprice)).getText().toString());
        row.findViewById(R.id.phonelayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.oklayout).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel://4008003002", call.getDataString());
        row.findViewById(R.id.orderlayout).performClick();
        Intent order = started(a, SubmitNormalOrderActivity.class);
        assertEquals(2202, order.getIntExtra("dealerid", 0));
    }

    @Test
    public void askOneDealerForTheLowestPrice() throws Exception {
        SubmitNormalOrderActivity a = open(SubmitNormalOrderActivity.class, new Intent().putExtra("dealerid", 2202)
                .putExtra("seriesid", 78).putExtra("specid", 781).putExtra("seriesname", "雅阁")
                .putExtra("specname", "舒适型").putExtra("from", SubmitNormalOrderActivity.From.specSummary));
        ((EditText) a.findViewById(R.id.etname)).setText("张三");
        ((EditText) a.findViewById(R.id.etphone)).setText("13800138001");
        a.findViewById(R.id.tvsubmit).performClick();
        assertEquals("询问成功，会有销售顾问尽快与您联系", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        waitFor(() -> ordersWithPhone("13800138001").size() == 1);
        JSONObject sent = ordersWithPhone("13800138001").get(0);
        assertEquals(2202, sent.getIntValue("dealerid"));
        assertEquals(781, sent.getIntValue("specid"));
        assertEquals(110100, sent.getIntValue("cityid"));
        waitFor(() -> SubmitOrderDb.getInstance().getAll().isEmpty());
    }

    @Test
    public void askUpToThreeDealers() throws Exception {
        SubmitSeriesOrderActivity a = open(SubmitSeriesOrderActivity.class, new Intent().putExtra("seriesid", 78)
                .putExtra("specid", 781).putExtra("seriesname", "雅阁").putExtra("specname", "舒适型")
                .putExtra("from", SubmitSeriesOrderActivity.From.seriesSummary));
        LinearLayout rows = a.findViewById(R.id.dealerlistlayout);
        waitFor(() -> rows.getChildCount() == 4);
        assertTrue(((CheckBox) rows.getChildAt(2).findViewById(R.id.ckbox)).isChecked());
        assertFalse(((CheckBox) rows.getChildAt(3).findViewById(R.id.ckbox)).isChecked());
        rows.getChildAt(3).performClick();
        assertEquals("每次最多可以向三家4S店询问底价", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(0).performClick(); // untick the first, then tick the fourth
        rows.getChildAt(3).performClick();
        ((EditText) a.findViewById(R.id.etname)).setText("李四");
        ((EditText) a.findViewById(R.id.etphone)).setText("13900139002");
        a.findViewById(R.id.tvsubmit).performClick();
        waitFor(() -> ordersWithPhone("13900139002").size() == 3);
        List<Integer> dealers = new ArrayList<>();
        for (JSONObject o : ordersWithPhone("13900139002")) dealers.add(o.getIntValue("dealerid"));
        assertEquals(Arrays.asList(2202, 2203, 2204), dealers);
    }

    @Test
    public void chooseProvinceAndCity() throws Exception {
        AreaActivity a = open(AreaActivity.class, new Intent().putExtra("from", AreaActivity.From.fromFilter));
        ListView provinces = a.findViewById(R.id.lvprovince);
        waitFor(() -> provinces.getAdapter().getCount() > 30);
        provinces.performItemClick(null, 11, 11); // 江苏
        ListView cities = a.findViewById(R.id.lvcity);
        waitFor(() -> cities.getAdapter().getCount() == 4);
        assertEquals(View.VISIBLE, a.findViewById(R.id.slidingdrawer).getVisibility());
        cities.performItemClick(null, 1, 1); // 南京
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(320100, shadowOf(a).getResultIntent().getIntExtra("cid", 0));
        assertEquals(320000, SPHelper.getInstance().getInt("provinceid", 0));
        assertEquals("南京", SPHelper.getInstance().getString("cityname", ""));
    }

    @Test
    public void uploadQueuedPriceRequestsWhenTheNetworkIsUp() throws Exception {
        SubmitOrderEntity order = new SubmitOrderEntity();
        order.setCityId(310100);
        order.setDealerId(2003);
        order.setSeriesId(692);
        order.setSpecId(6921);
        order.setUserName("王五");
        order.setUserPhone("13700137003");
        SubmitOrderDb.getInstance().insertOrder(new ArrayList<>(Arrays.asList(order)));
        new SubmitOrderReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        waitFor(() -> ordersWithPhone("13700137003").size() == 1);
        assertEquals(2003, ordersWithPhone("13700137003").get(0).getIntValue("dealerid"));
        waitFor(() -> SubmitOrderDb.getInstance().getAll().isEmpty());
    }

    @Test
    public void orderFormsRejectBadNamePhoneNoCityAndNoDealer() throws Exception {
        // no filter city, no earlier order city and no location: the form has no city
        SPHelper.getInstance().commitInt("cityid", 0);
        SpOrderHelper.getInstance().commitInt("ordercityid", 0);
        int queued = SubmitOrderDb.getInstance().getAll().size();
        SubmitNormalOrderActivity a = open(SubmitNormalOrderActivity.class, new Intent().putExtra("dealerid", 2202)
                .putExtra("seriesid", 78).putExtra("specid", 781).putExtra("from", SubmitNormalOrderActivity.From.specSummary));
        EditText name = a.findViewById(R.id.etname);
        EditText phone = a.findViewById(R.id.etphone);
        String[][] cases = {{"张", "13800138004", "姓名为2~10个字母或汉字"},
                {"张三", "1380013800", "请输入有效的手机号码."},
                {"张三", "12800138004", "请输入有效的手机号码."},
                {"张三", "13800138004", "请选择一个城市，方便当地经销商为您服务"}};
        for (String[] c : cases) {
            name.setText(c[0]);
            phone.setText(c[1]);
            a.findViewById(R.id.tvsubmit).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(a.isFinishing());
        assertEquals(queued, SubmitOrderDb.getInstance().getAll().size());

        SPHelper.getInstance().commitInt("cityid", 110100);
        SubmitSeriesOrderActivity s = open(SubmitSeriesOrderActivity.class, new Intent().putExtra("seriesid", 78)
                .putExtra("specid", 0).putExtra("seriesname", "雅阁").putExtra("from", SubmitSeriesOrderActivity.From.seriesTotal));
        LinearLayout rows = s.findViewById(R.id.dealerlistlayout);
        waitFor(() -> rows.getChildCount() == 4);
        for (int i = 0; i < 3; i++) rows.getChildAt(i).performClick();
        ((EditText) s.findViewById(R.id.etname)).setText("张三");
        ((EditText) s.findViewById(R.id.etphone)).setText("13800138004");
        s.findViewById(R.id.tvsubmit).performClick();
        assertEquals("至少选择一个商家.", ShadowToast.getTextOfLatestToast());
        assertEquals(queued, SubmitOrderDb.getInstance().getAll().size());
    }

    @Test
    public void nearestSortWithoutLocationSendsNothing() throws Exception {
        SpecSummaryActivity a = open(SpecSummaryActivity.class, new Intent().putExtra("seriesid", 78)
                .putExtra("specid", 781).putExtra("from", SpecSummaryActivity.From.seriesSummary));
        ListView dealers = a.findViewById(R.id.lvdealer);
        waitFor(() -> dealers.getAdapter().getCount() == 6);
        row(dealers, 0).findViewById(R.id.radio_nearest).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(2, dealers.getAdapter().getCount()); // header and footer only
        assertEquals(a.getString(R.string.location_fail),
                ((TextView) row(dealers, 1).findViewById(R.id.loadstate)).getText().toString());
    }

    @Test
    public void seriesSummaryNetworkErrorShowsRetry() throws Exception {
        SeriesSummaryActivity a = open(SeriesSummaryActivity.class, new Intent().putExtra("seriesid", 99999));
        View nowifi = a.findViewById(R.id.nowifi);
        waitFor(() -> nowifi.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.app_error), ShadowToast.getTextOfLatestToast());
        nowifi.performClick();
        assertEquals(View.GONE, nowifi.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.loading).getVisibility());
    }
}
