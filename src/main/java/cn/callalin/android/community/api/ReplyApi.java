/*
 * Lists and creates replies under a comment. listReplies and fetchReplies call the same list
 * endpoint, the latter adding cursor paging. Both pass the response to parseReplyList, which pairs
 * the reply array with the server's noMore flag. createReply posts a new reply and returns the
 * success flag, letting exceptions propagate.
 */
package cn.callalin.android.community.api;

import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.community.api.data.PublishCommentReplyData;
import cn.callalin.android.community.api.data.ReplyListResponse;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.db.entity.ReplyEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReplyApi extends BaseApi {
    /**
     * fastjson's getBooleanValue yields false when noMore is absent, so a response without that
     * field reads as having more pages.
     */
    private ReplyListResponse parseReplyList(ApiResponse apiResponse) {
        List<ReplyEntity> data = apiResponse.getDataArray(ReplyEntity.class);
        ReplyListResponse response = new ReplyListResponse();
        response.setEntityList(data);
        // 通过noMore字段判断是否还有更多
        response.setNoMore(apiResponse.getJsonObject().getJSONObject("data").getBooleanValue("noMore"));
        return response;
    }

    public ReplyListResponse listReplies(long commentId) {
        StringBuilder url = new StringBuilder();
        url.append("/api/open/reply/list.htm");
        url.append("?commentId=").append(commentId);
        ApiResponse apiResponse = executeGet(url.toString());
        ReplyListResponse response = parseReplyList(apiResponse);
        return response;
    }

    public ReplyListResponse fetchReplies(long commentId, FetchCursor fetchCursor) {
        StringBuilder url = new StringBuilder();
        url.append("/api/open/reply/list.htm");
        url.append("?commentId=").append(commentId);
        appendPaging(url, fetchCursor);
        ApiResponse apiResponse = executeGet(url.toString());
        ReplyListResponse response = parseReplyList(apiResponse);
        return response;
    }

    public boolean createReply(PublishCommentReplyData publishData) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("commentId", String.valueOf(publishData.getCommentId())));
        params.add(new BasicNameValuePair("content", publishData.getContent()));
        // replyId is optional: when it is null, only commentId and content are sent.
        if (publishData.getReplyId() != null) {
            params.add(new BasicNameValuePair("replyId", String.valueOf(publishData.getReplyId())));
        }
        ApiResponse apiResponse = executePost("/api/open/reply/create.htm", params);
        return apiResponse.isSuccess();
    }
}
