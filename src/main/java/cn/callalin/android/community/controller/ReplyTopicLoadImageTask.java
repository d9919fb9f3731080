/*
 * Decodes the image file at url with BitmapDecoder and caches a non-null bitmap in
 * controller.bitmapCache under that url. The result is posted to ReplyTopicSetBitmapTask on the UI
 * thread even when decoding returned null.
 */
package cn.callalin.android.community.controller;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.callalin.android.album.library.image.BitmapDecoder;

class ReplyTopicLoadImageTask implements Runnable {
	final ReplyTopicController controller;
	final String url;
	final ImageView view;
	ReplyTopicLoadImageTask(ReplyTopicController replyTopicController, String path, ImageView img) {
		this.controller = replyTopicController;
		this.url = path;
		this.view = img;
	}

	@Override
	public void run() {
		Bitmap img = BitmapDecoder.decodeImageFile(url, 200);
		if (img != null) {
			controller.bitmapCache.put(url, img);
		}
		controller.activity.runOnUiThread(new ReplyTopicSetBitmapTask(this, img));
	}
}
