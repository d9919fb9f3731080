/*
 * Keeps the cached featured-topic list in t_jing_hua and patches single rows in place as the user
 * likes, favorites, pins or comments on a topic. Each patch method first loads the row by topic id
 * with getByTopicId and does nothing when no row exists, then writes only the changed columns.
 * Like, pin and favorite changes address the row by its own id, while the comment counters match
 * on topic_id. getAll lists rows by jinghua_time, newest first.
 */
package cn.callalin.android.community.db;

import android.content.ContentValues;

import cn.callalin.android.community.db.entity.JingHuaEntity;
import cn.callalin.android.community.db.entity.ZanRecordEntity;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JingHuaDao {
    private static JingHuaDao instance = null;
    private EntityDatabase db;

    private JingHuaDao() {
        this.db = CommunityDbHelper.getInstance().getDatabase();
    }

    public static JingHuaDao getInstance() {
        synchronized (JingHuaDao.class) {
            if (instance == null) {
                instance = new JingHuaDao();
            }
        }
        return instance;
    }

    public JingHuaEntity getByTopicId(long topicId) {
        return db.queryOne(JingHuaEntity.class, SqlQuery.create("select * from t_jing_hua where topic_id = ?", "" + topicId));
    }

    /**
     * The new count is the loaded zan_count plus one, so 4 becomes 5. zanable turns false, which
     * marks the topic as already liked. zan_list is overwritten with the JSON of the list the
     * caller passes and is not merged with the stored one.
     */
    public void addZan(long topicId, List<ZanRecordEntity> zanRecordEntityList) {
        JingHuaEntity entity = getByTopicId(topicId);
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("zan_count", entity.getZanCount() + 1);
            values.put("zanable", false);
            values.put("zan_list", JSON.toJSONString(zanRecordEntityList));
            db.updateById("t_jing_hua", values, entity.getId().longValue());
        }
    }

    public void setTop(long topicId, boolean zhiding) {
        JingHuaEntity entity = getByTopicId(topicId);
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("zhiding", zhiding);
            db.updateById("t_jing_hua", values, entity.getId().longValue());
        }
    }

    public void saveAll(List<JingHuaEntity> jingHuaEntityList) {
        db.insertAll(jingHuaEntityList);
    }

    public void clear() {
        db.deleteRows("t_jing_hua", null, null);
    }

    public void deleteByTopicId(long topicId) {
        db.deleteRows("t_jing_hua", "topic_id=?", new String[]{"" + topicId});
    }

    /**
     * Mirror of addZan. The count drops by one but never goes below zero (0 stays 0, 3 becomes 2).
     * zanable turns back to true, and zan_list is again replaced by the given list.
     */
    public void removeZan(long topicId, List<ZanRecordEntity> zanRecordEntityList) {
        JingHuaEntity entity = getByTopicId(topicId);
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("zan_count", Math.max(entity.getZanCount() - 1, 0));
            values.put("zanable", true);
            values.put("zan_list", JSON.toJSONString(zanRecordEntityList));
            db.updateById("t_jing_hua", values, entity.getId().longValue());
        }
    }

    /**
     * The column holds the opposite flag: passing favorited true stores favoriteable false, so the
     * topic no longer counts as favoriteable.
     */
    public void setFavorited(long topicId, boolean favorited) {
        JingHuaEntity entity = getByTopicId(topicId);
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("favoriteable", !favorited);
            db.updateById("t_jing_hua", values, entity.getId().longValue());
        }
    }

    public List<JingHuaEntity> getAll() {
        return db.queryList(JingHuaEntity.class, SqlQuery.create("SELECT * FROM t_jing_hua ORDER BY jinghua_time DESC"));
    }

    public void increaseCommentCount(long topicId) {
        JingHuaEntity entity = getByTopicId(topicId);
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("comment_count", entity.getCommentCount() + 1);
            // Unlike the like and pin updates, this matches every row with the topic id rather
            // than one row id.
            db.updateRows("t_jing_hua", values, "topic_id=?", new String[]{String.valueOf(topicId)});
        }
    }

    public void decreaseCommentCount(long topicId) {
        JingHuaEntity entity = getByTopicId(topicId);
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("comment_count", Math.max(entity.getCommentCount() - 1, 0));
            db.updateRows("t_jing_hua", values, "topic_id=?", new String[]{String.valueOf(topicId)});
        }
    }
}
