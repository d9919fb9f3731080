/*
 * Receives coaches either freshly fetched through onCoaches or read from DataCache by
 * DataLoaders.loadCoaches through onCachedCoaches.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.CoachEntity;

import java.util.List;

public interface CoachListCallback extends RequestCallback {

    void onCoaches(List<CoachEntity> coaches);

    void onCachedCoaches(List<CoachEntity> coaches);
}
