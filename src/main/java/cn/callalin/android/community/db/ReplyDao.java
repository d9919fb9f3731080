/*
 * Caches replies to comments in t_reply. Replies are saved in bulk and read back per comment,
 * oldest publish_time first. They are removed per comment or all at once.
 */
package cn.callalin.android.community.db;

import cn.callalin.android.community.db.entity.ReplyEntity;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;

import java.util.List;

public class ReplyDao {
    private static ReplyDao instance = null;
    private EntityDatabase db;

    private ReplyDao() {
        this.db = CommunityDbHelper.getInstance().getDatabase();
    }

    public static ReplyDao getInstance() {
        synchronized (ReplyDao.class) {
            if (instance == null) {
                instance = new ReplyDao();
            }
        }
        return instance;
    }

    public void deleteByCommentId(long commentId) {
        // Removes every reply of the given comment; here the table is given as ReplyEntity.class,
        // unlike the literal table name used in clear.
        db.deleteRows(ReplyEntity.class, "comment_id=?", new String[]{String.valueOf(commentId)});
    }

    public void saveAll(List<ReplyEntity> replyEntityList) {
        db.insertAll(replyEntityList);
    }

    public List<ReplyEntity> getByCommentId(long commentId) {
        return db.queryList(ReplyEntity.class, SqlQuery.create("SELECT * FROM t_reply where comment_id=? ORDER BY publish_time ASC", String.valueOf(commentId)));
    }

    public void clear() {
        db.deleteRows("t_reply", null, null);
    }
}
