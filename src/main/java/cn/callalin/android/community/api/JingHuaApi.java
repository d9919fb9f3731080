/*
 * Reads the topic list from jinghua-list.htm in two forms. fetchJingHuaTopics adds cursor paging
 * and parses a fetch-more result, while listJingHuaTopics requests the bare path and returns the
 * data array. Neither catches exceptions.
 */
package cn.callalin.android.community.api;

import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.entity.JingHuaEntity;

import java.util.List;

public class JingHuaApi extends BaseApi {
    public FetchResult<JingHuaEntity> fetchJingHuaTopics(FetchCursor fetchCursor) {
        StringBuilder url = new StringBuilder();
        url.append("/api/open/topic/jinghua-list.htm");
        appendPaging(url, fetchCursor);

        ApiResponse response = executeGet(url.toString());
        FetchResult<JingHuaEntity> entityList = response.parseFetchMoreResponse(JingHuaEntity.class);
        return entityList;
    }

    public List<JingHuaEntity> listJingHuaTopics() {
        ApiResponse response = executeGet("/api/open/topic/jinghua-list.htm");
        List<JingHuaEntity> entityList = response.getDataArray(JingHuaEntity.class);
        return entityList;
    }
}
