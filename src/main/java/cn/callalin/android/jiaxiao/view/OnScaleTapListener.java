package cn.callalin.android.jiaxiao.view;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Told where on the image a tap landed (PhotoView's photo tap listener).
 */
public interface OnScaleTapListener extends PhotoViewAttacher.OnPhotoTapListener {
}
