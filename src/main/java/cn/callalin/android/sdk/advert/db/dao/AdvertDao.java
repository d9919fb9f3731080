/*
 * Static data access for the advert database, covering three tables: cached adverts keyed by ad
 * space in t_advert, own offline view records in t_offline_statistics, and queued third-party
 * track URLs in t_out_side_offline_statistics. Each method fetches the shared EntityDatabase
 * through AdvertDatabase.getInstance(), so no instance or setup call is needed.
 */
package cn.callalin.android.sdk.advert.db.dao;

import cn.callalin.android.core.db.SqlQuery;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.db.AdvertDatabase;
import cn.callalin.android.sdk.advert.db.entity.AdvertEntity;
import cn.callalin.android.sdk.advert.db.entity.OfflineStatisticsEntity;
import cn.callalin.android.sdk.advert.db.entity.OutSideOfflineStatistics;

import java.util.Collection;
import java.util.List;

public class AdvertDao {

    public static AdvertEntity findBySpaceId(int spaceId) {
        return AdvertDatabase.getInstance().getDatabase().queryOne(AdvertEntity.class, buildSpaceQuery(spaceId));
    }

    public static void deleteExpired() {
        // Rows with expired_time 0 never match, so 0 means no expiry. Other rows go once their
        // epoch-millisecond time is before now; for example, a row expiring at 5000 is removed by
        // a call made at 6000.
        AdvertDatabase.getInstance().getDatabase().deleteRows("t_advert", "expired_time>0 and expired_time<?", new String[]{String.valueOf(System.currentTimeMillis())});
    }

    public static void saveAdvert(AdvertEntity entity) {
        // Works as an upsert keyed by space id: copying the stored row's id onto the entity makes
        // update overwrite that row instead of adding a second row for the same space.
        AdvertEntity databaseEntity = findBySpaceId(entity.getSpaceId());
        if (databaseEntity != null) {
            entity.setId(databaseEntity.getId());
            AdvertDatabase.getInstance().getDatabase().update(entity);
        } else {
            AdvertDatabase.getInstance().getDatabase().insert(entity);
        }
    }

    public static void saveOfflineStatistics(OfflineStatisticsEntity entity) {
        AdvertDatabase.getInstance().getDatabase().insert(entity);
    }

    public static void saveOutSideStatistics(String offlineTrack) {
        OutSideOfflineStatistics statistics = new OutSideOfflineStatistics();
        statistics.setTrackUrl(offlineTrack);
        AdvertDatabase.getInstance().getDatabase().insert(statistics);
    }

    public static void deleteOutSideStatistics(List<Long> deleteIds) {
        // Skipping an empty list matters, because deleteCharAt would otherwise strip the "("
        // instead of a comma and produce "_id in )".
        if (StringUtils.isNotEmpty((Collection<?>) deleteIds)) {
            StringBuilder builder = new StringBuilder("_id in (");
            for (long id : deleteIds) {
                builder.append(id).append(",");
            }
            // Removes the trailing comma, so ids 3 and 7 give "_id in (3,7)". The ids are numbers,
            // so they are written straight into the clause with no bound arguments.
            builder.deleteCharAt(builder.length() - 1);
            builder.append(")");
            AdvertDatabase.getInstance().getDatabase().deleteRows("t_out_side_offline_statistics", builder.toString(), null);
        }
    }

    //~ private methods...
    private static SqlQuery buildSpaceQuery(int spaceId) {
        return SqlQuery.create("select * from t_advert where space_id=?", String.valueOf(spaceId));
    }

    /**
     * Removes every queued third-party URL starting with neither "http:" nor "https:".
     */
    public static void deleteNonHttpStatistics() {
        // SQLite's LIKE ignores ASCII case, so "HTTP:" URLs are kept too. A NULL track_url makes
        // both tests NULL, so such rows are not deleted.
        AdvertDatabase.getInstance().getDatabase().deleteRows("t_out_side_offline_statistics", "track_url not like 'http:%' and track_url not like 'https:%'", null);
    }

    public static List<OfflineStatisticsEntity> listOfflineStatistics() {
        return AdvertDatabase.getInstance().getDatabase().queryList(OfflineStatisticsEntity.class, SqlQuery.create("select * from t_offline_statistics", new String[0]));
    }

    public static void deleteOfflineStatistics() {
        AdvertDatabase.getInstance().getDatabase().deleteRows(OfflineStatisticsEntity.class, null, null);
    }

    public static List<OutSideOfflineStatistics> listOutSideStatistics() {
        return AdvertDatabase.getInstance().getDatabase().queryList(OutSideOfflineStatistics.class, SqlQuery.create("select * from t_out_side_offline_statistics", new String[0]));
    }
}
