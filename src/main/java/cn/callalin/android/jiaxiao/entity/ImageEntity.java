/*
 * Describes one image file and its metadata: url, size, type and pixel dimensions, category, a
 * recommendation flag, creation and update audit fields, and the uploading user's id, nickname and
 * avatar. Every field has a plain getter and setter that store values unchanged. SchoolImageEntity
 * extends it to add a jiaxiaoId, and every instance shares one public static totalCount.
 */
package cn.callalin.android.jiaxiao.entity;

import cn.callalin.android.core.db.IdEntity;

public class ImageEntity extends IdEntity {

    /**
     * Public, static and non-final, so it is one value shared by all ImageEntity and
     * SchoolImageEntity objects and writable by any code; it starts at 0 and no method in this
     * class updates it.
     */
    public static int totalCount = 0;

    private long imageId;
    /**
     * categoryCode is a long and categoryName a separate string, and nothing keeps the two in
     * step.
     */
    private long categoryCode;
    private String categoryName;
    private String description;
    /**
     * recommend and recommendTime are set independently, so clearing recommend leaves the old
     * recommendTime in place.
     */
    private boolean recommend;
    private long recommendTime;
    private String url;
    private String fileType;
    /**
     * fileSize is a long, while width and height are ints; none of them is read from the file, so
     * they hold only what a setter supplied and otherwise stay 0.
     */
    private long fileSize;
    /**
     * otherInfo is an opaque string, stored and returned without parsing.
     */
    private String otherInfo;
    private int width;
    private int height;
    private long updateTime;
    private String updateUser;
    /**
     * updateUserId and createUserId are strings, unlike the long imageId and categoryCode, so user
     * ids and image ids cannot be mixed without conversion.
     */
    private String updateUserId;
    private long createTime;
    private String createUser;
    private String createUserId;
    /**
     * deleteable is only a stored flag read through isDeleteable; this class enforces nothing
     * based on it.
     */
    private boolean deleteable;

    private String userId;
    private String userNickname;
    private String userAvatar;

    public long getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDescription() {
        return description;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public int getHeight() {
        return height;
    }

    public long getImageId() {
        return imageId;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public long getRecommendTime() {
        return recommendTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getWidth() {
        return width;
    }

    public boolean isDeleteable() {
        return deleteable;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setCategoryCode(long categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeleteable(boolean deleteable) {
        this.deleteable = deleteable;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setRecommendTime(long recommendTime) {
        this.recommendTime = recommendTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
