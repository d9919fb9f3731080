/*
 * Caches two kinds of messages. Reply messages go in t_reply_message, split by message_type, and
 * system messages go in t_system_message. Both are read back newest create_time first. System
 * messages can be removed one by one or all at once, while reply messages are replaced as a whole.
 * One lazily built instance holds the community database handle.
 */
package cn.callalin.android.community.db;

import cn.callalin.android.community.db.entity.ReplyMessageEntity;
import cn.callalin.android.community.db.entity.SystemMessageEntity;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;

import java.util.List;

public class MessageDao {
    private static MessageDao instance = null;
    private EntityDatabase db;

    private MessageDao() {
        this.db = CommunityDbHelper.getInstance().getDatabase();
    }

    public static MessageDao getInstance() {
        synchronized (MessageDao.class) {
            if (instance == null) {
                instance = new MessageDao();
            }
        }
        return instance;
    }

    public List<ReplyMessageEntity> getReplyMessages(int messageType) {
        return db.queryList(ReplyMessageEntity.class, SqlQuery.create("SELECT * FROM t_reply_message WHERE message_type=? ORDER BY create_time desc", String.valueOf(messageType)));
    }

    public void deleteSystemMessageById(long messageId) {
        db.deleteRows("t_system_message", "message_id=?", new String[]{String.valueOf(messageId)});
    }

    public void saveSystemMessages(List<SystemMessageEntity> systemMessageData) {
        db.insertAll(systemMessageData);
    }

    public void clearSystemMessages() {
        db.deleteRows("t_system_message", null, null);
    }

    public void saveReplyMessages(List<ReplyMessageEntity> replyMessageDataList) {
        db.insertAll(replyMessageDataList);
    }

    public List<SystemMessageEntity> getSystemMessages() {
        return db.queryList(SystemMessageEntity.class, new SqlQuery("select * from t_system_message order by create_time desc"));
    }

    /**
     * clearReplyMessages empties the table for every message type, so replacing the list of one
     * type also drops the cached rows of all other types.
     */
    public void replaceReplyMessages(List<ReplyMessageEntity> replyMessageDataList) {
        clearReplyMessages();
        db.insertAll(replyMessageDataList);
    }

    /**
     * This is the same table that ReplyMessageDao.clear empties.
     */
    public void clearReplyMessages() {
        db.deleteRows("t_reply_message", null, null);
    }
}
