/*
 * Clears DataCache's school images and logs it; ImageCacheManager.init2 starts this on its own
 * thread.
 */
package cn.callalin.android.jiaxiao;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.jiaxiao.dao.DataCache;

final class CacheCleanTask implements Runnable {
	@Override
	public void run() {
		DataCache.getInstance().clearSchoolImages();
		Logger.info("Pell", "clean image cache");
	}
}
