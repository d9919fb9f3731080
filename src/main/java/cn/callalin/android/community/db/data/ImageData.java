/*
 * Holds two ImageInfoData entries for one picture, named list and detail. The no-argument
 * constructor and setters let fastjson's parseArray fill it from JSON, as CommentData and
 * TopicData do.
 */
package cn.callalin.android.community.db.data;

import java.io.Serializable;

public class ImageData implements Serializable {

    public ImageData() {
    }

    public ImageData(ImageInfoData list, ImageInfoData detail) {
        this.list = list;
        this.detail = detail;
    }

    private ImageInfoData list;
    private ImageInfoData detail;

    public ImageInfoData getDetail() {
        return detail;
    }

    public ImageInfoData getList() {
        return list;
    }

    public void setDetail(ImageInfoData detail) {
        this.detail = detail;
    }

    public void setList(ImageInfoData list) {
        this.list = list;
    }
}
