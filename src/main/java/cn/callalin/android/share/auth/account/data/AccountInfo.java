/*
 * Mutable holder for one user's id, nickname, gender and avatar URL. Every field starts as null
 * until its setter is called.
 */
package cn.callalin.android.share.auth.account.data;

public class AccountInfo implements UserProfile {
    private String avatarUrl;
    private String gender;
    private String nickname;
    private String userId;

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Returns the same field as getAvatarUrl, so setAvatarUrl changes both results.
     */
    public String getAvatar() {
        return this.avatarUrl;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
