package cn.callalin.android.jiaxiao.view;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Told where on the view a tap landed (PhotoView's view tap listener).
 */
public interface OnViewTapListener extends PhotoViewAttacher.OnViewTapListener {
}
