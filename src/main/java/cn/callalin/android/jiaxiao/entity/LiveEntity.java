/*
 * Holds a count, an images string and a long time value with plain accessors; count is stored
 * rather than derived from images, so nothing keeps the two consistent.
 */
package cn.callalin.android.jiaxiao.entity;

import cn.callalin.android.core.db.IdEntity;

public class LiveEntity extends IdEntity {

    private int count;
    private String images;
    private long time;

    public int getCount() {
        return count;
    }

    public String getImages() {
        return images;
    }

    public long getTime() {
        return time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
