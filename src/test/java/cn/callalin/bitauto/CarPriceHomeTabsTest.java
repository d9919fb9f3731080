package cn.callalin.bitauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.callalin.android.wuhan.widget.PullToRefreshPinnedHeaderListView;
import cn.callalin.bitauto.data.CutPriceResultEntity;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.model.ContactInfo;

/** The home's tabs: brands by letter, serials by body type and budget, price cuts by sort order. */
@RunWith(RobolectricTestRunner.class)
public class CarPriceHomeTabsTest {
    private ActivityController<BitAutoMainActivity_> controller;

    @Before
    public void setUp() throws Exception {
        CarPriceTestSupport.setUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BitAutoMainActivity_.class).putExtra("cityName", "北京市");
        controller = Robolectric.buildActivity(BitAutoMainActivity_.class, intent).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** The tab's view, the home's fragment of that type. */
    private View tab(Class<?> type) {
        for (android.support.v4.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type);
    }

    /** Taps the filter bar, then the option with the label in the dialog it opens. */
    private static void choose(View tab, int bar, String option) {
        tab.findViewById(bar).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView options = (ListView) dialog.findViewById(ViewIdRes.listView);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (option.equals(((ContactInfo) options.getAdapter().getItem(i)).getCode())) {
                options.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private static List<Object> rows(View tab) {
        ListAdapter adapter = ((ListView) tab.findViewById(ViewIdRes.lvResult)).getAdapter();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) != null) rows.add(adapter.getItem(i));
        }
        return rows;
    }

    @Test
    public void touchingALetterJumpsToItsBrands() throws Exception {
        View tab = tab(BrandIndexFragment.class);
        CarPriceTestSupport.untilText(tab, "热门品牌");
        ListView brands = ((PullToRefreshPinnedHeaderListView) tab.findViewById(ViewIdRes.lvCarTypeIndex)).getRefreshableView();
        assertNull(CarPriceTestSupport.findText(brands, "吉利"));
        // the bar's last letter is J
        View bar = tab.findViewById(ViewIdRes.letterIndexBar);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() - 1, 0));
        CarPriceTestSupport.until(() -> CarPriceTestSupport.findText(brands, "吉利") != null);
    }

    @Test
    public void pullingTheBrandListDownReloadsIt() throws Exception {
        View tab = tab(BrandIndexFragment.class);
        CarPriceTestSupport.untilText(tab, "热门品牌");
        PullToRefreshPinnedHeaderListView list = (PullToRefreshPinnedHeaderListView) tab.findViewById(ViewIdRes.lvCarTypeIndex);
        // a finger down on the list, a short drag, then far down and let go
        int[] ys = {100, 130, 140, 700, 700};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, action, 100, ys[i], 0));
        }
        assertTrue(list.isRefreshing());
        // the refresh ends with the time of the brands it got
        TextView updated = (TextView) list.findViewById(R.id.pull_to_refresh_sub_text);
        CarPriceTestSupport.until(() -> !list.isRefreshing() && updated.getText().toString().startsWith("上次更新："));
        assertNotNull(CarPriceTestSupport.findText(list, "热门品牌"));
    }

    @Test
    public void choosingABodyTypeOrSavingABudgetFiltersTheSerials() throws Exception {
        View tab = tab(SearchCarFragment.class);
        CarPriceTestSupport.until(() -> rows(tab).size() == 5);
        choose(tab, ViewIdRes.llConLevel, "SUV");
        CarPriceTestSupport.until(() -> rows(tab).size() == 3);
        for (Object row : rows(tab)) assertEquals("SUV", ((SerialEntity) row).getLevel());
        // a budget picked in the buy-car form becomes the price filter when the form closes
        ActivityController<WriteInfoActivity_> form = Robolectric.buildActivity(WriteInfoActivity_.class).setup();
        CarPriceTestSupport.findText(form.get().getWindow().getDecorView(), "8-12万").performClick();
        form.pause().stop().destroy();
        CarPriceTestSupport.until(() -> rows(tab).size() == 1);
        assertEquals("博越", ((SerialEntity) rows(tab).get(0)).getCsShowName());
        assertEquals("8-12万", ((TextView) tab.findViewById(ViewIdRes.tvConPrice)).getText().toString());
    }

    private static boolean cheapestFirst(List<Object> rows) {
        for (int i = 1; i < rows.size(); i++) {
            if (((CutPriceResultEntity) rows.get(i - 1)).getSalePrice() > ((CutPriceResultEntity) rows.get(i)).getSalePrice()) return false;
        }
        return rows.size() > 1;
    }

    @Test
    public void choosingTheCheapestFirstReordersThePriceCuts() throws Exception {
        View tab = tab(CutPriceFragment.class);
        CarPriceTestSupport.until(() -> rows(tab).size() > 1);
        assertFalse(cheapestFirst(rows(tab)));
        choose(tab, ViewIdRes.llConType, "最便宜");
        CarPriceTestSupport.until(() -> cheapestFirst(rows(tab)));
        assertEquals("最便宜", ((TextView) tab.findViewById(ViewIdRes.tvConType)).getText().toString());
        for (Object row : rows(tab)) assertEquals("201", ((CutPriceResultEntity) row).getCityId());
    }
}
