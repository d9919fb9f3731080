/*
 * Keeps decoded bitmaps by path in an LRU whose byte limit is MediaStoreQuery.maxCacheSize();
 * after recycleAll it refuses new entries, so no bitmap lands in a cache being torn down.
 */
package cn.callalin.android.album.library.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.util.Map;

public class ImageCache {
    private boolean recycled = false;
    private LruCache<String, Bitmap> cache = new BitmapLruCache(this, (int) MediaStoreQuery.maxCacheSize());

    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    public void recycleAll() {
        recycled = true;
        Map<String, Bitmap> bitmap_map = cache.snapshot();
        for (Map.Entry<String, Bitmap> entry : bitmap_map.entrySet()) {
            final Bitmap bitmap = entry.getValue();
            // Null and already recycled bitmaps are skipped, so recycle runs once per bitmap.
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
        }
        bitmap_map.clear();
    }

    public synchronized void putBitmap(String key, Bitmap image) {
        if (!recycled && key != null && image != null)
            cache.put(key, image);
    }
}
