package cn.callalin.bitauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.preference.PreferenceManager;
import cn.callalin.bitauto.area.AreaActivity;
import cn.callalin.bitauto.data.BitAutoSeriaEntity;
import cn.callalin.bitauto.data.CityEntity;
import cn.callalin.bitauto.data.SerialEntity;
import android.widget.GridView;
import android.view.View;
import java.util.concurrent.TimeUnit;
import com.alibaba.fastjson.JSON;
import cn.callalin.bitauto.data.CutPriceResultEntity;
import cn.callalin.bitauto.map.MapActivity_;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.lang.reflect.Field;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.bitauto.db.OrderDatabase;
import cn.callalin.bitauto.entity.Order;
import cn.callalin.bitauto.order.OrderSubmitter;
import cn.callalin.bitauto.prefs.BitAutoPrefs;
import stubserver.CoreRoutes;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.callalin.bitauto.order.OrderType;
import stubserver.CarPriceRoutes;

@RunWith(RobolectricTestRunner.class)
public class CarPriceJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        CarPriceTestSupport.setUp();
    }

    @Test
    public void homeShowsThreeTabsWithTheBrandIndex() throws Exception {
        Intent intent = new Intent(app, BitAutoMainActivity_.class).putExtra("cityName", "武汉市");
        ActivityController<BitAutoMainActivity_> controller = Robolectric.buildActivity(BitAutoMainActivity_.class, intent).setup();
        BitAutoMainActivity_ activity = controller.get();
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "热门品牌");
        // the three tabs: brand index (hot brands first), the serial search and the latest price cuts
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "奥迪A4L");
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "降幅最大");
        List<String> texts = CarPriceTestSupport.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("品牌找车") && texts.contains("条件筛选") && texts.contains("最新降价"));
        // the price-cut tab rotates its inquiry ticker until the screen is destroyed
        controller.pause().stop().destroy();
    }

    @Test
    public void serialShowsItsCarTypesByModelYear() throws Exception {
        Intent intent = new Intent(app, CarSerialActivity_.class).putExtra("serial", CarPriceTestSupport.serial("2593"));
        CarSerialActivity_ activity = Robolectric.buildActivity(CarSerialActivity_.class, intent).setup().get();
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "2016款");
        ListView list = (ListView) activity.findViewById(ViewIdRes.lvCars);
        // header, then per model year its heading and its cars
        assertEquals(1 + 2 + 3, list.getAdapter().getCount());
        assertEquals("奥迪A4L 2016款 豪华型", activity.carTypeAdapter.getCar(0, 1).getCarName());
        CarPriceTestSupport.until(() -> CarPriceRoutes.clicks.toString().contains("\"bsID\":\"9\",\"csID\":\"2593\""));
        assertTrue(CarPriceRoutes.clicks.get(0).startsWith("/api/open/bitauto/log/serial-click.htm"));
    }

    @Test
    public void aFailedCarListShowsTheNetworkErrorWithoutTabs() throws Exception {
        // the stub answers no car.carlist request, so the list fails
        BitAutoSeriaEntity serial = new BitAutoSeriaEntity();
        serial.setSerialID("2593");
        serial.setAliasName("奥迪A4L");
        serial.setCoverPhoto("http://www.imagehost.example/2593_{0}.jpg");
        Intent intent = new Intent(app, BitAutoCarSerialActivity_.class).putExtra("serial", serial);
        BitAutoCarSerialActivity_ activity = Robolectric.buildActivity(BitAutoCarSerialActivity_.class, intent).setup().get();
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "网络不给力，点击重试");
        assertEquals(View.GONE, activity.findViewById(ViewIdRes.tabTextIndicator).getVisibility());
    }

    @Test
    public void carTypeListsTheDealersOfTheCity() throws Exception {
        Intent intent = new Intent(app, CarTypeActivity_.class).putExtra("serial", CarPriceTestSupport.serial("2593"))
                .putExtra("car", CarPriceTestSupport.car("2593", 0));
        CarTypeActivity_ activity = Robolectric.buildActivity(CarTypeActivity_.class, intent).setup().get();
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "北京中汽南方");
        ListView list = (ListView) activity.findViewById(ViewIdRes.dealersList);
        assertEquals(1 + 4, list.getAdapter().getCount());
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "2016款 奥迪A4L 2016款 舒适型");
    }

    private GetRealPriceActivity_ openGetRealPrice() throws Exception {
        Intent intent = new Intent(app, GetRealPriceActivity_.class).putExtra("serial", CarPriceTestSupport.serial("2593"))
                .putExtra("car", CarPriceTestSupport.car("2593", 0)).putExtra("orderType", OrderType.GET_PRICE.getId()).putExtra("title", "询底价");
        GetRealPriceActivity_ activity = Robolectric.buildActivity(GetRealPriceActivity_.class, intent).setup().get();
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "北京中汽南方");
        return activity;
    }

    @Test
    public void askingSeveralDealersSendsOneOrderPerTickedDealer() throws Exception {
        GetRealPriceActivity_ activity = openGetRealPrice();
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.ameEdit), "张三");
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.telEdit), "13812345678");
        activity.findViewById(ViewIdRes.commitButton).performClick();
        CarPriceTestSupport.until(() -> CarPriceRoutes.orders.size() == 3);
        assertEquals("13812345678", CarPriceRoutes.orders.get(0).getString("mobile"));
        assertTrue(CarPriceRoutes.orders.get(0).getString("path").endsWith("bitauto-order/create.htm"));
        assertEquals(app.getString(StringIds.ti_shi_content), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void askingForAWholeSerialSendsTheCarWhoseDealersAreShown() throws Exception {
        Intent intent = new Intent(app, GetRealPriceActivity_.class).putExtra("serial", CarPriceTestSupport.serial("2593"))
                .putExtra("carIds", new ArrayList<>(Arrays.asList(25930, 25931))).putExtra("orderType", OrderType.GET_PRICE_SERIAL.getId());
        GetRealPriceActivity_ activity = Robolectric.buildActivity(GetRealPriceActivity_.class, intent).setup().get();
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "北京中汽南方");
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.ameEdit), "张三");
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.telEdit), "13812345678");
        activity.findViewById(ViewIdRes.commitButton).performClick();
        CarPriceTestSupport.until(() -> CarPriceRoutes.orders.size() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals(25930, CarPriceRoutes.orders.get(i).getIntValue("carId"));
        }
    }

    @Test
    public void askingWithABadNameOrPhoneShowsTheFieldErrorAndSendsNothing() throws Exception {
        GetRealPriceActivity_ activity = openGetRealPrice();
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.ameEdit), "张");
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.telEdit), "");
        activity.findViewById(ViewIdRes.commitButton).performClick();
        assertEquals("姓名无效，用户真实姓名不能大于6位", ((EditText) activity.findViewById(ViewIdRes.ameEdit)).getError().toString());
        assertEquals("请输入手机号码", ((EditText) activity.findViewById(ViewIdRes.telEdit)).getError().toString());
        Thread.sleep(300);
        assertEquals(0, CarPriceRoutes.orders.size());
    }

    @Test
    public void phoningADealerConfirmsDialsItsNumberAndRecordsTheLead() throws Exception {
        Intent intent = new Intent(app, GetRealPriceDial2Activity_.class).putExtra("serial", CarPriceTestSupport.serial("2593"))
                .putExtra("car", CarPriceTestSupport.car("2593", 0)).putExtra("dealer", CarPriceTestSupport.dealer(0));
        GetRealPriceDial2Activity_ activity = Robolectric.buildActivity(GetRealPriceDial2Activity_.class, intent).setup().get();
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.ameEdit), "Lisi");
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.telEdit), "13912345678");
        activity.findViewById(ViewIdRes.commitButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定拔打电话？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001001", call.getData().toString());
        CarPriceTestSupport.until(() -> CarPriceRoutes.orders.size() == 1);
        assertEquals(OrderType.GET_PRICE_DIAL.getId(), CarPriceRoutes.orders.get(0).getIntValue("submitPoint"));
        assertEquals(100101, CarPriceRoutes.orders.get(0).getIntValue("dealerId"));
    }

    @Test
    public void groupBuySignUpIsSpreadOverThreeDealers() throws Exception {
        Intent intent = new Intent(app, GroupBuyActivity_.class).putExtra("serial", CarPriceTestSupport.serial("2593"))
                .putExtra("car", CarPriceTestSupport.car("2593", 0)).putExtra("orderType", OrderType.GROUP_BUY.getId());
        GroupBuyActivity_ activity = Robolectric.buildActivity(GroupBuyActivity_.class, intent).setup().get();
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.ameEdit), "王五");
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.telEdit), "13712345678");
        activity.findViewById(ViewIdRes.commitButton).performClick();
        CarPriceTestSupport.until(() -> CarPriceRoutes.orders.size() == 3);
        assertTrue(CarPriceRoutes.orders.get(0).getString("path").endsWith("bitauto-order/save.htm"));
        assertEquals(100103, CarPriceRoutes.orders.get(2).getIntValue("dealerId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedLeadsGoToThePartnerOrderServiceWhenTheConfigSaysSo() throws Exception {
        Field configData = AppConfig.class.getDeclaredField("configData");
        configData.setAccessible(true);
        String config = CoreRoutes.config;
        try {
            configData.set(null, null);
            CoreRoutes.config = "{\"success\":true,\"cacheTime\":3600,\"checkTime\":3600,\"data\":{\"jiakao_is_send_clue_to_yiche\":\"true\"}}";
            app.getSharedPreferences("config_data.db", 0).edit().clear().commit();
            AppConfig.fetchConfigIfNeeded();
            CarPriceTestSupport.until(() -> AppConfig.getConfigValue("jiakao_is_send_clue_to_yiche") != null);
            Order order = new Order();
            order.setCarId(25930);
            order.setDealerId(100101);
            order.setLocationId(201);
            order.setMobile("13612345678");
            order.setUserName("赵六");
            order.setSubmitPoint(OrderType.GET_PRICE.getId());
            OrderDatabase.getInstance().saveOrder(order);
            OrderSubmitter.getInstance().scheduleSync();
            CarPriceTestSupport.until(() -> CarPriceRoutes.orders.size() == 1);
            assertEquals("13612345678", CarPriceRoutes.soapOrders.get(0).getString("Mobile"));
            assertEquals("1", CarPriceRoutes.orders.get(0).getString("result"));
            assertEquals(0, OrderDatabase.getInstance().getOrdersBySubmitPoint(OrderType.GET_PRICE.getId()).size());
        } finally {
            CoreRoutes.config = config;
            configData.set(null, null);
        }
    }

    @Test
    public void buyCarGuideLeadsToTheFormWhichStoresTheBudgetAndFetchesRecommendations() throws Exception {
        BuyCarGuideActvity_ guide = Robolectric.buildActivity(BuyCarGuideActvity_.class).setup().get();
        guide.findViewById(ViewIdRes.btnExperience).performClick();
        assertEquals(WriteInfoActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ActivityController<WriteInfoActivity_> controller = Robolectric.buildActivity(WriteInfoActivity_.class).setup();
        WriteInfoActivity_ form = controller.get();
        CarPriceTestSupport.type(form.findViewById(ViewIdRes.ameEdit), "孙七");
        CarPriceTestSupport.type(form.findViewById(ViewIdRes.telEdit), "13512345678");
        CarPriceTestSupport.findText(form.getWindow().getDecorView(), "8-12万").performClick();
        form.findViewById(ViewIdRes.btnCommit).performClick();
        assertTrue(form.isFinishing());
        BitAutoPrefs prefs = new BitAutoPrefs(app);
        assertEquals("8-12", prefs.priceRange().get());
        controller.pause().stop().destroy();
        // leaving the form asks for the brands and serials that fit the budget and saves the profile
        CarPriceTestSupport.until(() -> "8,7,30".equals(prefs.recommendBrands().get()) && CarPriceRoutes.profiles.size() == 1);
        assertEquals("1568,1574,3580", prefs.recommendSerials().get());
        assertEquals("12", CarPriceRoutes.profiles.get(0).getString("max"));
    }

    private static CutPriceResultEntity cutPrice() {
        return JSON.parseObject(CarPriceRoutes.cutPrices().get(0).toString(), CutPriceResultEntity.class);
    }

    @Test
    public void priceCutDetailShowsTheOfferAndAsksItsDealer() throws Exception {
        CutPriceResultEntity cut = cutPrice();
        Intent intent = new Intent(app, CutPriceDetailActivity_.class).putExtra("cutPriceResult", cut);
        CutPriceDetailActivity_ activity = Robolectric.buildActivity(CutPriceDetailActivity_.class, intent).setup().get();
        List<String> texts = CarPriceTestSupport.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(cut.getDealerFullName()) && texts.contains("剩余" + cut.getRemainDay() + "天"));
        // no 400 number offered unless the config says so
        assertEquals(View.GONE, activity.findViewById(ViewIdRes.btnDial).getVisibility());
        activity.findViewById(ViewIdRes.btnXundijia).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetRealPriceSingleActivity_.class.getName(), ask.getComponent().getClassName());

        GetRealPriceSingleActivity_ form = Robolectric.buildActivity(GetRealPriceSingleActivity_.class, ask).setup().get();
        CarPriceTestSupport.type(form.findViewById(ViewIdRes.ameEdit), "周八");
        CarPriceTestSupport.type(form.findViewById(ViewIdRes.telEdit), "13412345678");
        form.findViewById(ViewIdRes.commitButton).performClick();
        CarPriceTestSupport.until(() -> CarPriceRoutes.orders.size() == 1);
        assertEquals(cut.getDealerId(), CarPriceRoutes.orders.get(0).getIntValue("dealerId"));
        assertEquals(cut.getCarId(), CarPriceRoutes.orders.get(0).getIntValue("carId"));
    }

    @Test
    public void askingAPriceCutDealerAfterPickingACitySendsThatCity() throws Exception {
        Intent intent = new Intent(app, GetRealPriceSingleActivity_.class).putExtra("cutPriceResult", cutPrice());
        GetRealPriceSingleActivity_ form = Robolectric.buildActivity(GetRealPriceSingleActivity_.class, intent).setup().get();
        pickWuhan(form);
        CarPriceTestSupport.type(form.findViewById(ViewIdRes.ameEdit), "周八");
        CarPriceTestSupport.type(form.findViewById(ViewIdRes.telEdit), "13412345678");
        form.findViewById(ViewIdRes.commitButton).performClick();
        CarPriceTestSupport.until(() -> CarPriceRoutes.orders.size() == 1);
        assertEquals(1701, CarPriceRoutes.orders.get(0).getIntValue("locationId"));
    }

    @Test
    public void mapMarksTheDealerAddressOrSaysItCannotBeFound() throws Exception {
        Intent intent = new Intent(app, MapActivity_.class).putExtra("cityName", "北京").putExtra("dealerAddress", "北京市丰台区南四环西路188号");
        MapActivity_ activity = Robolectric.buildActivity(MapActivity_.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "zoom 14");
        assertTrue(CarPriceTestSupport.texts(activity.findViewById(ViewIdRes.bmapView)).get(0).startsWith("39.9"));

        intent = new Intent(app, MapActivity_.class).putExtra("cityName", "拉萨").putExtra("dealerAddress", "某路1号");
        Robolectric.buildActivity(MapActivity_.class, intent).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        CarPriceTestSupport.until(() -> app.getString(StringIds.can_not_location_address).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void galleryShowsTheSerialImagesAndOpensOneFullScreen() throws Exception {
        Intent intent = new Intent(app, CarImageListActivity_.class).putExtra("serial", CarPriceTestSupport.serial("2593"));
        CarImageListActivity_ activity = Robolectric.buildActivity(CarImageListActivity_.class, intent).setup().get();
        CarPriceTestSupport.until(() -> activity.adapter != null);
        assertEquals(6, activity.adapter.getCount());
        GridView grid = activity.gridView.getRefreshableView();
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarImageDetailActivity_.class.getName(), detail.getComponent().getClassName());
        CarImageDetailActivity_ pager = Robolectric.buildActivity(CarImageDetailActivity_.class, detail).setup().get();
        assertTrue(CarPriceTestSupport.texts(pager.getWindow().getDecorView()).contains("3/6"));
    }

    @Test
    public void aZoomedPictureTurnsThePageOnlyFromItsEdge() throws Exception {
        Intent intent = new Intent(app, CarImageListActivity_.class).putExtra("serial", CarPriceTestSupport.serial("2593"));
        CarImageListActivity_ list = Robolectric.buildActivity(CarImageListActivity_.class, intent).setup().get();
        CarPriceTestSupport.until(() -> list.adapter != null);
        GridView grid = list.gridView.getRefreshableView();
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        CarImageDetailActivity_ pager = Robolectric.buildActivity(CarImageDetailActivity_.class, shadowOf(list).getNextStartedActivity()).setup().get();
        cn.callalin.android.wuhan.imagezoom.ImageViewTouch image = (cn.callalin.android.wuhan.imagezoom.ImageViewTouch) pager.pageViews.get(2).findViewById(ViewIdRes.image);
        CarPriceTestSupport.until(() -> image.getDrawable() != null);
        Field scrollable = cn.callalin.android.wuhan.widget.CustomScrollViewPager.class.getDeclaredField("scrollable");
        scrollable.setAccessible(true);
        image.setScale(3f, image.getWidth() / 2f, image.getHeight() / 2f, false);
        assertFalse(scrollable.getBoolean(pager.viewPager));
        // panned to the left edge, a swipe turns the page; panned back inside, a drag pans again
        image.setScale(3f, 0, image.getHeight() / 2f, false);
        assertTrue(scrollable.getBoolean(pager.viewPager));
        image.setScale(3f, image.getWidth() / 2f, image.getHeight() / 2f, false);
        assertFalse(scrollable.getBoolean(pager.viewPager));
        // zoomed back out from the edge, the unzoomed picture turns the page again
        image.setScale(3f, 0, image.getHeight() / 2f, false);
        image.resetZoom();
        assertTrue(scrollable.getBoolean(pager.viewPager));
    }

    @Test
    public void tappingABrandOpensItsSerialsByManufacturerAndASerialOpensItsCarTypes() throws Exception {
        Intent intent = new Intent(app, BitAutoMainActivity_.class);
        ActivityController<BitAutoMainActivity_> controller = Robolectric.buildActivity(BitAutoMainActivity_.class, intent).setup();
        BitAutoMainActivity_ activity = controller.get();
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "热门品牌");
        ListView brands = (ListView) activity.findViewById(ViewIdRes.lvCarTypeIndex).findViewById(android.R.id.list);
        // a screen down (the letter headings reuse no hot-brands row), the row that shows 本田, under the heading "B"
        brands.scrollListBy(brands.getHeight());
        int row = brands.getPositionForView(CarPriceTestSupport.findText(brands, "本田"));
        brands.performItemClick(null, row, row);
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "广汽本田");
        CarPriceTestSupport.until(() -> CarPriceRoutes.clicks.toString().contains("master-click"));
        ListView serials = (ListView) activity.findViewById(ViewIdRes.lvHotCar);
        serials.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarSerialActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("雅阁", ((SerialEntity) next.getSerializableExtra("serial")).getCsShowName());
        controller.pause().stop().destroy();
    }

    @Test
    public void aBrandsSerialsReplaceTheLoadingView() throws Exception {
        ActivityController<BitAutoMainActivity_> controller = Robolectric.buildActivity(BitAutoMainActivity_.class).setup();
        View root = controller.get().getWindow().getDecorView();
        CarPriceTestSupport.untilText(root, "热门品牌");
        ListView brands = (ListView) root.findViewById(ViewIdRes.lvCarTypeIndex).findViewById(android.R.id.list);
        brands.scrollListBy(brands.getHeight());
        int row = brands.getPositionForView(CarPriceTestSupport.findText(brands, "本田"));
        brands.performItemClick(null, row, row);
        CarPriceTestSupport.untilText(root, "广汽本田");
        assertFalse(CarPriceTestSupport.texts(root).contains("正在加载…"));
        controller.pause().stop().destroy();
    }

    @Test
    public void choosingAProvinceThenACityReturnsAndStoresIt() throws Exception {
        Intent intent = new Intent(app, AreaActivity.class).putExtra("allowQuanGuo", false);
        AreaActivity activity = Robolectric.buildActivity(AreaActivity.class, intent).setup().get();
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "湖北");
        ListView provinces = (ListView) activity.findViewById(ViewIdRes.lvArea);
        provinces.performItemClick(null, 3, 3);
        CarPriceTestSupport.untilText(activity.getWindow().getDecorView(), "武汉");
        ListView cities = (ListView) activity.findViewById(ViewIdRes.lvCity);
        cities.performItemClick(null, 0, 0);
        assertTrue(activity.isFinishing());
        assertEquals("武汉", ((CityEntity) shadowOf(activity).getResultIntent().getSerializableExtra("cityEntity")).getName());
        assertEquals("1701", PreferenceManager.getDefaultSharedPreferences(app).getString("bitauto_areaId", null));
    }

    @Test
    public void askingOneDealerForATestDriveSendsOneOrder() throws Exception {
        Intent intent = new Intent(app, GetRealPriceSingle2Activity_.class).putExtra("serial", CarPriceTestSupport.serial("2593"))
                .putExtra("car", CarPriceTestSupport.car("2593", 0)).putExtra("dealer", CarPriceTestSupport.dealer(1))
                .putExtra("orderType", OrderType.TEST_DRIVE.getId());
        GetRealPriceSingle2Activity_ activity = Robolectric.buildActivity(GetRealPriceSingle2Activity_.class, intent).setup().get();
        assertEquals("预约试驾", ((TextView) activity.findViewById(ViewIdRes.tvActionBarTitle)).getText().toString());
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.ameEdit), "吴九");
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.telEdit), "13312345678");
        activity.findViewById(ViewIdRes.commitButton).performClick();
        CarPriceTestSupport.until(() -> CarPriceRoutes.orders.size() == 1);
        assertEquals(OrderType.TEST_DRIVE.getId(), CarPriceRoutes.orders.get(0).getIntValue("submitPoint"));
        assertEquals(100102, CarPriceRoutes.orders.get(0).getIntValue("dealerId"));
        assertTrue(CarPriceRoutes.orders.get(0).getString("path").endsWith("bitauto-order/save.htm"));
    }

    @Test
    public void askingOneDealerAfterPickingACitySendsThatCity() throws Exception {
        Intent intent = new Intent(app, GetRealPriceSingle2Activity_.class).putExtra("serial", CarPriceTestSupport.serial("2593"))
                .putExtra("car", CarPriceTestSupport.car("2593", 0)).putExtra("dealer", CarPriceTestSupport.dealer(1));
        GetRealPriceSingle2Activity_ form = Robolectric.buildActivity(GetRealPriceSingle2Activity_.class, intent).setup().get();
        pickWuhan(form);
        CarPriceTestSupport.type(form.findViewById(ViewIdRes.ameEdit), "吴九");
        CarPriceTestSupport.type(form.findViewById(ViewIdRes.telEdit), "13312345678");
        form.findViewById(ViewIdRes.commitButton).performClick();
        CarPriceTestSupport.until(() -> CarPriceRoutes.orders.size() == 1);
        assertEquals(1701, CarPriceRoutes.orders.get(0).getIntValue("locationId"));
    }

    @Test
    public void phoningThePriceCutDealerDialsItsNumberAndRecordsTheLead() throws Exception {
        CutPriceResultEntity cut = cutPrice();
        Intent intent = new Intent(app, GetRealPriceDialActivity_.class).putExtra("cutPriceResult", cut);
        GetRealPriceDialActivity_ activity = Robolectric.buildActivity(GetRealPriceDialActivity_.class, intent).setup().get();
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.ameEdit), "郑十");
        CarPriceTestSupport.type(activity.findViewById(ViewIdRes.telEdit), "13212345678");
        activity.findViewById(ViewIdRes.commitButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("tel:" + cut.getDealerTel(), shadowOf(activity).getNextStartedActivity().getData().toString());
        CarPriceTestSupport.until(() -> CarPriceRoutes.orders.size() == 1);
        assertEquals(OrderType.GET_PRICE_DIAL.getId(), CarPriceRoutes.orders.get(0).getIntValue("submitPoint"));
        assertEquals(cut.getDealerId(), CarPriceRoutes.orders.get(0).getIntValue("dealerId"));
    }

    /** Opens the form's city picker, picks 湖北 then 武汉 and hands the picker's result back to the form. */
    private static void pickWuhan(Activity form) throws Exception {
        form.findViewById(ViewIdRes.choseCityBg).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, pick).setup().get();
        CarPriceTestSupport.untilText(area.getWindow().getDecorView(), "湖北");
        ((ListView) area.findViewById(ViewIdRes.lvArea)).performItemClick(null, 3, 3);
        CarPriceTestSupport.untilText(area.getWindow().getDecorView(), "武汉");
        ((ListView) area.findViewById(ViewIdRes.lvCity)).performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(area).getResultIntent());
    }
}
