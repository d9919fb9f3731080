/*
 * Holds one course offered by a jiaxiao, with plain accessors for every field except getCarType,
 * which normalizes its value when read. price and trainingTime are ints stored as given.
 * updateTime, updateUser and updateUserId record the last change as separate, unvalidated fields.
 */
package cn.callalin.android.jiaxiao.entity;

import cn.callalin.android.core.db.IdEntity;
import cn.callalin.android.core.utils.StringUtils;

public class CoursesEntity extends IdEntity {

    private long coursesId;
    /**
     * coursesId and jiaxiaoCourseId are two separate ids, and nothing here links them.
     */
    private long jiaxiaoCourseId;
    private long jiaxiaoId;
    private String carType;
    private String category;
    private String name;
    private String type;
    private String description;
    /**
     * price is an int with no currency or unit applied here.
     */
    private int price;
    private int trainingTime;
    private long updateTime;
    private String updateUser;
    private long updateUserId;

    public String getCarType() {
        // Normalizes on read and writes the result back: a stored literal "null" string, or any
        // value StringUtils.isEmpty reports as empty, becomes "". Example: after
        // setCarType("null"), the first getCarType call sets the field to "" and returns "", and
        // every later call returns "" too. Any other value, such as "abc", is returned untouched.
        if ("null".equals(carType) || StringUtils.isEmpty(carType)) {
            carType = "";
        }
        return carType;
    }

    public String getCategory() {
        return category;
    }

    public long getCoursesId() {
        return coursesId;
    }

    public String getDescription() {
        return description;
    }

    public long getJiaxiaoCourseId() {
        return jiaxiaoCourseId;
    }

    public long getJiaxiaoId() {
        return jiaxiaoId;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getTrainingTime() {
        return trainingTime;
    }

    public String getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public long getUpdateUserId() {
        return updateUserId;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCoursesId(long coursesId) {
        this.coursesId = coursesId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setJiaxiaoCourseId(long jiaxiaoCourseId) {
        this.jiaxiaoCourseId = jiaxiaoCourseId;
    }

    public void setJiaxiaoId(long jiaxiaoId) {
        this.jiaxiaoId = jiaxiaoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUpdateUserId(long updateUserId) {
        this.updateUserId = updateUserId;
    }
}
