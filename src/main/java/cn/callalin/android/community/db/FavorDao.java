/*
 * Keeps a local copy of favorite entries in t_favor, which getAll reads back with the highest
 * favor_id first. replaceAll rebuilds the whole table and deleteByTopicId drops the entries of one
 * topic. All calls go through one lazily built instance, which takes the community database handle
 * once, in its constructor.
 */
package cn.callalin.android.community.db;

import cn.callalin.android.community.db.entity.FavorEntity;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;

import java.util.List;

public class FavorDao {
    private static FavorDao instance = null;
    private EntityDatabase db;

    private FavorDao() {
        this.db = CommunityDbHelper.getInstance().getDatabase();
    }

    public static FavorDao getInstance() {
        synchronized (FavorDao.class) {
            if (instance == null) {
                instance = new FavorDao();
            }
        }
        return instance;
    }

    public void deleteByTopicId(long topicId) {
        db.deleteRows("t_favor", "topic_id=?", new String[]{String.valueOf(topicId)});
    }

    /**
     * Clearing runs before inserting; the other order would wipe out the rows that were just
     * saved.
     */
    public void replaceAll(List<FavorEntity> favorData) {
        this.clear();
        this.saveAll(favorData);
    }

    public void clear() {
        db.deleteRows("t_favor", null, null);
    }

    public void saveAll(List<FavorEntity> favorEntityList) {
        db.insertAll(favorEntityList);
    }

    public List<FavorEntity> getAll() {
        return db.queryList(FavorEntity.class, SqlQuery.create("SELECT * FROM t_favor ORDER BY favor_id DESC"));
    }
}
