/*
 * Opens DeleteImageActivity for the tapped image. It passes the image's index and a TopicImage for
 * every path in controller.imagePaths, each with only its path set. The activity is started for a
 * result under the topic's select request code.
 */
package cn.callalin.android.community.controller;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.activity.DeleteImageActivity;
import cn.callalin.android.community.data.TopicImage;

import java.util.ArrayList;

class DeleteImageClickListener implements View.OnClickListener {
	final ReplyTopicController controller;
	final int index;
	DeleteImageClickListener(ReplyTopicController replyTopicController, int index) {
		this.controller = replyTopicController;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(controller.activity, DeleteImageActivity.class);
		intent.putExtra("index", index);
		// maxImageCount is only the starting capacity; the list still grows if imagePaths holds
		// more entries.
		ArrayList<TopicImage> imgs = new ArrayList<TopicImage>(controller.maxImageCount);
		for (String path : controller.imagePaths)
			imgs.add(new TopicImage(null, null, path, 0, 0));
		intent.putParcelableArrayListExtra(
				"image_selected", imgs);
		// The request code is the one onActivityResult reads the preview's list under.
		controller.activity.startActivityForResult(intent,
				controller.topicParams.getSelectRequestCode());
	}
}
