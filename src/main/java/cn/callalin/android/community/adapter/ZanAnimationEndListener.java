/*
 * Cleans up after the like animation. When the animation ends, it removes the adapter's shared
 * heartView from the decor view and makes the tapped button clickable again. The start and repeat
 * callbacks do nothing.
 */
package cn.callalin.android.community.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

class ZanAnimationEndListener implements Animation.AnimationListener {

    final FrameLayout decorView;
    final View view;
    final ZanAnimationClickListener owner;

    ZanAnimationEndListener(ZanAnimationClickListener owner, FrameLayout decorView, View view) {
        this.owner = owner;
        this.decorView = decorView;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
// ignored
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        decorView.removeView(owner.owner.heartView);
        view.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
// ignored
    }
}
