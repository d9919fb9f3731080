/*
 * Carries the state of a topic edit screen between Android components as a Parcelable: ids, the
 * board name, an optional draft, the chosen label, and lists of labels and images. writeToParcel
 * and the Parcel constructor form a pair that must write and read the fields in the same order.
 * CREATOR is the entry point the framework uses to rebuild an instance.
 */
package cn.callalin.android.community.data;

import android.os.Parcel;
import android.os.Parcelable;

import cn.callalin.android.community.db.entity.DraftEntity;

import java.util.ArrayList;

public class EditTopicData implements Parcelable {

    private int type;
    private long topicId;
    private long boradId;
    private String boardName;
    private DraftEntity draft;

    private TopicLabel currentLabel;
    private ArrayList<TopicLabel> labels;
    private ArrayList<TopicImage> images;

    public EditTopicData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on one
     * side without the other shifts every later read. Both lists are freshly allocated here, so a
     * rebuilt instance always has non-null labels and images.
     */
    EditTopicData(Parcel in) {
        this.type = in.readInt();
        this.topicId = in.readLong();
        this.boradId = in.readLong();
        this.boardName = in.readString();
        // Each nested Parcelable is read with its own class's loader so the framework can find the
        // concrete type.
        this.draft = in.readParcelable(DraftEntity.class.getClassLoader());
        this.currentLabel = in.readParcelable(TopicLabel.class.getClassLoader());
        this.labels = new ArrayList<TopicLabel>();
        in.readTypedList(labels, TopicLabel.CREATOR);
        this.images = new ArrayList<TopicImage>();
        in.readTypedList(images, TopicImage.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.topicId);
        dest.writeLong(this.boradId);
        dest.writeString(this.boardName);
        // A null draft or label is written as a null entry, which readParcelable turns back into
        // null.
        dest.writeParcelable(this.draft, flags);
        dest.writeParcelable(this.currentLabel, flags);
        dest.writeTypedList(labels);
        dest.writeTypedList(images);
    }

    public static final Creator<EditTopicData> CREATOR = new Creator<EditTopicData>() {
        public EditTopicData createFromParcel(Parcel source) {
            return new EditTopicData(source);
        }

        public EditTopicData[] newArray(int size) {
            return new EditTopicData[size];
        }
    };

    public String getBoardName() {
        return boardName;
    }

    public long getBoradId() {
        return boradId;
    }

    public TopicLabel getCurrentLabel() {
        return currentLabel;
    }

    public DraftEntity getDraft() {
        return draft;
    }

    public ArrayList<TopicImage> getImages() {
        return images;
    }

    public ArrayList<TopicLabel> getLabels() {
        return labels;
    }

    public long getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setBoradId(long boradId) {
        this.boradId = boradId;
    }

    public void setCurrentLabel(TopicLabel currentLabel) {
        this.currentLabel = currentLabel;
    }

    public void setDraft(DraftEntity draft) {
        this.draft = draft;
    }

    public void setImages(ArrayList<TopicImage> images) {
        this.images = images;
    }

    public void setLabels(ArrayList<TopicLabel> labels) {
        this.labels = labels;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }

}
