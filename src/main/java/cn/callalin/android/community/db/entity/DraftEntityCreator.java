/*
 * Parcelable creator that rebuilds DraftEntity objects from a Parcel through the
 * DraftEntity(Parcel) constructor and allocates typed arrays; both overrides delegate to the named
 * helpers.
 */
package cn.callalin.android.community.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class DraftEntityCreator implements Parcelable.Creator<DraftEntity> {
	public DraftEntity parseDraft(Parcel parcel) {
		return new DraftEntity(parcel);
	}

	public DraftEntity[] newDraftArray(int size) {
		return new DraftEntity[size];
	}

	@Override
	public DraftEntity createFromParcel(Parcel parcel) {
		return parseDraft(parcel);
	}

	@Override
	public DraftEntity[] newArray(int size) {
		return newDraftArray(size);
	}
}
