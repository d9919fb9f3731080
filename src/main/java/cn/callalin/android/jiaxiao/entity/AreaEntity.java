/*
 * Holds one area record linked to a jiaxiao by jiaxiaoId, with a plain getter and setter per field
 * and no checks, defaults or derived values beyond what IdEntity supplies.
 */
package cn.callalin.android.jiaxiao.entity;

import cn.callalin.android.core.db.IdEntity;

public class AreaEntity extends IdEntity {

    private long areaId;
    private long jiaxiaoId;
    /**
     * cityCode and cityName are set independently, so nothing keeps them matching; a setter
     * replaces only its own field and accepts null.
     */
    private String cityCode;
    private String cityName;
    private String description;

    public long getAreaId() {
        return areaId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDescription() {
        return description;
    }

    public long getJiaxiaoId() {
        return jiaxiaoId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setJiaxiaoId(long jiaxiaoId) {
        this.jiaxiaoId = jiaxiaoId;
    }
}
