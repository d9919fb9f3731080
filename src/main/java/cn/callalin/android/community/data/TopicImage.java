package cn.callalin.android.community.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of a topic being shown or edited: the thumbnail and full-size addresses once uploaded,
 * the local file before, and its size. Handed between screens as a Parcelable.
 */
public class TopicImage implements Parcelable {
    public static final Parcelable.Creator<TopicImage> CREATOR = new Parcelable.Creator<TopicImage>() {
        @Override
        public TopicImage createFromParcel(Parcel in) {
            return new TopicImage(in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public TopicImage[] newArray(int size) {
            return new TopicImage[size];
        }
    };

    private final String thumbnailUrl;
    private final String imageUrl;
    private final String imagePath;
    private final int width;
    private final int height;

    public TopicImage(String thumbnailUrl, String imageUrl, String imagePath, int width, int height) {
        this.thumbnailUrl = thumbnailUrl;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
        this.width = width;
        this.height = height;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnailUrl);
        dest.writeString(imageUrl);
        dest.writeString(imagePath);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
