/*
 * An LRU of bitmaps whose entries are weighed in bytes, so the maxSize given is a byte budget, not
 * an entry count.
 */
package cn.callalin.android.album.library.image;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

    final ImageCache owner;

    BitmapLruCache(ImageCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    protected int bitmapSize(String key, Bitmap bitmap) {
        // getByteCount exists from API 12; before it, row bytes times height gives the same
        // figure.
        if (Build.VERSION.SDK_INT >= 12) {
            return bitmap.getByteCount();
        }// Pre HC-MR1
        else {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmapSize(key, bitmap);
    }
}
