/*
 * Applies a decoded thumbnail, which may be null, to the ImageView it was loaded for; it is posted
 * to the UI thread by LoadImageTask.
 */
package cn.callalin.android.community.controller;

import android.graphics.Bitmap;

/**
 * 在异步任务执行完毕之后，如果需要更新界面，需要在UI线程中进行
 */
class SetBitmapTask implements Runnable {
	final LoadImageTask parent;
	final Bitmap bitmap;

	SetBitmapTask(LoadImageTask parent, Bitmap bitmap) {
		this.parent = parent;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		parent.imageView.setImageBitmap(bitmap);
	}
}
