/*
 * Pages through the images passed in as "image_selected", starting at "index", and lets the user
 * delete the one on screen while the title shows position over total. Every exit path (back key,
 * back button, deleting the last image) returns the possibly shortened list under the same extra
 * with RESULT_OK. With no image list it finishes at once.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.callalin.android.album.library.image.MediaStoreQuery;
import cn.callalin.android.community.data.TopicImage;
import cn.callalin.android.core.annotation.AfterViews;
import cn.callalin.android.core.annotation.Click;
import cn.callalin.android.core.annotation.ContentView;
import cn.callalin.android.core.annotation.Extra;
import cn.callalin.android.core.annotation.ViewById;
import cn.callalin.android.core.config.InterceptorActivity;

import java.util.ArrayList;

/**
 * 删除图片界面
 */
@ContentView(resName = "activity_del_image")
public class DeleteImageActivity extends InterceptorActivity {
    @ViewById(resName = "viewpager")
    private ViewPager viewPager;
    @ViewById(resName = "btn_back")
    private ImageButton btnBack;
    @ViewById(resName = "btn_delete")
    private ImageButton btnDelete;
    @ViewById(resName = "tv_title")
    TextView tvTitle;

    @Extra("index")
    private int position;
    /**
     * Holds the int array returned by MediaStoreQuery.getScreenSize in initData.
     */
    int[] selectedIndexes;
    @Extra("image_selected")
    ArrayList<TopicImage> images;

    private DeleteImagePagerAdapter imageAdapter;

    public void trackAction(String action) {
    }

    @Override
    public String getStatName() {
        return "删除图片界面";
    }

    @AfterViews
    public void initData() {
        if (images != null) {
            selectedIndexes = MediaStoreQuery.getScreenSize(this);
            imageAdapter = new DeleteImagePagerAdapter(this);
            viewPager.setAdapter(imageAdapter);
            viewPager.setCurrentItem(position);
            // The title is one-based, e.g. index 0 with 3 images shows "1/3".
            tvTitle.setText((position + 1) + "/" + images.size());
            viewPager.setOnPageChangeListener(new DeleteImagePageListener(this));
        } else {
            this.finish();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("image_selected", images);
        setResult(RESULT_OK, intent);
        finish();
        trackAction("点击 Back退出");
        super.onBackPressed();
    }

    @Click(resName = {"btn_back", "btn_delete"})
    public void onClickListener(View v) {
        if (v == btnBack) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("image_selected", images);
            setResult(RESULT_OK, intent);
            finish();
            trackAction("点击 选择退出");
        } else if (v == btnDelete) {
            // Removes the image of the current page, then notifies the adapter so the pager drops
            // that page.
            int pos = viewPager.getCurrentItem();

            images.remove(pos);
            imageAdapter.notifyDataSetChanged();

            if (images.size() > 0) {
                // The title is recomputed from the pager's current item after removal, e.g.
                // deleting one of 4 images shows a total of 3.
                tvTitle.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
                trackAction("点击 删除图片");
            } else {
                // Deleting the last image returns the now empty list and closes the screen.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("image_selected", images);
                setResult(RESULT_OK, intent);
                finish();
                trackAction("全部删除并退出");
            }
        }
    }
}
