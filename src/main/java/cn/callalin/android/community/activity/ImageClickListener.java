/*
 * When an image in a comment is tapped, opens ShowImageActivity with every image of the activity's
 * comment and the tapped index, after recording a tracking action.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.os.Parcelable;

import cn.callalin.android.community.data.TopicImage;
import cn.callalin.android.community.db.data.ImageData;
import cn.callalin.android.community.db.data.ImageInfoData;
import cn.callalin.android.community.view.OnImageItemClickListener;
import cn.callalin.android.core.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

class ImageClickListener implements OnImageItemClickListener {

    final CommentActivity activity;

    ImageClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(int index, List<ImageInfoData> imageList) {
        activity.trackAction("进入看图界面");

        Intent intent = new Intent(activity, ShowImageActivity.class);

        // The list is rebuilt from activity.comment rather than from the imageList argument. Each
        // TopicImage carries only the detail URL, with null and zero for its other fields.
        List<TopicImage> images = new ArrayList<>();
        for (ImageData imageData : activity.comment.getImageList()) {
            images.add(new TopicImage(null, imageData.getDetail().getUrl(), null, 0, 0));
        }
        // The cast succeeds because images is an ArrayList. The extra requires TopicImage to be
        // Parcelable.
        intent.putParcelableArrayListExtra("image_selected", (ArrayList<? extends Parcelable>) images);
        intent.putExtra("index", index);
        // Starts from AppConfig.currentActivity, not from the CommentActivity held here.
        AppConfig.currentActivity.startActivity(intent);
    }

}
