/*
 * Sets up the app's image storage and loading. It holds two directories on external storage, built
 * from StoragePaths, and configures the Universal Image Loader singleton with a disk cache in the
 * image-cache directory. At start-up it also runs a background cleanup of cached school images. It
 * keeps process-wide static state as well, namely the account read at init, a JiaxiaoListener and
 * a user id, which other classes set and read through static accessors. init2 needs to run before
 * any use of ImageLoader, since it is the path that calls ImageLoader.init.
 */
package cn.callalin.android.jiaxiao;

import android.content.Context;
import android.os.Environment;

import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

public class ImageCacheManager {

	private static AccountInfo authUser;

	private static JiaxiaoListener listener;

	private static String userId;

	/**
	 * Resolved once at class load from the external storage root plus a relative path; for
	 * example, a root of /sdcard gives /sdcard/Android/data/<package>/imageCache.
	 */
	private static String imageCachePath = Environment
			.getExternalStorageDirectory().getPath() + StoragePaths.imageCachePath;
	private static String picturesPath = Environment
			.getExternalStorageDirectory().getPath() + StoragePaths.picturesPath;
	private static File imageCacheDir = new File(imageCachePath);
	private static File picturesDir = new File(picturesPath);

	public static void init2(Context context) {
		// The directories are created before the loader is configured, because the disk cache is
		// pointed at imageCacheDir.
		createDirs();
		authUser = AccountManager.getInstance().getCurrentAccount();
		initImageLoader(context);
		CacheCleanTask cacheCleanTask = new CacheCleanTask();
		// The cleanup runs on a plain background thread so init2 returns without waiting; it may
		// still be running when the first images load.
		new Thread(cacheCleanTask).start();
	}

	public static void setListener(JiaxiaoListener listener) {
		ImageCacheManager.listener = listener;
	}

	public static void setUserId(String userId) {
		ImageCacheManager.userId = userId;
	}

	public static boolean isLoggedIn() {
		return AccountManager.getInstance().getCurrentAccount() != null;
	}

	public static String getUserId() {
		return userId;
	}

	/**
	 * LIFO processing loads the most recently requested image first. Memory caching is held at 3
	 * MB, and an image is not kept in memory at several sizes at once.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024) // 50M
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCache(new UnlimitedDiskCache(imageCacheDir)) // 无限制图片缓存地址
				.memoryCacheSize(3 * 1024 * 1024) // 3m内存
				.defaultDisplayImageOptions(
						new DisplayImageOptions.Builder().cacheInMemory(true)
								.cacheOnDisk(true).build()).build();
		ImageLoader.getInstance().init(config);
	}

	public static File getPicturesDir() {
		try {
			// mkdir creates only the last path segment; if the parent directory is absent, it
			// fails quietly and the same File is returned anyway.
			if (!picturesDir.exists()) {
				picturesDir.mkdir();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return picturesDir;
	}

	public static File getImageCacheDir() {
		try {
			// Same as getPicturesDir: mkdir makes only the last segment, and the shared File is
			// returned either way.
			if (!imageCacheDir.exists()) {
				imageCacheDir.mkdir();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imageCacheDir;
	}

	public static JiaxiaoListener getListener() {
		return listener;
	}

	private static void createDirs() {
		try {
			if (!imageCacheDir.exists()) {
				imageCacheDir.mkdir();
			}
			if (!picturesDir.exists()) {
				picturesDir.mkdir();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
