/*
 * Loading indicator that fills its parent: it inflates a layout holding one image and starts the
 * circle_loading animation on that image as soon as the view is constructed.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.callalin.android.jiaxiao.AnimRes;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;

public class LoadingView extends LinearLayout {

    private ImageView loadingImage;

    private AnimationSet loadingAnimation;

    public LoadingView(Context context) {
        super(context);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View mainView = View.inflate(getContext(), LayoutResIds.view_loading, null);
        loadingImage = (ImageView) mainView.findViewById(ViewIds.loading);// 进度条图片
        // The cast requires the animation resource to have a set as its root; a single animation
        // element would throw ClassCastException.
        loadingAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), AnimRes.circle_loading);
        // Added so the loading layout fills this view in both directions.
        addView(mainView, new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        loadingImage.startAnimation(loadingAnimation);
    }
}
