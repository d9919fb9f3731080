package cn.callalin.android.album.library.adapter;

import android.graphics.Bitmap;

/**
 * Shows a decoded pager bitmap on the UI thread, unless the page was destroyed meanwhile; the tag TRUE
 * then tells destroyItem that the page holds a bitmap of its own to recycle.
 */
class ShowBitmapRunnable implements Runnable {

    final BitmapLoadRunnable loader;
    final Bitmap bitmap;

    ShowBitmapRunnable(BitmapLoadRunnable loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (loader.imageView.getTag() == Boolean.FALSE) {
            bitmap.recycle();
            return;
        }
        loader.imageView.setImageBitmap(bitmap);
        loader.imageView.setTag(Boolean.TRUE);
    }
}
