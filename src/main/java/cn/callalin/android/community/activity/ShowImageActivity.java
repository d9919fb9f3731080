/*
 * Displays a list of topic images, passed in as an extra, in a swipeable ViewPager that starts at
 * the index extra and shows a 1-based position counter. If the image list is missing, the screen
 * closes at once.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.callalin.android.community.data.TopicImage;
import cn.callalin.android.core.annotation.AfterViews;
import cn.callalin.android.core.annotation.Click;
import cn.callalin.android.core.annotation.ContentView;
import cn.callalin.android.core.annotation.Extra;
import cn.callalin.android.core.annotation.ViewById;
import cn.callalin.android.core.config.InterceptorActivity;

import java.util.ArrayList;

/**
 * @类描述 图片查看
 */
@ContentView(resName = "activity_show_image")
public class ShowImageActivity extends InterceptorActivity {

    /**
     * images and position come from the image_selected and index extras, and position is 0-based.
     */
    @Extra("image_selected")
    ArrayList<TopicImage> images;
    @Extra("index")
    private int position;
    @ViewById(resName = "viewpager")
    private ViewPager viewPager;
    @ViewById
    TextView tvIndex;

    private ImagePagerAdapter imageAdapter;

    /**
     * Empty body, so the event calls in this class have no effect.
     */
    public void logEvent(String s) {
    }

    @Override
    public String getStatName() {
        return "\u56fe\u7247\u754c\u9762";
    }

    @AfterViews
    public void initViews() {
        if (images != null) {
            logEvent("\u8fdb\u5165\u67e5\u770b\u56fe\u7247\u754c\u9762");
            imageAdapter = new ImagePagerAdapter(this);
            viewPager.setAdapter(imageAdapter);
            viewPager.setCurrentItem(position);
            // The counter is 1-based: position 2 with five images shows 3/5.
            tvIndex.setText((position + 1) + "/" + images.size());
            viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
            viewPager.setOnClickListener(new CloseClickListener(this));
        } else {
            // With no images there is nothing to page through, so the activity finishes.
            finish();
        }
    }

    @Click(resName = "btn_back")
    public void onClickListener(View view) {
        logEvent("\u70b9\u51fb\u9000\u51fa");
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the superclass runs here; nothing on screen is rebuilt from the new intent.
        super.onNewIntent(intent);
    }
}
