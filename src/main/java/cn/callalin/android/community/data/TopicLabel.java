/*
 * A label id and name pair that can travel in a Parcel, for example inside the label list and
 * current label of EditTopicData.
 */
package cn.callalin.android.community.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicLabel implements Parcelable {
    private long labelId;
    private String labelName;

    /**
     * The no-arg form leaves the id at 0 and the name null.
     */
    public TopicLabel() {
    }

    public TopicLabel(long labelId, String labelName) {
        this.labelId = labelId;
        this.labelName = labelName;
    }

    /**
     * Reads the id and then the name, the same order writeToParcel writes them, so the two must
     * change together.
     */
    public TopicLabel(Parcel in) {
        this.labelId = in.readLong();
        this.labelName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.labelId);
        dest.writeString(this.labelName);
    }

    public static final Creator<TopicLabel> CREATOR = new Creator<TopicLabel>() {
        public TopicLabel createFromParcel(Parcel source) {
            return new TopicLabel(source);
        }

        public TopicLabel[] newArray(int size) {
            return new TopicLabel[size];
        }
    };

    public long getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

}
