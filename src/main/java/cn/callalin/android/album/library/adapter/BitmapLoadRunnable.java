/*
 * Decodes one pager image off the UI thread and hands the bitmap to ShowBitmapRunnable on the UI
 * thread. It skips the work when the page is already destroyed or the adapter is released.
 */
package cn.callalin.android.album.library.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import cn.callalin.android.album.library.image.BitmapDecoder;
import cn.callalin.android.album.library.model.ImageData;

class BitmapLoadRunnable implements Runnable {

    final ImagePagerAdapter adapter;
    ImageData data;
    ImageView imageView;

    BitmapLoadRunnable(ImagePagerAdapter adapter, ImageData data, ImageView imageView) {
        this.adapter = adapter;
        this.data = data;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        try {
            // An interrupt during the 100 ms pause is only logged, and the load goes on.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // destroyItem sets Boolean.FALSE on removed pages, so a page swiped away during the pause
        // is never decoded.
        if (imageView.getTag() == Boolean.FALSE) {
            Log.e("ESA", "not need to load image");
            return;
        }
        // The decode is bounded by the screen height stored by the adapter; a null result shows
        // nothing.
        Bitmap bitmap = BitmapDecoder.decodeThumbnail(data, adapter.screenHeight);
        if (bitmap == null) {
            return;
        }

        // After release(), the decoded bitmap is not posted to the UI thread.
        if (!adapter.released) {
            adapter.activity.runOnUiThread(new ShowBitmapRunnable(this, bitmap));
        }
    }

}
