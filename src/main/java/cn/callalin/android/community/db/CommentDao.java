/*
 * Singleton access to cached comments in t_comment, addressed by server comment id. Each method
 * first resolves that id to the local row with findById, then updates, saves or deletes by the row
 * id.
 */
package cn.callalin.android.community.db;

import android.content.ContentValues;

import cn.callalin.android.community.db.entity.CommentEntity;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;

public class CommentDao {

    private static CommentDao instance;

    public static synchronized CommentDao getInstance() {
        if (instance == null) {
            instance = new CommentDao();
        }
        return instance;
    }

    private EntityDatabase database;

    private CommentDao() {
        database = CommunityDbHelper.getInstance().getDatabase();
    }

    public CommentEntity findById(long commentId) {
        SqlQuery query = SqlQuery.create("select * from t_comment where comment_id = ?", "" + commentId);
        return database.queryOne(CommentEntity.class, query);
    }
    
    /**
     * Does nothing when the comment is not stored locally; otherwise it overwrites the reply list
     * text and both counts in one update.
     */
    public void updateReplies(long commentId, String replies, int replyCount, int moreReplyCount) {
        CommentEntity comment = findById(commentId);
        if (comment != null) {
            ContentValues values = new ContentValues();
            values.put("reply_list", replies);
            values.put("reply_count", replyCount);
            values.put("more_reply_count", moreReplyCount);
            database.updateById("t_comment", values, comment.getId());
        }
    }

    public void save(CommentEntity entity) {
        CommentEntity old = findById(entity.getCommentId());
        // The stored reply list wins over the incoming one, so a save does not drop replies
        // written by updateReplies. The stored row id is copied onto the entity before it is
        // saved.
        if (old != null) {
            entity.setReplyList(old.getReplyList());
            entity.setId(old.getId());
        }
        database.save(entity);
    }
    
    public void clear() {
        database.deleteRows("t_comment", null, null);
    }
    
    public void deleteById(long commentId) {
        CommentEntity comment = findById(commentId);
        if (comment != null) {
            database.deleteById(CommentEntity.class, comment.getId());
        }
    }
}
