/*
 * Holds the province, city name and city code that StringUtils.locateCity copies from a successful
 * server response; the getters and setters do no checking.
 */
package cn.callalin.android.core.utils;

public class CityLocation {
	private String province;
	private String cityName;
	private String cityCode;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
}
