package cn.callalin.android.busybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.callalin.android.busybox.lib.BBConst;
import cn.callalin.android.busybox.lib.BoxImageLoader;
import cn.callalin.android.busybox.lib.IdRes;
import cn.callalin.android.busybox.lib.activity.BoxActivity;
import cn.callalin.android.busybox.lib.d.BadgeManager;
import cn.callalin.android.busybox.lib.entity.ItemEntity;
import cn.callalin.android.busybox.lib.f.BoxDataLoader;
import cn.callalin.android.busybox.lib.g.BoxFacade;
import cn.callalin.android.core.config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BoxJobsTest {

    @Before
    public void setUp() {
        StubServer.start();
        AppConfig.init(RuntimeEnvironment.getApplication());
        BoxImageLoader.initImageLoader(RuntimeEnvironment.getApplication(), 1);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void grids(View view, List<GridView> out) {
        if (view instanceof GridView) out.add((GridView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) grids(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The box grid shows the server's modules with their badges; tapping an entry opens it and clears its badge. */
    @Test
    public void opensBoxGridWithBadges() throws Exception {
        BoxActivity activity = Robolectric.buildActivity(BoxActivity.class,
                new Intent().putExtra("__box_extra_show_title_bar__", true)).setup().get();
        List<GridView> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            grids(activity.getWindow().getDecorView(), found);
            return found.size() == 2 && !BadgeManager.getInstance().queryAllModules().isEmpty();
        });
        assertEquals(View.VISIBLE, activity.findViewById(com.xue.xi.jkbt.R.id.box_title_bar).getVisibility());
        GridView circles = found.get(0);
        assertEquals(4, circles.getAdapter().getCount());
        assertEquals(2, found.get(1).getAdapter().getCount());
        View cell = circles.getAdapter().getView(0, null, circles);
        assertEquals("3", ((TextView) cell.findViewById(IdRes.badge_number)).getText().toString());
        assertEquals(View.VISIBLE, cell.findViewById(IdRes.switcher).getVisibility());
        assertEquals(3, BoxDataLoader.getBadgeState().getCount());
        assertEquals(BBConst.BadgeType.VALUE.ordinal(), BoxDataLoader.getBadgeState().getType());

        ItemEntity item = (ItemEntity) circles.getAdapter().getItem(0);
        circles.performItemClick(cell, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://html.example/box/weizhang.html", opened.getStringExtra("baseURL"));
        assertFalse(new BoxFacade().wasBadgeClicked(item.getItemId()));
        assertEquals(2, BoxDataLoader.getBadgeState().getCount());
    }

    /** The tab's badge point comes back once per half day after the box was opened. */
    @Test
    public void badgePointReturnsPerHalfDay() {
        long now = System.currentTimeMillis();
        assertTrue(BoxDataLoader.needsBadgePoint(0));
        assertFalse(BoxDataLoader.needsBadgePoint(now));
        assertTrue(BoxDataLoader.needsBadgePoint(now - 24 * 3600_000L));
    }
}
