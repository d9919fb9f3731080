/*
 * Offers one operation, emptying t_reply_message, the same table that MessageDao reads and fills;
 * its single lazily built instance takes the community database handle when created.
 */
package cn.callalin.android.community.db;

import cn.callalin.android.core.db.EntityDatabase;

public class ReplyMessageDao {
    private static ReplyMessageDao instance = null;
    private EntityDatabase db;

    private ReplyMessageDao() {
        this.db = CommunityDbHelper.getInstance().getDatabase();
    }

    public static ReplyMessageDao getInstance() {
        synchronized (ReplyMessageDao.class) {
            if (instance == null) {
                instance = new ReplyMessageDao();
            }
        }
        return instance;
    }

    public void clear() {
        db.deleteRows("t_reply_message", null, null);
    }
}
