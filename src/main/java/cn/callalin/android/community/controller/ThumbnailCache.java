package cn.callalin.android.community.controller;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * The decoded thumbnails of the quick reply's chosen pictures, keyed by file path, at most maxSize of them.
 */
class ThumbnailCache extends LruCache<String, Bitmap> {
    final TopicSendController controller;

    ThumbnailCache(TopicSendController controller, int maxSize) {
        super(maxSize);
        this.controller = controller;
    }
}
