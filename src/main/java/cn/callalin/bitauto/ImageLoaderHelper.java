/*
 * Sets up app-wide state once: cache directories, a common API parameter, the image loader with
 * memory and disk caches, bundled JSON copies and the screen size. init runs these steps in order
 * and sets the initialized flag only at the end. A call that throws partway therefore leaves the
 * flag false, and a later call runs every step again. The paths chosen in initPaths are stored in
 * AppSettings, and the disk cache and JSON copy steps then read them from there.
 */
package cn.callalin.bitauto;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import cn.callalin.android.wuhan.api.ApiConfig;
import cn.callalin.android.wuhan.api.UrlParamMap;
import cn.callalin.bitauto.util.ImageFileNameGenerator;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageLoaderHelper {
    /**
     * Shared display options built by init; null until init has run.
     */
    public static DisplayImageOptions displayOptions;
    private static boolean initialized = false;

    /**
     * Synchronized so that two callers cannot both pass the initialized check and configure
     * everything twice.
     */
    public static synchronized void init(Context context) {
        // initPaths must come first because the disk cache directory and the JSON file paths below
        // read AppSettings.userId and AppSettings.userName, which it sets.
        if (!initialized) {
            // 获得缓存路径
            initPaths(context);
            // 设置全局参数
            UrlParamMap globalParams = new UrlParamMap();
            // From here on, every API request carries interface_version=2.0 as a common parameter.
            globalParams.put("interface_version", "2.0");
            ApiConfig.getInstance().setCommonParams(globalParams);
            // 图片缓存配置
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.bitauto_img_03)
                    .showImageForEmptyUri(R.drawable.bitauto_img_03)
                    .showImageOnFail(R.drawable.bitauto_img_03).cacheInMemory(true)
                    .cacheOnDisk(true).build();
            // AppSettings.userId holds the img folder path at this point.
            File cacheDir = new File(AppSettings.userId);
            // The memory cache holds up to 10 * 1024 * 1024 = 10485760 bytes, and disk size is set
            // to 80 * 1024 * 1024 = 83886080 bytes. LIFO order loads the most recently requested
            // image first.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .denyCacheImageMultipleSizesInMemory().threadPoolSize(10)
                    .memoryCache(new LruMemoryCache(10 * 1024 * 1024))// 内存缓存大小
                    .memoryCacheSize(10 * 1024 * 1024)
                    .diskCache(
                            new UnlimitedDiskCache(cacheDir, null,
                                    new ImageFileNameGenerator()))// 磁盘缓存路径/图片文件名
                    .diskCacheSize(80 * 1024 * 1024)
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .defaultDisplayImageOptions(displayOptions)
                    .build();
            // The loader is a process-wide singleton; if something has already configured it, this
            // config is dropped.
            if (!ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().init(config);
            }
            // Each bundled JSON file is copied only when no cached copy exists, so an existing
            // cached file is never replaced by the asset. A failed copy is logged and init carries
            // on.
            try {
                //如果缓存的json文件不存在，则从assets拷入缓存目录
                File brandJsonFile = new File(AppSettings.userName + File.separator + "bitauto-get-grouped-brand");
                if (!brandJsonFile.exists()) {
                    copyAssetToFile(context, "bitauto-get-grouped-brand", AppSettings.userName, "bitauto-get-grouped-brand");
                }
                brandJsonFile = new File(AppSettings.userName + File.separator + "bitauto-get-all-city");
                if (!brandJsonFile.exists()) {
                    copyAssetToFile(context, "bitauto-get-all-city", AppSettings.userName, "bitauto-get-all-city");
                }
                brandJsonFile = new File(AppSettings.userName + File.separator + "bitauto-get-all-hot-brand");
                if (!brandJsonFile.exists()) {
                    copyAssetToFile(context, "bitauto-get-all-hot-brand", AppSettings.userName, "bitauto-get-all-hot-brand");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 设置屏幕尺寸
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager()
                    .getDefaultDisplay().getMetrics(dm);
            // Screen size comes from the Activity's default display, so context must be an
            // Activity; any other context makes the cast above throw.
            AppSettings.screenWidth = dm.widthPixels;
            AppSettings.screenHeight = dm.heightPixels;

            initialized = true;
        }
    }

    /**
     * Streams the asset into file/targetFileName in 1024-byte chunks, replacing any existing file
     * there. read returns -1 at end of stream, which ends the loop.
     */
    private static void copyAssetToFile(Context context, String assetFileName, String file, String targetFileName) throws IOException {
        InputStream is = context.getAssets().open(assetFileName);
        OutputStream fos = new FileOutputStream(file + File.separator + targetFileName);
        byte[] buffer = new byte[1024];
        int length = 0;
        try {
            while ((length = is.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
            fos.flush();
        } finally {
            if (fos != null) {
                fos.close();
            }
            if (is != null) {
                is.close();
            }
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Creates img and json subfolders under the library's cache directory and stores their
     * absolute paths in AppSettings.userId and AppSettings.userName. It also stores the API server
     * string in AppSettings.token.
     */
    private static void initPaths(Context context) {
        AppSettings.token = context.getString(R.string.bitauto_api_server);
        File cacheDir = StorageUtils.getCacheDirectory(context);
        File userImgDir = new File(cacheDir.getAbsolutePath()
                + File.separator + "img");
        AppSettings.userId = userImgDir.getAbsolutePath();
        if (!userImgDir.exists()) {
            userImgDir.mkdirs();
        }
        File userJsonDir = new File(cacheDir.getAbsolutePath()
                + File.separator + "json");
        AppSettings.userName = userJsonDir.getAbsolutePath();
        if (!userJsonDir.exists()) {
            userJsonDir.mkdirs();
        }
    }
}
