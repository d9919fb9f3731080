/*
 * Represents one dianping record tied to a jiaxiao by both jiaxiaoId and jiaxiaoCode, plus author
 * details and zan and cai counts, through getters and setters that store values unchanged. The
 * class also owns a public static total that every instance and any other code share, separate
 * from the per-record fields.
 */
package cn.callalin.android.jiaxiao.entity;

import cn.callalin.android.core.db.IdEntity;

public class CommentEntity extends IdEntity {

    /**
     * Public, static and non-final, so one value is shared by all CommentEntity objects and any
     * code may overwrite it. It starts at 0 and nothing in this class ever changes it, so it reads
     * whatever a caller last assigned. It is a different variable from SchoolEntity.total.
     */
    public static int total = 0;

    private long dianpingId;
    /**
     * jiaxiaoId and jiaxiaoCode are kept side by side with no check that they refer to the same
     * jiaxiao.
     */
    private long jiaxiaoId;
    private String jiaxiaoCode;
    private int status;
    private String topic;
    private String content;
    /**
     * score1, score2 and score3 are independent floats with no range check, and no combined value
     * is computed here.
     */
    private float score1;
    private float score2;
    private float score3;
    /**
     * A raw long timestamp; this class applies no unit or formatting to it.
     */
    private long createTime;
    private String avatar;
    private int gender;

    /**
     * zanCount and caiCount are plain stored numbers that only change through their setters, so a
     * negative value would be kept.
     */
    private int zanCount;
    // 踩的数目
    private int caiCount;
    // 用户ID
    private String userId;
    private String nickname;
    /**
     * placeToken is stored and returned unchanged; this class never reads or checks its contents.
     */
    private String placeToken;
    // 驾校名称
    private String jiaxiaoName;
    // 学员点评标志
    private boolean studentDianping;

    public String getAvatar() {
        return avatar;
    }

    public int getCaiCount() {
        return caiCount;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDianpingId() {
        return dianpingId;
    }

    public int getGender() {
        return gender;
    }

    public String getJiaxiaoCode() {
        return jiaxiaoCode;
    }

    public long getJiaxiaoId() {
        return jiaxiaoId;
    }

    public String getJiaxiaoName() {
        return jiaxiaoName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlaceToken() {
        return placeToken;
    }

    public float getScore1() {
        return score1;
    }

    public float getScore2() {
        return score2;
    }

    public float getScore3() {
        return score3;
    }

    public int getStatus() {
        return status;
    }

    public String getTopic() {
        return topic;
    }

    public String getUserId() {
        return userId;
    }

    public int getZanCount() {
        return zanCount;
    }

    public boolean isStudentDianping() {
        return studentDianping;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCaiCount(int caiCount) {
        this.caiCount = caiCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDianpingId(long dianpingId) {
        this.dianpingId = dianpingId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setJiaxiaoCode(String jiaxiaoCode) {
        this.jiaxiaoCode = jiaxiaoCode;
    }

    public void setJiaxiaoId(long jiaxiaoId) {
        this.jiaxiaoId = jiaxiaoId;
    }

    public void setJiaxiaoName(String jiaxiaoName) {
        this.jiaxiaoName = jiaxiaoName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlaceToken(String placeToken) {
        this.placeToken = placeToken;
    }

    public void setScore1(float score1) {
        this.score1 = score1;
    }

    public void setScore2(float score2) {
        this.score2 = score2;
    }

    public void setScore3(float score3) {
        this.score3 = score3;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentDianping(boolean studentDianping) {
        this.studentDianping = studentDianping;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }
}
