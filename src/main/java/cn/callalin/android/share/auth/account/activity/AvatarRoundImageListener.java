/*
 * Shows the avatar chosen in AccountAvatarItemClickListener as a circle in the activity's head
 * image, using resources from the listener's activity. Only the completed event does anything.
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
 *  圆形图片加载
 */
class AvatarRoundImageListener implements ImageLoadingListener {
    final AccountAvatarItemClickListener listener;

    AvatarRoundImageListener(AccountAvatarItemClickListener accountAvatarItemClickListener) {
        this.listener = accountAvatarItemClickListener;
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        RoundedBitmapDrawable roundedBitmapDrawable21 = RoundedBitmapDrawableFactory.create(listener.activity.getResources(), bitmap);
        // Using half the intrinsic width as the corner radius turns a square bitmap into a circle;
        // for example, 200 px wide gives a radius of 100. A non-square bitmap gets a rounded
        // rectangle instead. The cast below relies on displayImage having been given an ImageView,
        // as headImage is.
        roundedBitmapDrawable21.setCornerRadius(roundedBitmapDrawable21.getIntrinsicWidth() / 2);
        ((ImageView) view).setImageDrawable(roundedBitmapDrawable21);
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }
}
