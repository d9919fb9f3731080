/*
 * Holds a label and a list of city strings that can cross Android component boundaries as a Parcel
 * or go through Java serialization. writeToParcel writes the label, a count, then each city, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package cn.callalin.android.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import cn.callalin.android.core.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CitySet implements Parcelable, Serializable {

	private static final long serialVersionUID = 20120917;

	private String label;
	private List<String> cityList;

	public CitySet() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public List<String> getCityList() {
		return cityList;
	}

	public String getLabel() {
		return label;
	}

	public void setCityList(List<String> cityList) {
		this.cityList = cityList;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label + ":" + cityList;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeString(label);
		// A null or empty list is written as count 0, so after unparceling cityList is null rather
		// than an empty list.
		if (StringUtils.isEmpty(cityList)) {
			dest.writeInt(0);
		} else {
			dest.writeInt(cityList.size());
			for (String city : cityList) {
				dest.writeString(city);
			}
		}
	}

	public static final Parcelable.Creator<CitySet> CREATOR = new CitySetCreator();

	CitySet(Parcel source) {
		label = source.readString();
		int citySize = source.readInt();
		if (citySize > 0) {
			cityList = new ArrayList<String>();
			for (int i = 0; i < citySize; ++i) {
				String city = source.readString();
				cityList.add(city);
			}
		}
	}

}
