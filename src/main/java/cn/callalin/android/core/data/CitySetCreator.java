/*
 * Parcelable.Creator for CitySet: createFromParcel and newArray delegate to typed helpers that
 * call the package-private Parcel constructor or allocate a CitySet array of the given size.
 */
package cn.callalin.android.core.data;

import android.os.Parcel;
import android.os.Parcelable;

final class CitySetCreator implements Parcelable.Creator {

	public CitySet parseCitySet(Parcel source) {
		return new CitySet(source);
	}

	public CitySet[] createCitySetArray(int size) {
		return new CitySet[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return parseCitySet(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createCitySetArray(size);
	}

}
