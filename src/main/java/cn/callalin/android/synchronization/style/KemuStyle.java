/*
 * Subject styles, each with a string code that parseKemuStyle maps back to the constant.
 */
package cn.callalin.android.synchronization.style;

public enum KemuStyle {
	KEMU_1("kemu1"), KEMU_4("kemu4"), KEMU_NULL("kemuNUll");
	String kemuStyle;

	KemuStyle(String kemuStyle) {
		this.kemuStyle = kemuStyle;
	}

	/**
	 * Null, unknown or differently cased input yields KEMU_NULL; for example, "kemu1" gives
	 * KEMU_1, while "Kemu1" gives KEMU_NULL.
	 */
	public static KemuStyle parseKemuStyle(String s) {
		return KEMU_1.getKemuStyle().equals(s) ? KEMU_1 : KEMU_4.getKemuStyle().equals(s) ? KEMU_4 : KEMU_NULL;
	}

	public String getKemuStyle() {
		return kemuStyle;
	}
}
