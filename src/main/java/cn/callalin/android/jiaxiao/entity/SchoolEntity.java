/*
 * Adds the full set of jiaxiao profile fields on top of SchoolIntroEntity: location, contact
 * details, text descriptions, several scores and ordering values, and counts. Each field has a
 * plain getter and setter with no validation, and SchoolDetailsEntity extends this class further.
 * One public static total is shared across every instance, including subclass instances.
 */
package cn.callalin.android.jiaxiao.entity;

public class SchoolEntity extends SchoolIntroEntity {

    /**
     * Public, static and non-final, so SchoolEntity.total and SchoolDetailsEntity.total name the
     * same single variable, shared by all instances and writable by any code. It starts at 0 and
     * nothing here updates it. It is separate from CommentEntity.total.
     */
    public static int total = 0;

    private long certificateTime; // 发证时间
    /**
     * cityCode and cityName are independent, so setting one leaves the other unchanged.
     */
    private String cityCode;      // 城市编号
    private String cityName;      // 城市名称
    private long dataUpdateTime;  // 数据更新时间
    /**
     * dianpingCount and imageCount are stored numbers, not counts of any loaded list, and they
     * change only through their setters.
     */
    private int dianpingCount;
    private String email;         // 邮箱地址
    private int imageCount;
    /**
     * introduction and summary are separate strings, and neither is derived from the other.
     */
    private String introduction; // 介绍
    /**
     * latitude and longitude default to 0.0, so a record whose coordinates were never set reads as
     * the real point 0,0 rather than as missing.
     */
    private double latitude;    // 纬度
    private double longitude;   // 经度
    /**
     * oldScore, rankScore and totalScore are separate floats, and none of them is computed from
     * the others or from the inherited score.
     */
    private float oldScore;     // 旧评分
    private String phone;       // 联系电话
    private String pinyin;      // 拼音
    private String provider;    // 数据提供者
    private float rankScore;    // 排序得分
    private long schoolTime;    // 建校时间
    /**
     * sort is a plain int stored as given; this class has no comparator that uses it or rankScore.
     */
    private int sort;           // 排序
    private String summary;     // 简介
    private String address;
    private float totalScore;
    private String teachArea;    // 授课区域

    public String getAddress() {
        return address;
    }

    public long getCertificateTime() {
        return certificateTime;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public long getDataUpdateTime() {
        return dataUpdateTime;
    }

    public int getDianpingCount() {
        return dianpingCount;
    }

    public String getEmail() {
        return email;
    }

    public int getImageCount() {
        return imageCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getOldScore() {
        return oldScore;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getProvider() {
        return provider;
    }

    public float getRankScore() {
        return rankScore;
    }

    public long getSchoolTime() {
        return schoolTime;
    }

    public int getSort() {
        return sort;
    }

    public String getSummary() {
        return summary;
    }

    public String getTeachArea() {
        return teachArea;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCertificateTime(long certificateTime) {
        this.certificateTime = certificateTime;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDataUpdateTime(long dataUpdateTime) {
        this.dataUpdateTime = dataUpdateTime;
    }

    public void setDianpingCount(int dianpingCount) {
        this.dianpingCount = dianpingCount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOldScore(float oldScore) {
        this.oldScore = oldScore;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRankScore(float rankScore) {
        this.rankScore = rankScore;
    }

    public void setSchoolTime(long schoolTime) {
        this.schoolTime = schoolTime;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTeachArea(String teachArea) {
        this.teachArea = teachArea;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }
}
