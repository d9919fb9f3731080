/*
 * Runs the like action for a topic row's heart button, for logged-in users only. It disables the
 * button, swaps the icons and plays a zoom animation on the adapter's shared heartView, placed
 * over the button in the window's decor view. It then logs an event and sends the like request for
 * the topic at the button's tagged position. ZanAnimationEndListener removes the heart and
 * re-enables the button when the animation ends.
 */
package cn.callalin.android.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.callalin.android.community.AnimRes;
import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.core.config.AppConfig;

class ZanAnimationClickListener implements View.OnClickListener {

    final TopicListAdapter owner;
    final TopicSummaryData topic;
    /**
     * Starts from the topic's state when the listener was created and flips on every click. It
     * decides which icon the click shows.
     */
    boolean zanable;

    ZanAnimationClickListener(TopicListAdapter owner, TopicSummaryData topic) {
        this.owner = owner;
        this.topic = topic;
        this.zanable = topic.isZanable();
    }

    @Override
    public void onClick(View v) {
        if (CommunityUtils.checkLoggedIn()) {
            // Blocks repeat taps until ZanAnimationEndListener restores clickability.
            v.setClickable(false);
            final int[] loc = new int[2];
            v.getLocationOnScreen(loc);

            if (zanable) {
                ((ImageView) v).setImageResource(Drawable2.icon_live_liked);
                owner.heartView.setImageResource(Drawable2.icon_live_liked);
            } else {
                ((ImageView) v).setImageResource(Drawable2.icon_live);
                owner.heartView.setImageResource(Drawable2.icon_live);
            }
            zanable = !zanable;

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Screen coordinates are used as margins inside the decor view, which puts the heart
            // at the button's on-screen position.
            params.leftMargin = loc[0];
            params.topMargin = loc[1];
            // The cast relies on the window's decor view being a FrameLayout.
            FrameLayout decorView = ((FrameLayout) AppConfig.currentActivity.getWindow().getDecorView());
            owner.heartView.clearAnimation();
            // Detaching first is required because addView throws if the view still has a parent,
            // for example when another row's heart animation has not yet finished.
            if (owner.heartView.getParent() != null) {
                ((ViewGroup) owner.heartView.getParent()).removeView(owner.heartView);
            }
            decorView.addView(owner.heartView, params);

            Animation sa = AnimationUtils.loadAnimation(AppConfig.getApplication(), AnimRes.zoom_like);
            owner.heartView.startAnimation(sa);

            sa.setAnimationListener(new ZanAnimationEndListener(this, decorView, v));

            owner.trackEvent("帖子点赞");

            if (CommunityUtils.checkLoggedIn()) {
                Integer position = (Integer) v.getTag();
                if (position != null) {
                    owner.sendZanRequest((TopicSummaryData) owner.items.get(position));
                }
            }
        }
    }

}
