/*
 * Builds the app's relative storage paths under /Android/data/<package>/; ImageCacheManager
 * prefixes them with the external storage root.
 */
package cn.callalin.android.jiaxiao;

import cn.callalin.android.core.config.AppConfig;

public class StoragePaths {
	public static final String rootPath = "/Android/data/"
			+ AppConfig.getPackageName() + "/";
	public static final String imageCachePath = rootPath + "imageCache";
	public static final String picturesPath = rootPath + "pictures";
}
