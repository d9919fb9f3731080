package cn.callalin.android.share;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.share.auth.AccountManager;
import stubserver.StubServer;

/** Common set-up for the share tests: server, core context, image loader, no one logged in. */
final class Waits {
    private Waits() {
    }

    static void setUp() {
        StubServer.start();
        AppConfig.init(RuntimeEnvironment.getApplication());
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        AccountManager.getInstance().logout();
    }

    /** Runs the main looper until the condition holds (background HTTP in between), for up to 30 s. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
