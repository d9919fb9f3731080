/*
 * Caches like records in t_zan_record. Records are inserted in bulk, listed per topic with the
 * highest record_id first, and cleared all at once; a single lazily built instance holds the
 * community database handle.
 */
package cn.callalin.android.community.db;

import cn.callalin.android.community.db.entity.ZanRecordEntity;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;

import java.util.List;

public class ZanRecordDao {
    private static ZanRecordDao instance = null;
    private EntityDatabase db;

    private ZanRecordDao() {
        this.db = CommunityDbHelper.getInstance().getDatabase();
    }

    /**
     * Construction runs under the class lock, so concurrent first calls still create only one
     * instance.
     */
    public static ZanRecordDao getInstance() {
        synchronized (ZanRecordDao.class) {
            if (instance == null) {
                instance = new ZanRecordDao();
            }
        }
        return instance;
    }

    public List<ZanRecordEntity> getByTopicId(long topicId) {
        return db.queryList(ZanRecordEntity.class, SqlQuery.create("SELECT * FROM t_zan_record WHERE topic_id=? ORDER BY record_id DESC", String.valueOf(topicId)));
    }

    public void saveAll(List<ZanRecordEntity> zanRecordEntityList) {
        db.insertAll(zanRecordEntityList);
    }

    public void clear() {
        db.deleteRows("t_zan_record", null, null);
    }
}
