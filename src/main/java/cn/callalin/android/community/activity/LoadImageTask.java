/*
 * Background step for one pager page, created by DeleteImagePagerAdapter.instantiateItem. A local
 * path is decoded here and handed to SetBitmapTask on the UI thread; otherwise the work goes to
 * adapter.loadImage, which downloads, caches and posts the bitmap itself.
 */
package cn.callalin.android.community.activity;

import android.graphics.Bitmap;

import cn.callalin.android.album.library.image.BitmapDecoder;
import cn.callalin.android.community.data.TopicImage;

import uk.co.senab.photoview.PhotoView;

class LoadImageTask implements Runnable {

    final DeleteImagePagerAdapter adapter;
    final TopicImage image;
    final PhotoView photoView;

    LoadImageTask(DeleteImagePagerAdapter adapter, TopicImage image, PhotoView photoView) {
        this.adapter = adapter;
        this.image = image;
        this.photoView = photoView;
    }

    @Override
    public void run() {
        // A local path takes priority over the URL whenever it is non-null.
        if (image.getImagePath() != null) {
            // Both branches decode with activity.selectedIndexes[1] as the second argument.
            Bitmap bitmap = BitmapDecoder.decodeThumbnailFile(image.getImagePath(), adapter.activity.selectedIndexes[1]);
            adapter.activity.runOnUiThread(new SetBitmapTask(this, bitmap));
        } else {
            adapter.loadImage(image.getImageUrl(), photoView);
        }
    }
}
