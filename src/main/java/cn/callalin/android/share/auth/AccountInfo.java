/*
 * Holds one account as plain mutable state: its type, the openId and access token, the profile
 * text fields, and three status values. Every member is a bare getter or setter with no checks, so
 * nulls and any numbers pass straight through. The login, registration and profile tasks get their
 * instances from AccountManager.parseAccount. UpdateProfileTask sets the expired flag and hands
 * the instance back to AccountManager to save.
 */
package cn.callalin.android.share.auth;

public class AccountInfo {
    // 账户类型
    private AccountType type;
    // 登录过期时间
    private long expiryTime;

    // 第三方账户：openId
    private String openId;
    // accessToken
    private String accessToken;
    // 昵称
    private String nickname;
    // 城市
    private String city;
    // 描述
    private String description;

    // 性别
    private String gender;
    // 头像url
    private String avatar;
    // 生日
    private String birthday;

    // 主页
    private String homePage;
    // 创建时间
    private long createTime;
    // 是否已经过期
    private boolean expired;

    /**
     * Returns null until setType has run.
     */
    public AccountType getType() {
        return type;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setType(AccountType type) {
        this.type = type;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * UpdateProfileTask sets this to true when the server rejects a profile update, then passes
     * the account to saveAccount.
     */
    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getOpenId() {
        return openId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Read back exactly as set and 0 until setExpiryTime runs; nothing here compares it with a
     * clock.
     */
    public long getExpiryTime() {
        return expiryTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCity() {
        return city;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    public String getDescription() {
        return description;
    }

    public String getHomePage() {
        return homePage;
    }

    /**
     * Stays 0 until setCreateTime runs; this class does not relate it to expiryTime.
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * A stored flag rather than one computed from expiryTime, so only setExpired changes it; a new
     * instance starts as false.
     */
    public boolean isExpired() {
        return expired;
    }

}
