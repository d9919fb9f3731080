/*
 * Application singleton that sets up third-party services, preloads chapter lists and quiz mode
 * nodes from the question databases, and caches decoded images. onReady stores the instance,
 * creates UserSettings and the drawable cache, and registers itself with JsBridge as URL matcher
 * and JSON callback. initModules then loads the lists and finally sets initialized and notifies
 * initLock. The list getters block in awaitInitialization until that flag is set, then pick main
 * or sub data by the current question style. Images go through a path-keyed map of weak
 * references, so a drawable is decoded again after it has been collected.
 */
package com.zenranix.jiakao.android.data;

import android.app.Activity;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.DisplayMetrics;

import cn.callalin.android.busybox.lib.BoxImageLoader;
import cn.callalin.android.community.CommunityConfig;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.CallalinApplication;
import cn.callalin.android.core.config.ResumeTimeoutListener;
import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.JsonCallback;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.UrlMatcher;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.jiaxiao.ImageCacheManager;
import cn.callalin.android.share.ShareManager;

import com.baidu.mapapi.SDKInitializer;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyApplication extends CallalinApplication implements ResumeTimeoutListener, UrlMatcher, JsonCallback {
    /**
     * Set in onReady and returned by getInstance; it stays null until onReady has run.
     */
    private static MyApplication instance;

    /**
     * Appends " chapter in (ids)" to the caller's condition, so exam chapter ids [1,3] give
     * condition + " chapter in (1,3)". It runs that SQL on the database chosen by categoryFilter
     * (1 for QuestionDao's, 2 for QuestionDatabase's) and returns the first column of the first
     * row. If the query throws or finds no row, the starting value 725 is returned instead.
     */
    public static int countQuestions(int categoryFilter, String condition) {
        int orderType = 725;
        Cursor cursor = null;
        try {
            int questionType = categoryFilter;
            SQLiteDatabase database = null;
            // Any other filter value leaves database null; the exception from rawQuery is caught
            // and the default is returned.
            switch (questionType) {
                case 1:
                    database = QuestionDao.getDatabase();
                    break;
                case 2:
                    database = QuestionDatabase.getDatabase();
                    break;
            }
            List<Integer> examChapterIds = QuestionDatabase.getExamChapterIds();
            StringBuilder builder = new StringBuilder();
            builder.append(condition).append(" chapter in (");
            for (int i = 0; i < examChapterIds.size(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(examChapterIds.get(i));
            }
            builder.append(")");
            cursor = database.rawQuery(builder.toString(), null);
            if (cursor.moveToNext()) {
                orderType = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on success and failure alike, so the cursor is closed and
            // QuestionDao gets its chance to close on every path.
            FileUtils.closeCursor(cursor);
            QuestionDao.closeIfNeeded();
        }
        return orderType;
    }

    /**
     * Monitor guarding initialized: initModules notifies on it, and awaitInitialization waits on
     * it.
     */
    private final Object initLock = new Object();
    private boolean enabled = true;
    private UserSettings settings;
    /**
     * Created in onReady; getCachedDrawable drops entries whose drawable has already been
     * collected the next time their path is looked up.
     */
    private Map<String, WeakReference<Drawable>> drawableCache;
    private SoundPool soundPool;
    private int clickSoundId;
    /**
     * Cleared and set only in initModules; the getters for the preloaded lists wait on it.
     */
    private volatile boolean initialized;
    /**
     * Built by loadChapters(100) and loadChapters(200); getChapterItems picks between them by
     * question style.
     */
    private List<ListItemData> chapterItemsMain;
    private List<ListItemData> chapterItemsSub;
    private List<ListItemData> favoriteItems;
    /**
     * Filled by loadModeItems; getModeItems returns one of them depending on
     * isQuestionStyleNormal.
     */
    private List<ListItemData> modeOneItems;
    private List<ListItemData> modeTwoItems;

    /**
     * Returns the cached drawable for path while it is still alive. Otherwise it decodes the file,
     * caches the result under a weak reference and returns it. On any read or decode error it logs
     * and returns null, and the stream is closed in every case.
     */
    private Drawable loadDrawableFromFile(String path, Map<String, WeakReference<Drawable>> cache) {
        Drawable drawable = getCachedDrawable(cache, path);
        if (drawable == null) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(path);
                Bitmap bmp = decodeBitmap(inputStream);
                drawable = new BitmapDrawable(bmp);
                cache.put(path, new WeakReference<>(drawable));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                JiaKaoMiscUtils.closeQuietly(inputStream);
            }
        }
        return drawable;
    }

    /**
     * A null result covers both a path never cached and a drawable already collected; in the
     * second case the stale entry is removed so the map keeps no dead references.
     */
    private Drawable getCachedDrawable(Map<String, WeakReference<Drawable>> cache, String path) {
        WeakReference<Drawable> weakReference = cache.get(path);
        Drawable drawable = null;
        if (weakReference != null) {
            drawable = weakReference.get();
            if (drawable == null) {
                cache.remove(path);
            }
        }
        return drawable;
    }

    /**
     * Same flow as loadDrawableFromFile, but path is opened through the AssetManager; both methods
     * share the same cache map.
     */
    private Drawable loadDrawableFromAssets(String path, Map<String, WeakReference<Drawable>> cache) {
        Drawable drawable = getCachedDrawable(cache, path);
        if (drawable == null) {
            InputStream inputStream = null;
            try {
                AssetManager assets = getAssets();
                inputStream = assets.open(path);
                Bitmap bitmap = decodeBitmap(inputStream);
                drawable = new BitmapDrawable(bitmap);
                cache.put(path, new WeakReference<>(drawable));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                JiaKaoMiscUtils.closeQuietly(inputStream);
            }
        }
        return drawable;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Blocks the caller until initModules finishes. The flag is checked while holding the lock, so
     * the notify from initModules cannot fall between the check and wait().
     */
    private void awaitInitialization() {
        synchronized (this.initLock) {
            while (!this.initialized) {
                try {
                    this.initLock.wait();
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Decodes at one fixed density: screens below 240 dpi use medium (160) and all others high
     * (240). Setting inDensity equal to inTargetDensity keeps the decoder from scaling the bitmap.
     * Any Throwable, including OutOfMemoryError, is logged, a GC is requested and null is
     * returned.
     */
    public Bitmap decodeBitmap(InputStream inputStream) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            int density = FileUtils.getDisplayMetrics().densityDpi < 240 ? DisplayMetrics.DENSITY_MEDIUM
                    : DisplayMetrics.DENSITY_HIGH;
            options.inDensity = density;
            options.inTargetDensity = density;
            options.inScreenDensity = density;
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Throwable th) {
            th.printStackTrace();
            System.gc();
        }
        return bitmap;
    }

    /**
     * A blank media path means the question has no image, so null is returned; calling
     * getMediaPath also loads the question's details if they are not loaded yet.
     */
    public Drawable getQuestionImage(Question question) {
        String mediaPath = question.getMediaPath();
        if (JiaKaoMiscUtils.isBlank(mediaPath)) {
            return null;
        }
        return loadDrawableFromFile(mediaPath, drawableCache);
    }

    /**
     * After super.initModules, this sets up the click sound and the share and community services,
     * then opens the question database and preloads both chapter lists and the mode items.
     */
    @Override
    public void initModules() {
        super.initModules();
        soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
        clickSoundId = soundPool.load(instance, R.raw.capture, 1);
        try {
            ShareManager.getInstance().initAuth(this);
            CommunityConfig.initCommunity(this);
            CommunityConfig.iconResId = R.drawable.app_icon;
            // Cleared before loading and set again in finally, so getters block during the load
            // and are released even if a load step throws.
            initialized = false;
            QuestionDao.getDatabase();
            loadChapters(100);
            loadChapters(200);
            loadModeItems();
        } finally {
            initialized = true;
            synchronized (initLock) {
                initLock.notifyAll();
            }
        }
        // Runs after waiters are released, outside the try block.
        JiaKaoMiscUtils.initLetterCallback();
    }

    /**
     * Rebuilds one chapter list: 100 fills chapterItemsMain and any other value fills
     * chapterItemsSub. Each call also replaces favoriteItems with an empty list. Each row gets a
     * 1-based index, the name, the count followed by 题 and the chapter id under "chapter"; for
     * example, the second chapter with 50 questions gives index "2" and subtitle "50题".
     */
    public void loadChapters(int categoryFilter) {
        favoriteItems = new ArrayList<>();
        if (categoryFilter == 100) {
            chapterItemsMain = new ArrayList<>();
        } else {
            chapterItemsSub = new ArrayList<>();
        }
        List<ChapterInfo> chapterList = QuestionDatabase.getChapterList(categoryFilter);
        for (int i = 0; i < chapterList.size(); i++) {
            ChapterInfo chapterInfo = chapterList.get(i);
            ListItemData listItemData = new ListItemData();
            listItemData.title = chapterInfo.getName();
            listItemData.indexText = String.valueOf(i + 1);
            listItemData.subtitle = chapterInfo.getQuestionCount() + "题";
            listItemData.extras.put("chapter", chapterInfo.getChapterId());
            if (categoryFilter == 100) {
                chapterItemsMain.add(listItemData);
            } else {
                chapterItemsSub.add(listItemData);
            }
        }
    }

    /**
     * When the base application reports a resume timeout, this schedules a banner ad.
     */
    @Override
    public void onSessionTimeout(Activity activity) {
        AppUtils.scheduleBannerAd();
    }

    /**
     * JsBridge callback: only the "openCommunity" action is handled, by posting a TopicReloadTask
     * with the first JSON object; every other action is ignored.
     */
    @Override
    public void onResult(String s, JSONObject jsonObject, JSONObject jsonObject1) {
        if ("openCommunity".equals(s)) {
            AppConfig.post(new TopicReloadTask(this, jsonObject));
        }
    }

    public void setEnabled(boolean z) {
        enabled = z;
    }

    @Override
    public boolean matches(String s) {
        if (!"assets://maichebaodian?maicheType=1".equals(s)) {
            if ("assets://maichebaodian?maicheType=2".equals(s)) {
                AppConfig.post(new ThirdGuideTask(this));
                return true;
            }
            return false;
        }
        AppConfig.post(new SecondGuideTask(this));
        return true;
    }

    public Drawable getAssetDrawable(String path) {
        return loadDrawableFromAssets(path, drawableCache);
    }

    /**
     * Publishes the singleton before the other setup steps. Setup stops at the first exception,
     * which is only logged.
     */
    @Override
    protected void onReady() {
        instance = this;
        try {
            settings = new UserSettings();
            ImageCacheManager.init2(this);
            CommunityConfig.initPush(this);
            drawableCache = new HashMap<>();
            Logger.level = 4;
            BoxImageLoader.initImageLoader(this, 1);
            SDKInitializer.initialize(this);
            ShareManager.getInstance().init(this);
            // The account token and id come from the stored school place and school id.
            CommunityConfig.setAccountToken(settings.getSchoolPlace());
            CommunityConfig.setAccountId(String.valueOf(settings.getSchoolId()));
            JsBridge.registerUrlMatcher(this);
            JsBridge.registerJsonCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the city from settings, or an empty string before onReady has created settings.
     */
    @Override
    public String getUserAgent() {
        return settings != null ? settings.getCity() : "";
    }

    /**
     * Switches the stored question style to 100 and then 200 so that each getQuizNodes call runs
     * under that style, then restores the user's style. Each set must come before its query for
     * the right nodes to be read.
     */
    public void loadModeItems() {
        int currentMode = settings.getQuestionStyle();
        settings.setQuestionStyle(100);
        this.modeOneItems = QuestionDatabase.getQuizNodes(1);
        settings.setQuestionStyle(200);
        this.modeTwoItems = QuestionDatabase.getQuizNodes(2);
        settings.setQuestionStyle(currentMode);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public UserSettings getSettings() {
        return settings;
    }

    /**
     * Style 100 selects the main chapter list; any other style selects the sub list.
     */
    public List<ListItemData> getChapterItems() {
        awaitInitialization();
        if (settings.getQuestionStyle() == 100) {
            return chapterItemsMain;
        }
        return chapterItemsSub;
    }

    public List<ListItemData> getFavoriteItems() {
        awaitInitialization();
        return favoriteItems;
    }

    public List<ListItemData> getModeItems() {
        awaitInitialization();
        return settings.isQuestionStyleNormal() ? modeOneItems : modeTwoItems;
    }
}
