package cn.callalin.android.core.location;

/**
 * Plain holder for one location fix; every field stays at its default (0 or null) until a setter
 * fills it.
 */
public class LocationInfo {
	private double lng;
	private double lat;
	private String province;
	private String city;
	private String cityCode;
	private String district;
	private String address;
	/**
	 * Radius reported with the fix; only a setter exists, so it is written but never read here.
	 */
	private double radius;
	/**
	 * 定位返回时间
	 */
	@SuppressWarnings("unused")
	private String time;

	/**
	 * 经度
	 * @return double
	 */
	public double getLng() {
		return lng;
	}
	/**
	 * 经度
	 * @param lng 
	 */
	public void setLng(double lng) {
		this.lng = lng;
	}

	/**
	 * Time has no getter, so the value stored here is never read back inside this class.
	 */
	public void setTime(String time) {
		this.time = time;
	}
	/**
	 * 纬度
	 * @return double
	 */
	public double getLat() {
		return lat;
	}
	/**
	 * 纬度
	 * @param lat 
	 */
	public void setLat(double lat) {
		this.lat = lat;
	}

	/**
	 * 地点摘抄
	 * @param address 
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	
	/**
	 * 省份
	 * @return string
	 */
	public String getProvince() {
		return province;
	}
	/**
	 * 经纬度对应半径
	 *  @param radius
	 */

	public void setRadius(double radius) {
		this.radius = radius;
	}
	
	/**
	 * 省份
	 * @param province 
	 */
	public void setProvince(String province) {
		this.province = province;
	}
	/**
	 * 城市
	 * @return string
	 */
	public String getCity() {
		return city;
	}
	/**
	 * 城市
	 * @param city 
	 */
	public void setCity(String city) {
		this.city = city;
	}
	/**
	 * 城市代码
	 * @return string
	 */
	public String getCityCode() {
		return cityCode;
	}
	/**
	 * 区县级别
	 * @param district 
	 */
	public void setDistrict(String district) {
		this.district = district;
	}
	/**
	 * 城市代码
	 * @param cityCode
	 */
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	/**
	 * Only longitude, latitude and address are printed; city, province, district and radius are
	 * left out.
	 */
	@Override
	public String toString(){
		return "lng=" + lng + ",lat=" + lat + ",address=" + address;
	}
}
