package cn.callalin.android.community.db.data;

import cn.callalin.android.community.data.TopicLabel;
import cn.callalin.android.community.db.entity.BoardEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A board as the lists show it: the stored entity plus its topic labels parsed from topicTypeList.
 */
public class BoardData {
    private final BoardEntity boardEntity;
    private List<TopicLabel> typeList = new ArrayList<TopicLabel>();

    public BoardData(BoardEntity boardEntity) {
        this.boardEntity = boardEntity;
    }

    public BoardEntity getBoardEntity() {
        return boardEntity;
    }

    public long getBoardId() {
        return boardEntity.getBoardId();
    }

    public String getName() {
        return boardEntity.getName();
    }

    public String getDesc() {
        return boardEntity.getDesc();
    }

    public String getIconUrl() {
        return boardEntity.getIconUrl();
    }

    public int getMemberCount() {
        return boardEntity.getMemberCount();
    }

    public int getTopicCount() {
        return boardEntity.getTopicCount();
    }

    public String getTopicTypeList() {
        return boardEntity.getTopicTypeList();
    }

    public Date getLastPostTime() {
        return boardEntity.getLastPostTime();
    }

    public Date getLastReadTime() {
        return boardEntity.getLastReadTime();
    }

    public void setLastReadTime(Date lastReadTime) {
        boardEntity.setLastReadTime(lastReadTime);
    }

    public List<TopicLabel> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TopicLabel> typeList) {
        this.typeList = typeList;
    }
}
