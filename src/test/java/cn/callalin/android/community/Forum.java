package cn.callalin.android.community;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import cn.callalin.android.community.api.BaseApi;
import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.AccountType;
import stubserver.StubServer;

import org.apache.http.NameValuePair;

import java.util.List;

/** Set-up for the forum tests: replacement server, core context, image loader, a member logged in or not. */
final class Forum {
    private Forum() {
    }

    static void setUp(String member) {
        StubServer.start();
        AppConfig.init(RuntimeEnvironment.getApplication());
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        AccountManager.getInstance().logout();
        if (member != null) {
            login(member);
        }
    }

    static void login(String member) {
        AccountInfo account = new AccountInfo();
        account.setType(AccountType.values()[0]);
        account.setAccessToken(member);
        AccountManager.getInstance().saveAccount(account);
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

    /** Runs the main looper until core's worker pool (AppConfig.execute) has no task left. */
    static void settle() throws Exception {
        java.lang.reflect.Field f = AppConfig.class.getDeclaredField("executor");
        f.setAccessible(true);
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) f.get(null);
        until(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
    }

    /** The view shows, at least minHeight px high, within the default 320x470 screen. */
    static void assertOnScreen(android.view.View view, int minHeight) {
        android.graphics.Rect r = new android.graphics.Rect();
        org.junit.Assert.assertTrue(view.isShown() && view.getGlobalVisibleRect(r));
        org.junit.Assert.assertTrue(r.toShortString(), r.left >= 0 && r.top >= 0 && r.right <= 320 && r.bottom <= 470
                && r.width() > 0 && r.height() >= minHeight);
    }

    /** A finger's tap at the centre of where the view shows, through the window's root. */
    static void tap(android.app.Activity activity, android.view.View view) {
        android.graphics.Rect r = new android.graphics.Rect();
        view.getGlobalVisibleRect(r);
        android.view.View root = activity.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        ShadowLooper.idleMainLooper();
    }

    /** A field of one of the forum's objects (the screens keep their controllers package-private). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Class<?> c = owner.getClass();
        while (true) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
                if (c == null) throw e;
            }
        }
    }

    /** Runs an IntentService's work for one intent, as its worker thread would. */
    static void handle(android.app.IntentService service, android.content.Intent intent) throws ReflectiveOperationException {
        java.lang.reflect.Method m = android.app.IntentService.class.getDeclaredMethod("onHandleIntent", android.content.Intent.class);
        m.setAccessible(true);
        m.invoke(service, intent);
    }

    /** A small picture file on the device, as the album hands it over. */
    static String pictureFile(String name) throws java.io.IOException {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.FileOutputStream out = new java.io.FileOutputStream(file);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getPath();
    }

    /** Posts a topic to a board as the logged-in member; returns its id. */
    static long postTopic(long boardId, String title, String content) {
        List<NameValuePair> params = new java.util.ArrayList<NameValuePair>();
        params.add(new org.apache.http.message.BasicNameValuePair("boardId", String.valueOf(boardId)));
        params.add(new org.apache.http.message.BasicNameValuePair("title", title));
        params.add(new org.apache.http.message.BasicNameValuePair("content", content));
        params.add(new org.apache.http.message.BasicNameValuePair("imageList", "[]"));
        return new Api().post("/api/open/topic/create.htm", params).getJsonObject().getLongValue("data");
    }

    /** Comments on a topic as the logged-in member. */
    static void postComment(long topicId, String content) {
        List<NameValuePair> params = new java.util.ArrayList<NameValuePair>();
        params.add(new org.apache.http.message.BasicNameValuePair("topicId", String.valueOf(topicId)));
        params.add(new org.apache.http.message.BasicNameValuePair("content", content));
        params.add(new org.apache.http.message.BasicNameValuePair("imageList", "[]"));
        new Api().post("/api/open/comment/create.htm", params);
    }

    /** The forum API as the logged-in member calls it, for arranging data on the server. */
    static final class Api extends BaseApi {
        ApiResponse get(String path) {
            return executeGet(path);
        }

        ApiResponse post(String path, List<NameValuePair> params) {
            return executePost(path, params);
        }
    }
}
