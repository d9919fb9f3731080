/*
 * Describes one image row: MediaStore id, file path, pixel width and height, orientation in
 * degrees and size in bytes. It implements Parcelable so it can travel between components, and two
 * records are equal when their paths match, whatever else differs.
 */
package cn.callalin.android.album.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageData implements Parcelable {

    private long imageId;
    private String path;
    /**
     * Width and height stay 0 when unknown, which makes the decoder measure the file itself.
     */
    private int width;
    private int height;
    /**
     * Rotation in degrees, applied directly by BitmapDecoder.
     */
    private int orientation;
    private long size;

    public ImageData() {
    }

    public ImageData(long imageId, String path, int width, int height, int orientation, long size) {
        super();
        this.imageId = imageId;
        this.path = path;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.size = size;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getHeight() {
        return height;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getPath() {
        return path;
    }

    /**
     * The same photo is the same path, whichever copy (parcelled, or made from a path alone) holds it.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageData)) {
            return false;
        }
        String other = ((ImageData) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        // Hashes the path alone to stay consistent with equals; a null path hashes to 0.
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly: long, string, three ints,
        // long.
        dest.writeLong(imageId);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(orientation);
        dest.writeLong(size);
    }

    /**
     * Package-private so only ImageDataCreator, in the same package, rebuilds records from a
     * parcel.
     */
    ImageData(Parcel in) {
        imageId = in.readLong();
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        orientation = in.readInt();
        size = in.readLong();
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<ImageData> CREATOR = new ImageDataCreator();
}
