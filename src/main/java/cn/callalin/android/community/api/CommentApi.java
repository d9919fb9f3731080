/*
 * Reads and writes topic comments. loadComments asks for a numbered page and fetchComments for a
 * cursor page; both build a GET with the topic id and the onlyAuthor and desc flags and wrap the
 * result in a CommentListResponse. Each then fills that response's page size and total page count
 * through readPageInfo, from the same response. viewComment, deleteComment and createComment
 * handle single comments, and of these only deleteComment absorbs exceptions.
 */
package cn.callalin.android.community.api;

import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.community.api.data.CommentListResponse;
import cn.callalin.android.community.api.data.TopicCommentData;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.entity.CommentEntity;
import cn.callalin.android.community.handler.DataHandleAction;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommentApi extends BaseApi {
    /**
     * Reads pageSize and totalPage from the response's data object. fastjson's getIntValue gives 0
     * for a missing key, so absent paging info shows up as 0 rather than as an error.
     */
    private void readPageInfo(CommentListResponse response, ApiResponse apiResponse) {
        JSONObject dataJson = apiResponse.getJsonObject().getJSONObject("data");
        response.setPageSize(dataJson.getIntValue("pageSize"));
        response.setTotalPage(dataJson.getIntValue("totalPage"));
    }

    public CommentListResponse loadComments(long topicId, boolean includeMaster,
                                            boolean newToOld, int page) {
        StringBuilder url = new StringBuilder();
        url.append("/api/open/comment/list.htm");
        url.append("?topicId=").append(topicId);
        // Booleans append as true or false. For example, topicId 7, includeMaster false, newToOld
        // true and page 2 give
        // /api/open/comment/list.htm?topicId=7&onlyAuthor=false&desc=true&page=2.
        url.append("&onlyAuthor=").append(includeMaster);
        url.append("&desc=").append(newToOld);
        url.append("&page=").append(page);

        ApiResponse apiResponse = executeGet(url.toString());
        List<CommentEntity> entityList = apiResponse.getDataArray(CommentEntity.class);
        CommentListResponse response = new CommentListResponse();
        // A numbered page is always marked Load, whereas fetchComments takes its action from the
        // fetch result.
        response.setDataAction(DataHandleAction.Load);
        response.setEntityList(entityList);

        readPageInfo(response, apiResponse);

        return response;
    }

    /**
     * Uses the fetch endpoint, with cursor paging in place of the page number.
     */
    public CommentListResponse fetchComments(long topicId, boolean includeMaster,
                                             boolean newToOld, FetchCursor fetchCursor) {
        StringBuilder url = new StringBuilder();
        url.append("/api/open/comment/fetch.htm");
        url.append("?topicId=").append(topicId);
        url.append("&onlyAuthor=").append(includeMaster);
        url.append("&desc=").append(newToOld);
        appendPaging(url, fetchCursor);

        ApiResponse apiResponse = executeGet(url.toString());
        FetchResult<CommentEntity> result = apiResponse.parseFetchMoreResponse(CommentEntity.class);

        CommentListResponse response = new CommentListResponse();
        response.setEntityList(result.getEntityList());
        response.setDataAction(result.getDataAction());
        readPageInfo(response, apiResponse);

        return response;
    }

    public CommentEntity viewComment(long commentId) {
        ApiResponse response = executeGet("/api/open/comment/view.htm?id=" + commentId);
        return response.getData(CommentEntity.class);
    }

    public boolean deleteComment(long commentId) {
        // The server's success flag is returned from inside the try, so this false is reached only
        // when the POST or the response check throws.
        boolean isSuccess = false;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("commentId", String.valueOf(commentId)));
        try {
            ApiResponse apiResponse = executePost("/api/open/comment/delete.htm", params);
            return apiResponse.isSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public boolean createComment(TopicCommentData publishData) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("topicId", String.valueOf(publishData.getTopicId())));
        params.add(new BasicNameValuePair("content", publishData.getContent()));
        params.add(new BasicNameValuePair("imageList", publishData.getImageList()));

        // There is no exception handling here: a failed POST propagates to the caller instead of
        // returning false.
        ApiResponse response = executePost("/api/open/comment/create.htm", params);
        return response.isSuccess();
    }
}
