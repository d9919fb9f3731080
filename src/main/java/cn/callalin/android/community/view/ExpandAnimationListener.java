package cn.callalin.android.community.view;

import android.view.View;
import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {
    final ExpandableTextView view;

    ExpandAnimationListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clears the animation, ends interception of touches and hides the expand button, since
        // the text is fully shown.
        view.clearAnimation();
        view.intercepting = false;
        view.expandButton.setVisibility(View.GONE);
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
