/*
 * Reads and toggles zan records on a topic. The list methods call the zan-record list endpoint for
 * a topic, with or without cursor paging, and let exceptions propagate. addZan and removeZan post
 * to the same topic zan endpoint, differing only in actionType add or del. They return the record
 * parsed from the response's data, or null when anything throws.
 */
package cn.callalin.android.community.api;

import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.entity.ZanRecordEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ZanRecordApi extends BaseApi {
    /**
     * With topicId 9, the request starts /api/open/zan-record/list.htm?topicId=9 before paging is
     * appended.
     */
    public FetchResult<ZanRecordEntity> fetchZanRecords(long topicId, FetchCursor fetchCursor) {
        StringBuilder url = new StringBuilder();
        url.append("/api/open/zan-record/list.htm").append("?topicId=").append(topicId);
        appendPaging(url, fetchCursor);

        ApiResponse response = executeGet(url.toString());
        FetchResult<ZanRecordEntity> result = response.parseFetchMoreResponse(ZanRecordEntity.class);
        return result;
    }

    public List<ZanRecordEntity> listZanRecords(long topicId) {
        StringBuilder url = new StringBuilder();
        url.append("/api/open/zan-record/list.htm").append("?topicId=").append(topicId);

        ApiResponse response = executeGet(url.toString());
        List<ZanRecordEntity> entityList = response.getDataArray(ZanRecordEntity.class);
        return entityList;
    }

    public ZanRecordEntity addZan(long topicId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("topicId", String.valueOf(topicId)));
        params.add(new BasicNameValuePair("actionType", "add"));
        // Stays null if the POST or the parse throws, so callers must treat null as failure.
        ZanRecordEntity result = null;
        try {
            ApiResponse apiResponse = executePost("/api/open/topic/zan.htm", params);
            result = apiResponse.getData(ZanRecordEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public ZanRecordEntity removeZan(long topicId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("topicId", String.valueOf(topicId)));
        params.add(new BasicNameValuePair("actionType", "del"));
        // Mirror of addZan with actionType del, following the same null-on-exception rule.
        ZanRecordEntity result = null;
        try {
            ApiResponse apiResponse = executePost("/api/open/topic/zan.htm", params);
            result = apiResponse.getData(ZanRecordEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
