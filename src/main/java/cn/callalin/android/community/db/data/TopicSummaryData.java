/*
 * Common read view shared by TopicData and JingHuaData, so topic lists can read author, board,
 * counters, images and flags without knowing which kind they hold. The only mutators are the zan
 * count, zan list and zanable flag, which lets a zan update be applied through this type alone.
 */
package cn.callalin.android.community.db.data;

import cn.callalin.android.community.db.entity.ZanRecordEntity;

import java.util.Date;
import java.util.List;

public interface TopicSummaryData {

    String getAuthorAvatar();

    String getAuthorId();

    String getAuthorName();

    long getBoardId();

    String getBoardName();

    int getCommentCount();

    String getContent();

    List<ImageData> getImageList();

    String getLabelName();

    Date getLastReplyTime();

    Date getPublishTime();

    String getSummary();

    String getTitle();

    long getTopicId();

    int getZanCount();

    List<ZanRecordEntity> getZanList();

    boolean isBoardManager();

    boolean isFavoriteable();

    boolean isJinghua();

    boolean isManageable();

    boolean isMeitu();

    boolean isZanable();

    boolean isZhiding();

    /**
     * Both implementations write this to the backing entity.
     */
    void setZanCount(int zanCount);

    /**
     * Both implementations keep this list on the wrapper only.
     */
    void setZanList(List<ZanRecordEntity> zanList);

    void setZanable(boolean zanable);
}
