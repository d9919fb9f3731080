/*
 * Passes a click on one image of an ImageColumnView to the column's config listener, with that
 * image's index and the config's full image list.
 */
package cn.callalin.android.community.view;

import android.view.View;

/**
 * 图片点击事件
 */
class ImageClickListener implements View.OnClickListener {

    final ImageColumnView owner;
    final int index;

    ImageClickListener(ImageColumnView view, int i) {
        this.owner = view;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        owner.config.getListener().onImageClick(index, owner.config.imageInfos);

    }
}
