/*
 * Sets the decoded bitmap on the target ImageView on the UI thread; a null bitmap from a failed
 * decode clears the view's image.
 */
package cn.callalin.android.community.controller;

import android.graphics.Bitmap;

class ReplyTopicSetBitmapTask implements Runnable {
	final ReplyTopicLoadImageTask loadTask;
	final Bitmap bitmap;
	ReplyTopicSetBitmapTask(ReplyTopicLoadImageTask loadImageTask, Bitmap img) {
		this.loadTask = loadImageTask;
		this.bitmap = img;
	}

	@Override
	public void run() {
		loadTask.view.setImageBitmap(bitmap);
	}
}
