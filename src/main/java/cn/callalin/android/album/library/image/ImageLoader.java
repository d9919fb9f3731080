/*
 * Binds thumbnails to ImageViews by path: a cached bitmap shows at once; otherwise a 200 px decode
 * goes to AppConfig.execute, is cached and posted back through the handler. Each view is tagged
 * with its path, so a late result for a view rebound to another image is dropped.
 */
package cn.callalin.android.album.library.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import cn.callalin.android.album.library.model.ImageData;
import cn.callalin.android.core.config.AppConfig;

/**
 * 加载更新view中的bitmap，不需要viewholder参与
 */
public class ImageLoader {

    ImageCache imageCache;
    Handler handler;

    public ImageLoader() {
        imageCache = new ImageCache();
        // Handler() binds to the looper of the constructing thread, so build the loader on the
        // thread that owns the views.
        handler = new Handler();
    }

    public void release() {
        imageCache.recycleAll();
    }

    public void display(boolean pause, final ImageData item, final ImageView view) {
        view.setTag(item.getPath());

        final Bitmap cache = imageCache.getBitmap(item.getPath());
        if (cache != null) {
            view.setImageBitmap(cache);
        } else if (!pause) {
            AppConfig.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = BitmapDecoder.decodeThumbnailFile(item.getPath(), 200);
                    if (bitmap != null) {
                        imageCache.putBitmap(item.getPath(), bitmap);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap == null) {
                                return;
                            }
                            // view 已绑定其他图片时不显示
                            if (view.getTag().equals(item.getPath())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            });
        }
    }
}
