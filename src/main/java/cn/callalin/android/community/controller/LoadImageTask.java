/*
 * Decodes one selected image file through BitmapDecoder with an argument of 200, stores a non-null
 * result in the controller's path-keyed cache so later refreshes skip decoding, and hands the
 * bitmap to SetBitmapTask on the UI thread.
 */
package cn.callalin.android.community.controller;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.callalin.android.album.library.image.BitmapDecoder;

/**
 * 异步加载小图任务
 */
class LoadImageTask implements Runnable {
	final TopicSendController topicController;
	final String path;
	final ImageView imageView;

	LoadImageTask(TopicSendController topicController, String path,
			ImageView imageView) {
		this.topicController = topicController;
		this.path = path;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		Bitmap bitmap = BitmapDecoder.decodeImageFile(path, 200);
		if (bitmap != null) {
			topicController.bitmapCache.put(path, bitmap);
		}
		topicController.activity.runOnUiThread(new SetBitmapTask(this, bitmap));
	}
}
