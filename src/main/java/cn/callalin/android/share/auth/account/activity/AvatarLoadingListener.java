/*
 * Turns each avatar in the list round once it finishes loading and puts it in the row's ImageView
 * held in view. The other loading events do nothing in this listener.
 */
package cn.callalin.android.share.auth.account.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 *  头像加载完成后以圆角显示
 */
class AvatarLoadingListener implements ImageLoadingListener {
    final AccountAvatarAdapter adapter;
    final ImageView view;

    AvatarLoadingListener(AccountAvatarAdapter accountAvatarAdapter, ImageView imageView) {
        this.adapter = accountAvatarAdapter;
        this.view = imageView;
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        RoundedBitmapDrawable roundedBitmapDrawable21 = RoundedBitmapDrawableFactory.create(adapter.activity.getResources(), bitmap);
        // A radius of half the width makes a square bitmap a circle: for a 120 px wide bitmap the
        // radius is 60, and integer division also turns 121 into 60.
        roundedBitmapDrawable21.setCornerRadius(roundedBitmapDrawable21.getIntrinsicWidth() / 2);
        this.view.setImageDrawable(roundedBitmapDrawable21);
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }
}
