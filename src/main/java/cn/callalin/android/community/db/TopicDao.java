/*
 * Caches topic lists in t_topic, where the same topic can be stored once per tab, marked by
 * tab_type, under a board. Lists are replaced per board and tab, and single topics are patched as
 * likes, favorites, pins, featured state and comment counts change. The patch methods check that
 * the topic exists with getByTopicIdOnly and do nothing when it finds no row. They then update by
 * topic_id, so every tab copy of the topic changes together.
 */
package cn.callalin.android.community.db;

import android.content.ContentValues;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.community.db.entity.TopicEntity;
import cn.callalin.android.community.db.entity.ZanRecordEntity;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class TopicDao {
    private static TopicDao instance = null;
    private EntityDatabase db;

    private TopicDao() {
        this.db = CommunityDbHelper.getInstance().getDatabase();
    }

    public static TopicDao getInstance() {
        synchronized (TopicDao.class) {
            if (instance == null) {
                instance = new TopicDao();
            }
        }
        return instance;
    }

    /**
     * The sort column depends on the tab: tab 0 orders by last_reply_time, tabs 1 and 3 by
     * publish_time, and tab 2 by jinghua_time, each newest first.
     */
    public List<TopicEntity> getByBoardAndTab(long boardId, int tabType) {
        String sql = null;
        switch (tabType) {
            case 0:
                sql = "select * from t_topic where board_id=? and tab_type=? order by last_reply_time desc";
                break;
            case 1:
            case 3:
                sql = "select * from t_topic where board_id=? and tab_type=? order by publish_time desc";
                break;
            case 2:
                sql = "select * from t_topic where board_id=? and tab_type=? order by jinghua_time desc";
                break;
            default:
                break;
        }
        return db.queryList(TopicEntity.class, SqlQuery.create(sql, String.valueOf(boardId), String.valueOf(tabType)));
    }

    /**
     * The lookup only decides whether to delete; the delete itself matches topic_id alone, so it
     * removes the topic from every tab.
     */
    public void deleteByTopicId(long topicId) {
        TopicEntity topicEntity = getByTopicIdOnly(topicId);
        if (topicEntity != null) {
            db.deleteRows(TopicEntity.class, "topic_id=?", new String[]{String.valueOf(topicEntity.getTopicId())});
        }
    }

    /**
     * The loaded count plus one is written, so 7 becomes 8. zanable turns false, and zan_list is
     * overwritten with the caller's list serialized as JSON. The count comes from the single row
     * that getByTopicIdOnly returns, and every tab copy receives that value.
     */
    public void addZan(long topicId, List<ZanRecordEntity> zanRecordEntityList) {
        TopicEntity entity = getByTopicIdOnly(topicId);
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("zan_count", entity.getZanCount() + 1);
            values.put("zanable", false);
            values.put("zan_list", JSON.toJSONString(zanRecordEntityList));
            db.updateRows("t_topic", values, "topic_id=?", new String[]{String.valueOf(topicId)});
        }
    }

    /**
     * Stores the inverse flag: marking a topic favorited writes favoriteable false.
     */
    public void setFavorited(long topicId, boolean favorited) {
        if (getByTopicIdOnly(topicId) != null) {
            ContentValues values = new ContentValues();
            values.put("favoriteable", !favorited);
            db.updateRows("t_topic", values, "topic_id=?", new String[]{String.valueOf(topicId)});
        }
    }

    /**
     * Copies only the edited text, flags, label and image list onto existing rows; counters, like
     * state and tab membership stay as stored. The image list is read from the topic entity held
     * inside the data object.
     */
    public void updateFromData(TopicData quickTopicData) {
        if (getByTopicIdOnly(quickTopicData.getTopicId()) != null) {
            ContentValues values = new ContentValues();
            values.put("title", quickTopicData.getTitle());
            values.put("summary", quickTopicData.getSummary());
            values.put("content", quickTopicData.getContent());
            values.put("meitu", quickTopicData.isMeitu());
            values.put("jinghua", quickTopicData.isJinghua());
            values.put("label_name", quickTopicData.getLabelName());
            values.put("image_list", quickTopicData.getTopicEntity().getImageList());
            db.updateRows("t_topic", values, "topic_id=?", new String[]{String.valueOf(quickTopicData.getTopicId())});
        }
    }

    /**
     * If the topic is already cached, the stored row id and tab type are copied onto data before
     * saving, so the saved entity carries that row's id and keeps its tab. Otherwise data is saved
     * exactly as given.
     */
    public void update(TopicEntity data) {
        TopicEntity entity = getByTopicIdOnly(data.getTopicId());
        if (entity != null) {
            data.setTabType(entity.getTabType());
            data.setId(entity.getId());
        }
        db.save(data);
    }

    public void saveAll(List<TopicEntity> data) {
        db.insertAll(data);
    }

    public void clear() {
        db.deleteRows("t_topic", null, null);
    }

    /**
     * Removes only the copy stored under tab 2, using its row id, and leaves the topic's copies in
     * other tabs in place.
     */
    public void deleteTopicInTab2(long topicId) {
        TopicEntity entity = getByTopicIdAndTab(topicId, 2);
        if (entity != null) {
            db.deleteById(TopicEntity.class, entity.getId().longValue());
        }
    }

    public void deleteByBoardAndTab(long boardId, int tabType) {
        db.deleteRows(TopicEntity.class, "board_id=? and tab_type=?", new String[]{String.valueOf(boardId), String.valueOf(tabType)});
    }

    /**
     * The count never goes below zero (0 stays 0, 5 becomes 4), and zanable turns back to true;
     * zan_list is replaced with the given list.
     */
    public void removeZan(long topicId, List<ZanRecordEntity> zanRecordEntityList) {
        TopicEntity entity = getByTopicIdOnly(topicId);
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("zan_count", Math.max(entity.getZanCount() - 1, 0));
            values.put("zanable", true);
            values.put("zan_list", JSON.toJSONString(zanRecordEntityList));
            db.updateRows("t_topic", values, "topic_id=?", new String[]{String.valueOf(topicId)});
        }
    }

    public void setJinghua(long topicId, boolean jinghua) {
        if (getByTopicIdOnly(topicId) != null) {
            ContentValues values = new ContentValues();
            values.put("jinghua", jinghua);
            db.updateRows("t_topic", values, "topic_id=?", new String[]{String.valueOf(topicId)});
        }
    }

    public TopicEntity getByTopicIdOnly(long topicId) {
        return db.queryOne(TopicEntity.class, SqlQuery.create("select * from t_topic where topic_id = ?", String.valueOf(topicId)));
    }

    public TopicEntity getByTopicIdAndTab(long topicId, int tabType) {
        return db.queryOne(TopicEntity.class, SqlQuery.create("select * from t_topic where topic_id=? and tab_type=?", String.valueOf(topicId), String.valueOf(tabType)));
    }

    public void setTop(long topicId, boolean zhiding) {
        if (getByTopicIdOnly(topicId) != null) {
            ContentValues values = new ContentValues();
            values.put("zhiding", zhiding);
            db.updateRows("t_topic", values, "topic_id=?", new String[]{String.valueOf(topicId)});
        }
    }

    public void increaseCommentCount(long topicId) {
        TopicEntity entity = getByTopicIdOnly(topicId);
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("comment_count", entity.getCommentCount() + 1);
            db.updateRows("t_topic", values, "topic_id=?", new String[]{String.valueOf(topicId)});
        }
    }

    /**
     * Uses the same floor as removeZan: a count of 0 is written back as 0, not -1.
     */
    public void decreaseCommentCount(long topicId) {
        TopicEntity entity = getByTopicIdOnly(topicId);
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("comment_count", Math.max(entity.getCommentCount() - 1, 0));
            db.updateRows("t_topic", values, "topic_id=?", new String[]{String.valueOf(topicId)});
        }
    }
}
