package cn.callalin.android.community.view;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {
    final ExpandableTextView view;

    ExpandAnimationListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clears the animation and ends interception of touches; the button stays, to toggle back.
        view.clearAnimation();
        view.intercepting = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Starts the content at animAlphaStart so the fade in ExpandAnimation begins from that
        // value.
        ExpandableTextView.setViewAlpha(view.contentView, view.animAlphaStart);
    }
}
