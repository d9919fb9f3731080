/*
 * In-memory bitmap cache keyed by URL and bounded by bytes. One shared LRU instance, sized to a
 * tenth of the VM's maximum heap, evicts the least recently used bitmaps once their summed sizes
 * exceed that limit.
 */
package com.miravex.choosecar.lib.entity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

/**
 * 一级缓存，系统自动清理
 * 
 */
@SuppressLint("NewApi")
public class ImageCacheEntity extends LruCache<String, Bitmap> {
	private static ImageCacheEntity myImageCacheEntity;
	private static int mCacheSize;
	static {
		// The cast applies to maxMemory before the division. A 64 MB limit, 67108864 bytes, gives
		// 6710886 bytes.
		mCacheSize = (int) Runtime.getRuntime().maxMemory() / 10;
	}

	public static synchronized ImageCacheEntity getInstance() {
		if (myImageCacheEntity == null) {
			myImageCacheEntity = new ImageCacheEntity(mCacheSize);
		}
		return myImageCacheEntity;
	}

	private ImageCacheEntity(int cacheSize) {
		super(cacheSize);
	}

	public void addBitmapToMemoryCache(String url, Bitmap bitmap) {
		// An existing entry for the URL is kept, not replaced, and null bitmaps are skipped
		// because LruCache rejects null values.
		if (getBitmapFromMemCache(url) == null) {
			if (bitmap != null){
				put(url, bitmap);
			}
		}
	}

	public Bitmap getBitmapFromMemCache(String url) {
		return get(url);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// getByteCount is not available before API 12, so on older versions the size is counted as
		// row bytes times height.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1)
			return value.getRowBytes() * value.getHeight();
		else
			return value.getByteCount();
	}
}
