package cn.callalin.android.jiaxiao.view;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Told when ScaleView's display rectangle changes (PhotoView's matrix listener).
 */
public interface OnMatrixChangeListener extends PhotoViewAttacher.OnMatrixChangedListener {
}
