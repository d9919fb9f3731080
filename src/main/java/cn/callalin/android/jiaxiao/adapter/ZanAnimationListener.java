/*
 * Cleans up after the floating heart animation that ZanClickListener starts. When the animation
 * ends, the temporary heart is removed from the decor view and the clicked heart can be tapped
 * again.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

// 点赞动画回调
class ZanAnimationListener implements Animation.AnimationListener {
    final ZanClickListener clickListener;
    final FrameLayout decorView;
    final ImageView heartView;
    final View clickedView;

    ZanAnimationListener(ZanClickListener zanClickListener, FrameLayout contentLayout, final ImageView imageView, View view) {
        clickListener = zanClickListener;
        decorView = contentLayout;
        heartView = imageView;
        clickedView = view;
    }

    @Override
    public void onAnimationStart(Animation anim) {

    }

    @Override
    public void onAnimationEnd(Animation anim) {
        // Removes the overlay heart added for this animation so it does not stay on screen.
        decorView.removeView(heartView);
        // Undoes the setClickable(false) that ZanClickListener applied when the like started.
        clickedView.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {

    }
}
