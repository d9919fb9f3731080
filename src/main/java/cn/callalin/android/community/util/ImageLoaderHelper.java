/*
 * Builds one Universal Image Loader setup the first time getImageLoader is called and hands back
 * the library's shared ImageLoader instance from then on. createDisplayOptions turns on memory and
 * disk caching and also serves as the default display options.
 */
package cn.callalin.android.community.util;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import cn.callalin.android.album.library.image.MediaStoreQuery;
import cn.callalin.android.core.config.AppConfig;

public class ImageLoaderHelper {

    private static ImageLoader imageLoader;

    public static ImageLoader getImageLoader() {
        if (imageLoader == null) {
            initImageLoader();
        }
        return imageLoader;
    }

    public static DisplayImageOptions createDisplayOptions() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        return builder.build();
    }

    private static void initImageLoader() {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(AppConfig.getApplication());
        int[] screenSize = MediaStoreQuery.getScreenSize(AppConfig.getApplication());
        // Cached bitmaps in memory and on disk are limited to the screen width and height, taken
        // as index 0 and 1 of MediaStoreQuery.getScreenSize.
        builder.memoryCacheExtraOptions(screenSize[0], screenSize[1]);
        builder.diskCacheExtraOptions(screenSize[0], screenSize[1], null);
        builder.threadPoolSize(3);
        // 3 * 1024 * 1024 gives a memory cache of 3,145,728 bytes; three loader threads serve the
        // newest queued task first (LIFO).
        builder.memoryCacheSize(3 * 1024 * 1024);
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.defaultDisplayImageOptions(createDisplayOptions());
        // Files older than 10 * 24 * 60 * 60 = 864,000 seconds, ten days, count as expired; file
        // names are MD5 hashes of the image URI.
        builder.diskCache(new LimitedAgeDiskCache(AppConfig.getApplication().getCacheDir(), 10 * 24 * 60 * 60));
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(builder.build());
    }

}
