/*
 * Pager adapter that shows ShowImageActivity's image list as zoomable PhotoView pages. Each page
 * is inflated on demand, shows the thumbnail first when one exists, then loads the full image
 * while a CircleProgressBar reports progress; tapping a page closes the activity.
 */
package cn.callalin.android.community.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.data.TopicImage;
import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.view.CircleProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

class ImagePagerAdapter extends PagerAdapter {
    final ShowImageActivity activity;
    private ImageLoader imageLoader = ImageLoaderHelper.getImageLoader();

    public ImagePagerAdapter(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The page count comes straight from activity.images, so that list must not change without
        // notifying the adapter.
        return activity.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TopicImage topicImage = activity.images.get(position);
        View view = View.inflate(container.getContext(), LayoutRes.item_show_image, null);
        final CircleProgressBar progressBar = (CircleProgressBar) view.findViewById(ViewIds.progressBar);
        try {
            PhotoView photoView = (PhotoView) view.findViewById(ViewIds.photo_view);
            photoView.setOnViewTapListener(new PhotoTapListener(this));
            // The view is attached before any loading starts, so the page is in the container even
            // if a later step throws.
            container.addView(view);
            if (topicImage.getThumbnailUrl() != null) {
                imageLoader.displayImage(topicImage.getThumbnailUrl(), photoView);
            }
            imageLoader.displayImage(topicImage.getImageUrl(), photoView, null, new ProgressBarLoadingListener(this, progressBar), new DownloadProgressListener(this, progressBar));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        try {
            PhotoView photoView = (PhotoView) view.findViewById(ViewIds.photo_view);
            // Clearing the bitmap on removal lets the page's image memory be released sooner.
            photoView.setImageBitmap(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
