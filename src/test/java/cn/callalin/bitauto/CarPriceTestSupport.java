package cn.callalin.bitauto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.bitauto.area.CityManager;
import cn.callalin.bitauto.data.CarEntity;
import cn.callalin.bitauto.data.DealerEntity;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.db.OrderDatabase;
import stubserver.CarPriceRoutes;
import stubserver.StubServer;

/** Set-up shared by the car-price tests: server, core context, image loader, polling. */
final class CarPriceTestSupport {
    private CarPriceTestSupport() {
    }

    static void setUp() throws Exception {
        StubServer.start();
        AppConfig.init(RuntimeEnvironment.getApplication());
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        // singletons hold the previous test's application; each test starts from a fresh app
        reset(CityManager.class, "instance", null);
        reset(OrderDatabase.class, "instance", null);
        reset(ImageLoaderHelper.class, "initialized", false);
        ImageLoaderHelper.init(Robolectric.buildActivity(Activity.class).setup().get());
        CarPriceRoutes.orders.clear();
        CarPriceRoutes.soapOrders.clear();
        CarPriceRoutes.clicks.clear();
        CarPriceRoutes.profiles.clear();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    private static void reset(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    static SerialEntity serial(String csId) {
        for (Object s : CarPriceRoutes.groupedSerials(CarPriceRoutes.serialById(csId)[1])) {
            for (Object e : ((JSONObject) s).getJSONArray("list")) {
                if (((JSONObject) e).getString("CsID").equals(csId)) return JSON.parseObject(e.toString(), SerialEntity.class);
            }
        }
        return null;
    }

    static CarEntity car(String csId, int index) {
        JSONObject types = CarPriceRoutes.carTypes(csId);
        JSONObject first = types.getJSONArray("list").getJSONObject(0);
        return JSON.parseObject(first.getJSONArray("list").getJSONObject(index).toString(), CarEntity.class);
    }

    static DealerEntity dealer(int index) {
        return JSON.parseObject(CarPriceRoutes.dealer(CarPriceRoutes.DEALERS[index], CarPriceRoutes.serialById("2593")).toString(), DealerEntity.class);
    }

    static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /** Runs the main looper until the condition holds (background work and delayed posts in between), for up to 30 s. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Waits until a visible text under the view equals the text; the failure lists the texts shown. */
    static void untilText(View view, String text) throws InterruptedException {
        try {
            until(() -> texts(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(view));
        }
    }

    /** The first visible TextView under the view that shows the text. */
    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of all visible TextViews under the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
