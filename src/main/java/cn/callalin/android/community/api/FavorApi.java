/*
 * Manages the user's favourite topics. The list endpoint is called either with cursor paging or
 * with none. Add and remove post the topic id to separate topic endpoints and report the server's
 * success flag, or false on any exception.
 */
package cn.callalin.android.community.api;

import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.entity.FavorEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FavorApi extends BaseApi {
    /**
     * Paged read, parsed by parseFetchMoreResponse; the unpaged listAllFavorites hits the same
     * path and reads the plain data array instead.
     */
    public FetchResult<FavorEntity> listFavorites(FetchCursor fetchCursor) {
        StringBuilder url = new StringBuilder();
        url.append("/api/open/favorite/list.htm");
        appendPaging(url, fetchCursor);

        ApiResponse response = executeGet(url.toString());
        FetchResult<FavorEntity> entityList = response.parseFetchMoreResponse(FavorEntity.class);
        return entityList;
    }

    public List<FavorEntity> listAllFavorites() {
        ApiResponse response = executeGet("/api/open/favorite/list.htm");
        return response.getDataArray(FavorEntity.class);
    }

    public boolean addFavorite(long topicId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("topicId", String.valueOf(topicId)));

        StringBuilder url = new StringBuilder("/api/open/topic/favorite.htm");
        // Any exception from the request is printed and turned into false, so callers cannot tell
        // a request failure from a server refusal.
        boolean isSuccess = false;
        try {
            ApiResponse response = executePost(url.toString(), params);
            isSuccess = response.isSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public boolean removeFavorite(long topicId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("topicId", String.valueOf(topicId)));

        StringBuilder url = new StringBuilder("/api/open/topic/del-favorite.htm");
        // Same shape as addFavorite, differing only in the endpoint path.
        boolean isSuccess = false;
        try {
            ApiResponse response = executePost(url.toString(), params);
            isSuccess = response.isSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }
}
