/*
 * Persists per-topic settings in t_topic_config. getByTopicId never returns null, so callers can
 * edit the result and pass it to save, which stamps the update time before writing.
 */
package cn.callalin.android.community.db;

import cn.callalin.android.community.db.entity.TopicConfigEntity;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;

import java.util.Date;

public class TopicConfigDao {
    private static TopicConfigDao instance = null;
    private EntityDatabase db;

    private TopicConfigDao() {
        this.db = CommunityDbHelper.getInstance().getDatabase();
    }

    public static TopicConfigDao getInstance() {
        synchronized (TopicConfigDao.class) {
            if (instance == null) {
                instance = new TopicConfigDao();
            }
        }
        return instance;
    }

    /**
     * When no row exists, the method returns a new unsaved entity that carries the topic id and
     * the current time as its create time; it reaches the table only if save is called.
     */
    public TopicConfigEntity getByTopicId(long topicId) {
        TopicConfigEntity entity = db.queryOne(TopicConfigEntity.class, SqlQuery.create("select * from t_topic_config where topic_id=?", String.valueOf(topicId)));
        if (entity == null) {
            entity = new TopicConfigEntity();
            entity.setTopicId(topicId);
            entity.setCreateTime(new Date());
        }
        return entity;
    }

    public void save(TopicConfigEntity topicConfigEntity) {
        topicConfigEntity.setUpdateTime(new Date());
        db.save(topicConfigEntity);
    }

    public void clear() {
        db.deleteRows("t_topic_config", null, null);
    }
}
