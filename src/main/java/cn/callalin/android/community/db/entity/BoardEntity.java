/*
 * Holds one board's data as a mutable bean: each private field has a getter and a setter that read
 * or write it directly, with no validation, copying or derived values. It extends IdEntity, so the
 * board's own boardId sits beside the identifier that the base class keeps. Topic types, notices
 * and config are each held as one string, so any parsing or formatting of them happens in the code
 * that fills or reads this object.
 */
package cn.callalin.android.community.db.entity;

import cn.callalin.android.core.db.IdEntity;

import java.util.Date;

public class BoardEntity extends IdEntity {
    /**
     * Board key as a long, separate from the inherited id; a new instance holds 0 until setBoardId
     * is called.
     */
    private long boardId;
    private String name;
    private String cityName;
    private String cityCode;
    private String desc;
    private String iconUrl;
    /**
     * Counts are primitive ints that start at 0; the setters store any value as given, including
     * negatives.
     */
    private int checkinDayCount;
    private int memberCount;
    /**
     * Both flags read false on a new instance until their setters change them.
     */
    private boolean checkinable;
    private boolean joinable;
    /**
     * Levels are plain strings, and nothing here checks the current level against the next one.
     */
    private String currentMemberLevel;
    private String nextMemberLevel;
    private int topicCount;
    private int todayTopicCount;
    /**
     * Kept as one string rather than a collection; this class never splits or parses it.
     */
    private String topicTypeList;
    /**
     * Each Date is stored and returned as the same object, so changing a returned Date also
     * changes this entity; both stay null until set.
     */
    private Date lastPostTime;
    private Date lastReadTime;
    /**
     * Config and notices are also kept as opaque strings; null is allowed and stays null until
     * set.
     */
    private String config;
    private String noticeList;

    public long getBoardId() {
        return boardId;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getCheckinDayCount() {
        return checkinDayCount;
    }

    public void setCheckinDayCount(int checkinDayCount) {
        this.checkinDayCount = checkinDayCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public boolean isCheckinable() {
        return checkinable;
    }

    public void setCheckinable(boolean checkinable) {
        this.checkinable = checkinable;
    }

    public boolean isJoinable() {
        return joinable;
    }

    public void setJoinable(boolean joinable) {
        this.joinable = joinable;
    }

    public String getCurrentMemberLevel() {
        return currentMemberLevel;
    }

    public void setCurrentMemberLevel(String currentMemberLevel) {
        this.currentMemberLevel = currentMemberLevel;
    }

    public String getNextMemberLevel() {
        return nextMemberLevel;
    }

    public void setNextMemberLevel(String nextMemberLevel) {
        this.nextMemberLevel = nextMemberLevel;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public int getTodayTopicCount() {
        return todayTopicCount;
    }

    public void setTodayTopicCount(int todayTopicCount) {
        this.todayTopicCount = todayTopicCount;
    }

    public String getTopicTypeList() {
        return topicTypeList;
    }

    public void setTopicTypeList(String topicTypeList) {
        this.topicTypeList = topicTypeList;
    }

    public Date getLastPostTime() {
        return lastPostTime;
    }

    public void setLastPostTime(Date lastPostTime) {
        this.lastPostTime = lastPostTime;
    }

    public Date getLastReadTime() {
        return lastReadTime;
    }

    public void setLastReadTime(Date lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(String noticeList) {
        this.noticeList = noticeList;
    }
}
