/*
 * Describes one image attached to a draft, linked back through draftId, and implements Parcelable
 * so it can be passed between Android components. The Parcel constructor and writeToParcel move
 * the fields in one fixed order: id, draftId, path, URL, index, width, height, file size.
 */
package cn.callalin.android.community.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.callalin.android.core.db.IdEntity;

public class DraftImageEntity extends IdEntity implements Parcelable {

    private long draftId; // 草稿ID
    private String imagePath; // 图片路径
    private String imageUrl; // 图片URL
    /**
     * imageIndex, width, height and fileSize are plain ints that start at 0, with no range checks
     * in the setters.
     */
    private int imageIndex; // 图片索引
    private int width; // 图片宽度
    private int height; // 图片高度
    private int fileSize; // 文件大小

    public DraftImageEntity() {
    }

    /**
     * Must read in the same order that writeToParcel writes; reordering either side puts wrong
     * values into every later field.
     */
    DraftImageEntity(Parcel in) {
        super._id = in.readLong();
        this.draftId = in.readLong();
        this.imagePath = in.readString();
        this.imageUrl = in.readString();
        this.imageIndex = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.fileSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxing a null id for writeLong would throw, so -1 is stored on this object before
        // writing; this instance and the copy read back then both hold -1.
        if (super._id == null) {
            super._id = -1L;
        }
        dest.writeLong(super._id);
        dest.writeLong(this.draftId);
        dest.writeString(this.imagePath);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.imageIndex);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.fileSize);
    }

    /**
     * Public static CREATOR field that Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DraftImageEntity> CREATOR = new DraftImageEntityCreator();

    public long getDraftId() {
        return draftId;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getHeight() {
        return height;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setDraftId(long draftId) {
        this.draftId = draftId;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
