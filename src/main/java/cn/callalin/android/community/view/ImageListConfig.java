/*
 * Holds the settings an ImageColumnView is built from: the image list, an optional click listener,
 * a background resource and the gap between images. imageInfos and itemMargin are package-visible
 * and read directly by the column view and its click listener.
 */
package cn.callalin.android.community.view;

import cn.callalin.android.community.db.data.ImageInfoData;

import java.util.List;

/**
 * 图片布局
 */
public class ImageListConfig {

    List<ImageInfoData> imageInfos;
    private OnImageItemClickListener listener;
    private int backgroundRes;
    int itemMargin;

    public OnImageItemClickListener getListener() {
        return listener;
    }

    public void setImageInfos(List<ImageInfoData> imageInfos) {
        this.imageInfos = imageInfos;
    }

    public void setListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
    }

    public List<ImageInfoData> getImageInfos() {
        return imageInfos;
    }
}
