package cn.callalin.android.community.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a bitmap from the DCIM copy; must run on the UI thread.
 */
class ShowLocalImageTask implements Runnable {

    final ImagePagerAdapter2 adapter;
    final ImageView imageView;
    final Bitmap bitmap;

    ShowLocalImageTask(ImagePagerAdapter2 adapter, ImageView imageView, Bitmap bitmap) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        imageView.setImageBitmap(bitmap);
    }
}
