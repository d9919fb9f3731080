/*
 * Parcelable creator for DraftImageEntity: createFromParcel delegates to the
 * DraftImageEntity(Parcel) constructor and newArray to an array allocation of the requested size.
 */
package cn.callalin.android.community.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class DraftImageEntityCreator implements Parcelable.Creator<DraftImageEntity> {
	public DraftImageEntity parseDraftImage(Parcel parcel) {
		return new DraftImageEntity(parcel);
	}

	public DraftImageEntity[] newDraftImageArray(int size) {
		// Every element of the new array is null until the caller fills it.
		return new DraftImageEntity[size];
	}

	@Override
	public DraftImageEntity createFromParcel(Parcel parcel) {
		return parseDraftImage(parcel);
	}

	@Override
	public DraftImageEntity[] newArray(int size) {
		return newDraftImageArray(size);
	}
}
