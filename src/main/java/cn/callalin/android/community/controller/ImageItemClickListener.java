/*
 * Click handler for one thumbnail. It opens the image-deletion screen with the tapped position and
 * the whole current selection, and asks for a result under the select request code, which
 * TopicSendController.onActivityResult treats as a replacement list.
 */
package cn.callalin.android.community.controller;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.activity.DeleteImageActivity;
import cn.callalin.android.community.data.TopicImage;

import java.util.ArrayList;

class ImageItemClickListener implements View.OnClickListener {
	final TopicSendController topicController;
	final int index;

	ImageItemClickListener(TopicSendController topicController,
			int index) {
		this.topicController = topicController;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		topicController.trackEvent("点击 进入 删除照片界面");
		Intent intent = new Intent(topicController.activity, DeleteImageActivity.class);
		intent.putExtra("index", index);
		ArrayList<TopicImage> temp = new ArrayList<TopicImage>(topicController.maxImageCount);
		for (String image : topicController.selectedImages) {
			// Only the path is known here, so the other TopicImage constructor arguments are null
			// and zero.
			TopicImage ti = new TopicImage(null, null, image, 0, 0);
			temp.add(ti);
		}
		intent.putParcelableArrayListExtra("image_selected", temp);
		topicController.activity.startActivityForResult(intent, topicController.state.getSelectRequestCode());
	}
}
