/*
 * Receives one page's image from the image loader, crops it and shows it in that page's
 * AdImageView. For position 0 it also notifies the lock shared with AutoRotateThread, which starts
 * rotation. Start, failure and cancel events are ignored.
 */
package cn.callalin.android.sdk.advert.loader.banner;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import cn.callalin.android.sdk.advert.util.AdvertUtils;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {

    final BannerPagerAdapter adapter;
    final AdItemView itemView;
    final int position;

    ImageLoadListener(BannerPagerAdapter adapter, AdItemView itemView, int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        AdImageView imageView = itemView.getImageView();
        Bitmap bitmap = null;
        // Slot 52 crops to the size setupImage recorded on the image view; other slots crop to the
        // slot size.
        if (adapter.holder.slot.getId() == 52) {
        	bitmap = AdvertUtils.cropBitmap(loadedImage, imageView.getImageHeight(),imageView.getImagetWidth());
        } else {
        	 bitmap = AdvertUtils.cropBitmap(loadedImage, adapter.holder.slot.getHeight(),adapter.holder.slot.getWidth());
        }
        // A slot height of 0 or less lets the view size itself from the bitmap: a 600-wide,
        // 300-high bitmap gives ratio 0.5.
        if (adapter.holder.slot.getHeight() <= 0 && bitmap != null) {
            imageView.setHeightRatio((double) bitmap.getHeight() / bitmap.getWidth());
        }
        if(bitmap!=null){
        	imageView.setImageBitmap(bitmap);
        }
        if (position == 0) {
            if (adapter.holder.lock != null) {
                Log.e("info", "notify all");
                synchronized (adapter.holder.lock) {
                    adapter.holder.lock.notifyAll();
                }
                // Cleared so later reloads of page 0, after the pager recreates it, notify
                // nothing.
                adapter.holder.lock = null; //use once
            }
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
