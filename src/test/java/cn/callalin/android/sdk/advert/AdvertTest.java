package cn.callalin.android.sdk.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.sdk.advert.db.AdvertDatabase;
import cn.callalin.android.sdk.advert.db.dao.AdvertDao;
import cn.callalin.android.sdk.advert.db.entity.AdvertEntity;
import cn.callalin.android.sdk.advert.db.entity.OfflineStatisticsEntity;
import cn.callalin.android.sdk.advert.db.entity.OutSideOfflineStatistics;
import cn.callalin.android.sdk.advert.loader.AdCallback;
import cn.callalin.android.sdk.advert.loader.AdvertLoader;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.callalin.android.sdk.advert.db.entity.OutSideOfflineStatistics;
import stubserver.AdvertRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdvertTest {

    private Activity activity;

    /** What the banner callback was told. */
    static class Listener implements AdCallback {
        volatile BannerView view;
        volatile String error;
        volatile boolean failed;

        public void onAdReady(BannerView itemView) { view = itemView; }
        public void onAdDisplayed() { }
        public void onAdDismissed() { }
        public void onAdError(String errorMsg) { error = errorMsg; failed = true; }
    }

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppConfig.init(RuntimeEnvironment.getApplication());
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        // the database singleton outlives Robolectric's per-test SQLite
        Field instance = AdvertDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig.currentActivity = activity;
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 750 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }

    private BannerView showBanner(int slot) throws Exception {
        final Listener listener = new Listener();
        AdvertLoader.getInstance().requestAd(slot, 250, 640, listener);
        waitFor(() -> listener.view != null);
        activity.setContentView(listener.view);
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return listener.view;
    }

    private static ViewPager pager(BannerView banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) return (ViewPager) banner.getChildAt(i);
        }
        throw new AssertionError("no pager");
    }

    @Test
    public void slotAdsShowAsRotatingBannerThatReportsTheView() throws Exception {
        int views = AdvertRoutes.count("6801", "view");
        int online = AdvertRoutes.count("6801", "monitor-online");
        int offline = AdvertRoutes.count("6801", "monitor-offline");
        BannerView banner = showBanner(68);
        ViewPager pager = pager(banner);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        waitFor(() -> AdvertRoutes.count("6801", "view") == views + 1 && AdvertRoutes.count("6801", "monitor-offline") == offline + 1);
        assertEquals(online + 1, AdvertRoutes.count("6801", "monitor-online"));
        boolean stored = false;
        for (OfflineStatisticsEntity view : AdvertDao.listOfflineStatistics()) {
            stored |= "6801".equals(view.getAdvertId()) && view.getSpaceId() == 68;
        }
        assertTrue(stored);
        // the third-party offline record of this ad is dropped once sent (other ads of the app may wait)
        waitFor(() -> AdvertDao.listOutSideStatistics().stream()
                .noneMatch(record -> record.getTrackUrl().contains("advert=6801")));
    }

    @Test
    public void tapOpensThePageThroughTheClickTrack() throws Exception {
        BannerView banner = showBanner(68);
        banner.clickCurrentItem();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(HTML5WebView.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("baseURL");
        int clicks = AdvertRoutes.count("6801", "click");
        assertEquals("http://ads.example/advert/track?space=68&advert=6801&type=click&url=http%3A%2F%2Fads.example%2Fadvert%2Fpage%2F6801", url);

        // what the web view does with it: the click is counted, then the ad's page comes
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, http.getResponseCode());
        assertEquals("/advert/page/6801", http.getURL().getPath());
        assertEquals(clicks + 1, AdvertRoutes.count("6801", "click"));
    }

    @Test
    public void tapOnACallAdDialsItsNumber() throws Exception {
        BannerView banner = showBanner(68);
        pager(banner).setCurrentItem(1);
        banner.clickCurrentItem();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void slotDataWithoutASizeStillShowsItsBanner() throws Exception {
        AdvertEntity entity = AdvertDao.findBySpaceId(68);
        entity.setAdvertData(entity.getAdvertData().replace("\"size\":{\"height\":\"100%\",\"width\":\"100%\"},", ""));
        AdvertDao.saveAdvert(entity);
        assertEquals(2, pager(showBanner(68)).getAdapter().getCount());
    }

    @Test
    public void slotWithoutAdsReportsAnError() throws Exception {
        Listener listener = new Listener();
        AdvertLoader.getInstance().requestAd(99, 250, 640, listener);
        waitFor(() -> listener.failed);
        assertEquals(null, listener.view);
    }

    @Test
    public void backOnlineResendsQueuedTracksAndKeepsTheFailedOnes() throws Exception {
        int sent = AdvertRoutes.count("5701", "monitor-offline");
        AdvertDao.saveOutSideStatistics("http://ads.example/advert/monitor?advert=5701&mode=offline");
        AdvertDao.saveOutSideStatistics("http://ads.example/advert/monitor?advert=9999&mode=offline");
        AdvertDao.saveOutSideStatistics("https://ads.example/advert/monitor?advert=5702&mode=offline");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> AdvertDao.listOutSideStatistics().size() == 2);
        OutSideOfflineStatistics left = AdvertDao.listOutSideStatistics().get(0);
        assertEquals("http://ads.example/advert/monitor?advert=9999&mode=offline", left.getTrackUrl());
        // an https track is resent, not purged; here it fails too, as no https answers for ads.example
        assertEquals("https://ads.example/advert/monitor?advert=5702&mode=offline",
                AdvertDao.listOutSideStatistics().get(1).getTrackUrl());
        assertEquals(sent + 1, AdvertRoutes.count("5701", "monitor-offline"));
        assertNotNull(left.getId());
    }
}
