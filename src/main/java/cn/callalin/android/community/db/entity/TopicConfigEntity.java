/*
 * Keeps reading settings for one topic as a bean on IdEntity: paging position, page size, floor,
 * ordering and author-filter flags, and creation and update times.
 */
package cn.callalin.android.community.db.entity;

import cn.callalin.android.core.db.IdEntity;

import java.util.Date;

public class TopicConfigEntity extends IdEntity {
    private long topicId;
    /**
     * currentPage starts at 1 while totalPages starts at 0, so a new instance reports page 1 of 0
     * until setTotalPages is called; no setter keeps currentPage within 1..totalPages.
     */
    private int currentPage = 1;
    private int totalPages;
    /**
     * pageSize starts at 0, and setPageSize accepts any int, including 0 or negatives.
     */
    private int pageSize;
    private int currentFloor;
    /**
     * Both ordering and filter flags start false on a new instance.
     */
    private boolean desc;
    private boolean onlyAuthor;
    /**
     * createTime and updateTime are Dates held by reference and null until set; no setter here
     * changes updateTime on its own.
     */
    private Date createTime;
    private Date updateTime;

    public Date getCreateTime() {
        return createTime;
    }

    public int getCurrentFloor() {
        return currentFloor;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTopicId() {
        return topicId;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public boolean isDesc() {
        return desc;
    }

    public boolean isOnlyAuthor() {
        return onlyAuthor;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCurrentFloor(int currentFloor) {
        this.currentFloor = currentFloor;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDesc(boolean desc) {
        this.desc = desc;
    }

    public void setOnlyAuthor(boolean onlyAuthor) {
        this.onlyAuthor = onlyAuthor;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
