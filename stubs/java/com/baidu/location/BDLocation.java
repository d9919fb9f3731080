// Stand-in for the Baidu location SDK (not served by any registry): one fix with its address.
package com.baidu.location;

public class BDLocation {
    /** Type codes as the callers read them: 61 a satellite fix, 161 a network fix, 62 no fix. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeCriteriaException = 62;

    int locType = TypeCriteriaException;
    double latitude;
    double longitude;
    float radius;
    String time;
    String addrStr;
    String province;
    String city;
    String district;

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public String getTime() { return time; }
    public String getAddrStr() { return addrStr; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
}
