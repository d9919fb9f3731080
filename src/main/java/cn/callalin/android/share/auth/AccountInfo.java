package cn.callalin.android.share.auth;

/**
 * What AccountManager (parseAccount, saveAccount) and the app's callers keep under each accessor:
 * getAvatar() the access token, getGender() the nickname, getOpenId() the avatar URL,
 * getAuthToken() the gender ("Male"/"Female"), getNickname() the third-party openId,
 * getThirdParty() the birthday, getEmail() the city, getMobile() the description,
 * getSessionId() the home page, getLoginTime() the expiry time, getExpireTime() the creation time.
 */
public class AccountInfo {
    // 账户类型
    private AccountType type;
    // 登录时间
    private long loginTime;

    // 昵称
    private String nickname;
    // 头像url
    private String avatar;
    // 性别
    private String gender;
    // 邮箱
    private String email;
    // 手机号
    private String mobile;

    // authToken
    private String authToken;
    // 第三方账户：openId
    private String openId;
    // 第三方：平台
    private String thirdParty;

    // 创建会话Id
    private String sessionId;
    // 创建会话过期时间
    private long expireTime;
    // 是否已经过期
    private boolean expired;

    public AccountType getType() {
        return type;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setType(AccountType type) {
        this.type = type;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getNickname() {
        return nickname;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getGender() {
        return gender;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setThirdParty(String thirdParty) {
        this.thirdParty = thirdParty;
    }

    public String getOpenId() {
        return openId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getThirdParty() {
        return thirdParty;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public boolean isExpired() {
        return expired;
    }

}
