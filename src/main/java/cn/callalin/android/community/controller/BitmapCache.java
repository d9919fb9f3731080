package cn.callalin.android.community.controller;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * The decoded thumbnails of the reply bar's chosen pictures, keyed by file path, at most maxSize of them.
 */
class BitmapCache extends LruCache<String, Bitmap> {
    final ReplyTopicController controller;

    BitmapCache(ReplyTopicController controller, int maxSize) {
        super(maxSize);
        this.controller = controller;
    }
}
