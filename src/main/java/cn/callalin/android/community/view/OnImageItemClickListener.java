package cn.callalin.android.community.view;

import cn.callalin.android.community.db.data.ImageInfoData;

import java.util.List;

/**
 * Callback for a tap on one image of an ImageColumnView.
 */
public interface OnImageItemClickListener {

    /**
     * 当图片列表中的图片被点击时执行
     *
     * @param position 图片的位置
     * @param list     图片列表
     */
    public void onImageClick(int position, List<ImageInfoData> list);
}
