/*
 * Stores a post draft and its send state, and implements Parcelable so it can travel between
 * Android components. writeToParcel and the package-level Parcel constructor must handle the same
 * fields in the same order: id, type, board, label id and name, title, content, status, then the
 * two times. Status is an int meant to hold one of the STATUS_ constants, and the two times are
 * kept as long values.
 */
package cn.callalin.android.community.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.callalin.android.core.db.IdEntity;

public class DraftEntity extends IdEntity implements Parcelable {

    /**
     * A new instance's status is 0, which equals STATUS_DRAFT; setStatus accepts any int without a
     * range check.
     */
    public static final int STATUS_DRAFT = 0; // 草稿
    public static final int STATUS_FAILURE = 1; // 发送失败
    public static final int STATUS_SENDING = 2; // 发送中
    public static final int STATUS_SUCCESS = 3; // 发送成功

    /**
     * 5 * 60 * 1000 = 300000, which is five minutes when read as milliseconds.
     */
    public static final long TIME_OUT = 5 * 60 * 1000L;

    private int type; // 类型
    private long boardId; // 版块ID
    private long labelId; // 标签ID
    private String labelName; // 标签名
    private String title; // 标题
    private String content; // 内容
    private int status; // 状态
    private long createTime; // 创建时间
    private long sendTime; // 发送时间

    public DraftEntity() {
    }

    /**
     * Reads fields in exactly the order that writeToParcel writes them; changing one side without
     * the other shifts every later value. Package access limits this constructor to code in this
     * package.
     */
    DraftEntity(Parcel in) {
        super._id = in.readLong();
        this.type = in.readInt();
        this.boardId = in.readLong();
        this.labelId = in.readLong();
        this.labelName = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.status = in.readInt();
        this.createTime = in.readLong();
        this.sendTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxing a null id for writeLong would throw, so -1 is stored on this object itself
        // first; after writing, both this instance and any copy read back hold -1, not null.
        if (super._id == null) {
            super._id = -1L;
        }
        dest.writeLong(super._id);
        dest.writeInt(this.type);
        dest.writeLong(this.boardId);
        dest.writeLong(this.labelId);
        dest.writeString(this.labelName);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.status);
        dest.writeLong(this.createTime);
        dest.writeLong(this.sendTime);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DraftEntity> CREATOR = new DraftEntityCreator();

    public long getBoardId() {
        return boardId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
