/*
 * Opens the full image viewer for a topic grid: on click it turns every image of the grid into a
 * TopicImage holding its list and detail URLs, then starts ShowImageActivity from the current
 * activity with that list and the clicked position.
 */
package cn.callalin.android.community.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.activity.ShowImageActivity;
import cn.callalin.android.community.data.TopicImage;
import cn.callalin.android.community.db.data.ImageData;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;

import java.util.ArrayList;

/**
 * 图片预览点击事件
 */
class ImagePreviewClickListener implements View.OnClickListener {

    final int position;
    final ImageGridAdapter adapter;

    ImagePreviewClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The assignment also sets the grid's eventText, replacing any text given through
        // setEventText, before the text goes to the tracker.
        StatHelper.trackEvent(adapter.gridView.getContext(), "community3", adapter.gridView.eventText = "帖子点击查看图片");
        Intent intent = new Intent(AppConfig.currentActivity, ShowImageActivity.class);
        ArrayList<TopicImage> topicImages = new ArrayList<TopicImage>();
        for (ImageData imageData : adapter.gridView.imageList) {
            TopicImage topicImage = new TopicImage(
                    imageData.getList().getUrl(),
                    imageData.getDetail().getUrl(),
                    null,
                    0,
                    0
            );
            topicImages.add(topicImage);
        }
        intent.putParcelableArrayListExtra("image_selected", topicImages);
        // The index counts from 0 in the same order as the list built above, so it points at the
        // tapped image.
        intent.putExtra("index", position);
        AppConfig.currentActivity.startActivity(intent);
    }
}
