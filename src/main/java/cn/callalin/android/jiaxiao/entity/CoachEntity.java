/*
 * Carries one coach's data, linked to a jiaxiao by jiaxiaoId, as private fields that are each read
 * and replaced through a matching getter and setter. No method validates or derives anything, so
 * null strings, negative counts or out-of-range scores are stored exactly as given. Numeric fields
 * stay 0 and certificationStatus stays false until a setter runs.
 */
package cn.callalin.android.jiaxiao.entity;

import cn.callalin.android.core.db.IdEntity;

public class CoachEntity extends IdEntity {

    private long coachId;
    private long jiaxiaoId;
    private String code;
    private String name;
    /**
     * gender and type are bare ints; this class defines no mapping from their values to meanings.
     */
    private int gender;
    private int age;
    private int teachAge;
    private int score;
    private int studentCount;
    private String avatar;
    /**
     * A boolean here, read through isCertificationStatus, whereas SchoolIntroEntity keeps a field
     * of the same name as an int, so values cannot be assigned directly between the two.
     */
    private boolean certificationStatus;
    private int type;
    /**
     * Stored as a raw long with no unit or conversion applied in this class.
     */
    private long certificateTime;
    /**
     * pinyin and firstLetter are independent fields; setting one never updates the other, so
     * callers must keep them consistent themselves.
     */
    private String pinyin;
    private String firstLetter;

    private String phone;
    /**
     * dianpingCount and imageCount are stored numbers, not counted from any collection, so they
     * only change through their setters.
     */
    private int dianpingCount;
    private int imageCount;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCertificateTime() {
        return certificateTime;
    }

    public long getCoachId() {
        return coachId;
    }

    public String getCode() {
        return code;
    }

    public int getDianpingCount() {
        return dianpingCount;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public int getGender() {
        return gender;
    }

    public int getImageCount() {
        return imageCount;
    }

    public long getJiaxiaoId() {
        return jiaxiaoId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getScore() {
        return score;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public int getTeachAge() {
        return teachAge;
    }

    public int getType() {
        return type;
    }

    public boolean isCertificationStatus() {
        return certificationStatus;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCertificateTime(long certificateTime) {
        this.certificateTime = certificateTime;
    }

    public void setCertificationStatus(boolean certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setCoachId(long coachId) {
        this.coachId = coachId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDianpingCount(int dianpingCount) {
        this.dianpingCount = dianpingCount;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setJiaxiaoId(long jiaxiaoId) {
        this.jiaxiaoId = jiaxiaoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public void setTeachAge(int teachAge) {
        this.teachAge = teachAge;
    }

    public void setType(int type) {
        this.type = type;
    }
}
