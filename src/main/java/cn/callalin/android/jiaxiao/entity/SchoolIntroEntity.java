/*
 * Holds the summary fields of a jiaxiao, keyed by jiaxiaoId, which SchoolEntity and
 * SchoolDetailsEntity inherit and extend. Getters and setters store values unchanged with no
 * validation.
 */
package cn.callalin.android.jiaxiao.entity;

import cn.callalin.android.core.db.IdEntity;

public class SchoolIntroEntity extends IdEntity {

    private long jiaxiaoId;
    private String code;
    private String name;
    /**
     * studentCount is a stored number, not derived from any list.
     */
    private int studentCount;
    private String logo;
    /**
     * price is an int and score a float, each stored as given with no range check.
     */
    private int price;
    /**
     * certificationStatus is an int here, whereas CoachEntity keeps a boolean of the same name, so
     * the two cannot be assigned directly.
     */
    private int certificationStatus;
    private float score;

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public String getCode() {
        return code;
    }

    public long getJiaxiaoId() {
        return jiaxiaoId;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public float getScore() {
        return score;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setJiaxiaoId(long jiaxiaoId) {
        this.jiaxiaoId = jiaxiaoId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }
}
