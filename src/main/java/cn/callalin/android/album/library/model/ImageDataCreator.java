/*
 * Rebuilds ImageData from a parcel through its package-private constructor and makes typed arrays;
 * the two Parcelable.Creator methods just delegate to the named helpers.
 */
package cn.callalin.android.album.library.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageDataCreator implements Parcelable.Creator<ImageData> {
    public ImageData createImageData(Parcel source) {
        return new ImageData(source);
    }

    public ImageData[] newImageDataArray(int size) {
        return new ImageData[size];
    }

    @Override
    public ImageData createFromParcel(Parcel source) {
        return this.createImageData(source);
    }

    @Override
    public ImageData[] newArray(int size) {
        return this.newImageDataArray(size);
    }
}
