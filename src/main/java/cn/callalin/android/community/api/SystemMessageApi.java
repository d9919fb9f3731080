/*
 * Lists, deletes and clears system messages. The list endpoint is read either with cursor paging
 * or unpaged, and both list methods let exceptions propagate. Delete posts a single id and clear
 * posts no parameters; both return the server's success flag, or false when anything throws.
 */
package cn.callalin.android.community.api;

import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.community.db.entity.SystemMessageEntity;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SystemMessageApi extends BaseApi {
    public FetchResult<SystemMessageEntity> fetchSystemMessages(FetchCursor fetchCursor) {
        StringBuilder url = new StringBuilder();
        url.append("/api/open/system-message/list.htm");
        appendPaging(url, fetchCursor);

        ApiResponse response = executeGet(url.toString());
        FetchResult<SystemMessageEntity> result = response.parseFetchMoreResponse(SystemMessageEntity.class);
        return result;
    }

    /**
     * Same path as fetchSystemMessages with no paging, read as the plain data array.
     */
    public List<SystemMessageEntity> listSystemMessages() {
        ApiResponse response = executeGet("/api/open/system-message/list.htm");
        return response.getDataArray(SystemMessageEntity.class);
    }

    public boolean deleteSystemMessage(long id) {
        boolean isSuccess = false;
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("id", String.valueOf(id)));

            ApiResponse apiResponse = executePost("/api/open/system-message/delete.htm", params);
            isSuccess = apiResponse.isSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    public boolean clearSystemMessages() {
        boolean isSuccess = false;
        try {
            // A null parameter list is passed because clearing needs no id.
            ApiResponse apiResponse = executePost("/api/open/system-message/clear.htm", null);
            isSuccess = apiResponse.isSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }
}
