/*
 * Car styles, each tied to a lowercase string code that parseCarStyle maps back to the constant.
 */
package cn.callalin.android.synchronization.style;

public enum CarStyle {
	XIAO_CHE("xiaoche"), KE_CHE("keche"), HUO_CHE("huoche");
	String carStyle;

	CarStyle(String carStyle) {
		this.carStyle = carStyle;
	}

	/**
	 * Matching is exact and case-sensitive, and null or any unknown string falls back to XIAO_CHE;
	 * for example, "huoche" gives HUO_CHE, while "HUOCHE" gives XIAO_CHE.
	 */
	public static CarStyle parseCarStyle(String s) {
		return XIAO_CHE.getCarStyle().equals(s) ? XIAO_CHE : KE_CHE.getCarStyle().equals(s) ? KE_CHE : HUO_CHE.getCarStyle().equals(s) ? HUO_CHE : XIAO_CHE;
	}

	public String getCarStyle() {
		return carStyle;
	}
}
