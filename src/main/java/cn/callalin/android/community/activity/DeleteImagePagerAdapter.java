/*
 * Pager adapter over activity.images in which each page is a PhotoView. The view first shows a
 * placeholder, then LoadImageTask fills it in through AppConfig.execute. That task either decodes
 * a local file path or calls loadImage, which caches remote images in the DCIM directory under an
 * MD5-based name. Decoded bitmaps reach the view through runOnUiThread tasks, because only the UI
 * thread may touch views.
 */
package cn.callalin.android.community.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.callalin.android.album.library.image.BitmapDecoder;
import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.data.TopicImage;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.HashUtils;
import cn.callalin.android.core.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import uk.co.senab.photoview.PhotoView;

class DeleteImagePagerAdapter extends PagerAdapter {

    final DeleteImageActivity activity;

    DeleteImagePagerAdapter(DeleteImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and recreate every page on
        // notifyDataSetChanged, so an image removed from activity.images disappears from the
        // pager.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final TopicImage topicImage = (TopicImage) activity.images.get(position);

        final PhotoView photoView = new PhotoView(container.getContext());
        // The placeholder stays visible until a loader task replaces it, or for good if loading
        // fails.
        photoView.setImageResource(Drawable2.default_full_image);

        container.addView(photoView);

        // Decoding and downloading are handed to AppConfig.execute instead of running inside
        // instantiateItem.
        AppConfig.execute(new LoadImageTask(this, topicImage, photoView));

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The page view itself is the key object returned by instantiateItem, so identity
        // comparison is enough.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return activity.images.size();
    }

    /**
     * Called from LoadImageTask for images without a local path. It downloads the image into a
     * cache file if needed, decodes it with activity.selectedIndexes[1], and posts the bitmap to
     * imageView on the UI thread.
     */
    public void loadImage(String imageUrl, ImageView imageView) {
        try {
            // The cache name depends only on the URL's MD5 hex, so the same URL always maps to the
            // same file and is reused on later pages.
            File localFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath(), HashUtils.md5Hex(imageUrl) + ".jpg");
            if (localFile.exists()) {
                Bitmap bitmap = BitmapDecoder.decodeThumbnailFile(localFile.getPath(), activity.selectedIndexes[1]);
                activity.runOnUiThread(new ShowLocalImageTask(this, imageView, bitmap));
            } else {
                // If openStream returns null, nothing is written or posted and the placeholder
                // remains.
                InputStream in = HttpUtils.openStream(imageUrl);

                if (in != null) {
                    // The download goes to a ".tmp" sibling and is renamed only after the copy
                    // completes. An interrupted download therefore never creates the file that the
                    // exists() check above would treat as a finished cache entry.
                    File tmpFile = new File(localFile.getPath() + ".tmp");
                    FileOutputStream fos = new FileOutputStream(tmpFile);

                    byte[] buffer = new byte[1024];

                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while (true) {
                        int len = in.read(buffer);
                        if (len == -1) {
                            break;
                        }
                        fos.write(buffer, 0, len);
                    }

                    fos.close();
                    in.close();
                    tmpFile.renameTo(localFile);

                    Bitmap bitmap = BitmapDecoder.decodeThumbnailFile(localFile.getPath(), activity.selectedIndexes[1]);
                    activity.runOnUiThread(new ShowDownloadedImageTask(this, imageView, bitmap));
                }
            }
        } catch (Exception e) {
            // Any I/O or decode failure is only printed, so the page keeps its placeholder.
            e.printStackTrace();
        }

    }
}
