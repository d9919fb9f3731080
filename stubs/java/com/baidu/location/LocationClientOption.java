// Stand-in for the Baidu location SDK (not served by any registry): the options a LocationClient is given.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    String prodName;
    String addrType;
    String coorType;
    int scanSpan;
    boolean cacheDisabled;
    int poiNumber;
    float poiDistance;
    boolean poiExtraInfo;

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
    public void setProdName(String prodName) { this.prodName = prodName; }
    public void setAddrType(String addrType) { this.addrType = addrType; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void disableCache(boolean disable) { this.cacheDisabled = disable; }
    public void setPoiNumber(int poiNumber) { this.poiNumber = poiNumber; }
    public void setPoiDistance(float poiDistance) { this.poiDistance = poiDistance; }
    public void setPoiExtraInfo(boolean poiExtraInfo) { this.poiExtraInfo = poiExtraInfo; }
}
