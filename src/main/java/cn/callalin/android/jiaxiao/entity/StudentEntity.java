package cn.callalin.android.jiaxiao.entity;

import cn.callalin.android.core.db.IdEntity;

/**
 * A student of a school, as listed on the school page and the student list.
 */
public class StudentEntity extends IdEntity {

    /**
     * Shared by every list; StudentListAdapter sets it from the latest response's paging total.
     */
    public static int totalPage = 0;

    private String userId;
    private String nickname;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
