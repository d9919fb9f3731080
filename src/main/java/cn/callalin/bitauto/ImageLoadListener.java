/*
 * Tracks the load of one image into one page of ImagePagerAdapter. While the image loads, taps on
 * it are ignored; once a bitmap arrives it is shown, and taps toggle the bars through
 * ImageTapListener. Only the page whose position equals the activity's current position switches
 * priceText or shows a toast. E.g. page 2 failing while page 3 is shown gets the fallback image,
 * but no toast appears. The progress bar is hidden on failure and on completion.
 */
package cn.callalin.bitauto;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.callalin.android.wuhan.imagezoom.ImageViewTouch;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {

    final ImagePagerAdapter owner;

    final ImageViewTouch imageView;
	/**
	 * The page index this listener serves, compared with owner.activity.position.
	 */
	final int position;

	final ProgressBar progressBar;

	ImageLoadListener(ImagePagerAdapter owner, ImageViewTouch imageView, int position, ProgressBar progressBar) {
        this.owner = owner;
		this.imageView = imageView;
		this.position = position;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
        // 图片加载时，禁用顶栏和底栏关闭功能
        imageView.setSingleTapListener(null);
        if (owner.activity.position == position) {
            owner.activity.priceText.setEnabled(false);
        }
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		
		// A failed page shows the fallback drawable instead of staying blank.
		imageView.setImageDrawable(owner.activity.getResources().getDrawable(R.drawable.bitauto_img_03));
		if (owner.activity.position == position) {
			Toast.makeText(owner.activity, "~_~ 图片下载失败。", Toast.LENGTH_SHORT).show();
		}
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap only shows the toast, and only on the current page; no fallback drawable
		// or tap listener is set, and priceText stays disabled.
		if (loadedImage != null) {
			imageView.setImageBitmap(loadedImage);
            // 图片加载完毕，启用底栏关闭功能
            imageView.setSingleTapListener(new ImageTapListener(this));
            // 图片加载完毕，启用保存按钮
			if (owner.activity.position == position) {
				owner.activity.priceText.setEnabled(true);
			}
		} else if (owner.activity.position == position) {
			Toast.makeText(owner.activity, "~_~ 图片下载失败。", Toast.LENGTH_SHORT).show();
		}
		progressBar.setVisibility(View.GONE);
	}

}
