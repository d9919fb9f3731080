/*
 * Click handler for topic images that opens ShowImageActivity at the tapped index, passing the
 * topic's full image list.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;

import cn.callalin.android.community.data.TopicImage;
import cn.callalin.android.community.db.data.ImageData;
import cn.callalin.android.community.db.data.ImageInfoData;
import cn.callalin.android.community.view.OnImageItemClickListener;
import cn.callalin.android.core.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

class TopicImageClickListener implements OnImageItemClickListener {
    final TopicActivity activity;

    TopicImageClickListener(TopicActivity activity){
        this.activity = activity;
    }
    @Override
    public void onImageClick(int index, List<ImageInfoData> images) {
        Intent intent = new Intent(activity, ShowImageActivity.class);
        ArrayList<TopicImage> imagesUri = new ArrayList<>();
        // Each entry is built from just the image's detail URL, with its other fields null or 0,
        // and index must fit this list.
        for(ImageData image : activity.topicData.getImageList()){
            imagesUri.add(new TopicImage(null, image.getDetail().getUrl(), null, 0, 0));
        }
        intent.putParcelableArrayListExtra("image_selected", imagesUri);
        intent.putExtra("index", index);
        // The viewer is started from AppConfig.currentActivity, not from this TopicActivity.
        AppConfig.currentActivity.startActivity(intent);
        activity.logStat("帖子详情页查看图片");
    }
}
