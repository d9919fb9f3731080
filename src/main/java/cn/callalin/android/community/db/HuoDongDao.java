/*
 * Stores activity headers in t_huo_dong_head, with one row per activity id as written by replace,
 * and sets their joinable flag. A single lazily built instance holds the community database handle
 * for every call.
 */
package cn.callalin.android.community.db;

import android.content.ContentValues;

import cn.callalin.android.community.api.data.HuoDongHead;
import cn.callalin.android.core.db.EntityDatabase;
import cn.callalin.android.core.db.SqlQuery;

public class HuoDongDao {
    private static HuoDongDao instance = null;
    private EntityDatabase db;

    private HuoDongDao() {
        this.db = CommunityDbHelper.getInstance().getDatabase();
    }

    public static HuoDongDao getInstance() {
        synchronized (HuoDongDao.class) {
            if (instance == null) {
                instance = new HuoDongDao();
            }
        }
        return instance;
    }

    public HuoDongHead getByActivityId(long activityId) {
        return db.queryOne(HuoDongHead.class, SqlQuery.create("SELECT * FROM t_huo_dong_head WHERE activity_id=?", String.valueOf(activityId)));
    }

    /**
     * Deleting the matching row first stops replace from leaving two headers for the same activity
     * id.
     */
    public void replace(HuoDongHead head) {
        db.deleteRows("t_huo_dong_head", "activity_id=" + head.getActivityId(), null);
        db.insert(head);
    }

    /**
     * Sets joinable to 1 whatever its earlier value was; if no header exists for the id, no row
     * changes.
     */
    public void markJoinable(long activityId) {
        ContentValues values = new ContentValues();
        values.put("joinable", 1);
        db.updateRows("t_huo_dong_head", values, "activity_id=" + activityId, null);
    }
}
