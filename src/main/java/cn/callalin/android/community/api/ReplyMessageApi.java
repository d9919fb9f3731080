/*
 * Handles reply notifications of two kinds, chosen by ReplyMessageType. getTypePath picks the list
 * endpoint and getTypeCode the numeric code. Both list methods fetch from that endpoint and write
 * the code onto every returned entity as its message type. deleteReplyMessage posts the id to the
 * reply-me-message delete endpoint whatever the kind.
 */
package cn.callalin.android.community.api;

import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.community.api.data.ReplyMessageType;
import cn.callalin.android.community.api.exception.ApiException;
import cn.callalin.android.community.api.exception.HttpException;
import cn.callalin.android.community.api.exception.InternalException;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.entity.ReplyMessageEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReplyMessageApi extends BaseApi {
    /**
     * MyReply and ReplyMe each map to their own list path; a value matching neither case leaves
     * the path null.
     */
    private String getTypePath(ReplyMessageType type) {
        String typePath = null;
        switch (type) {
            case MyReply:
                typePath = "/api/open/my-reply-message/list.htm";
                break;
            case ReplyMe:
                typePath = "/api/open/reply-me-message/list.htm";
                break;
        }
        return typePath;
    }

    /**
     * MyReply is 1 and ReplyMe is 0, and a value matching neither returns -1. The code is set on
     * entities only, not sent to the server.
     */
    private int getTypeCode(ReplyMessageType type) {
        int typeCode = -1;
        switch (type) {
            case MyReply:
                typeCode = 1;
                break;
            case ReplyMe:
                typeCode = 0;
                break;
        }
        return typeCode;
    }

    public FetchResult<ReplyMessageEntity> fetchReplyMessages(ReplyMessageType type, FetchCursor fetchCursor) {
        String typePath = getTypePath(type);

        StringBuilder url = new StringBuilder();
        url.append(typePath);
        appendPaging(url, fetchCursor);

        ApiResponse response = executeGet(url.toString());
        FetchResult<ReplyMessageEntity> result = response.parseFetchMoreResponse(ReplyMessageEntity.class);
        // Each entity gets the numeric code of the requested kind, overwriting any parsed value,
        // so the request decides which kind the list holds.
        int typeCode = getTypeCode(type);
        for (ReplyMessageEntity entity : result.getEntityList()) {
            entity.setMessageType(typeCode);
        }

        return result;
    }

    /**
     * Unpaged variant: the same path without a cursor, read as a plain data array and stamped the
     * same way.
     */
    public List<ReplyMessageEntity> listReplyMessages(ReplyMessageType type) {
        String typePath = getTypePath(type);

        StringBuilder url = new StringBuilder();
        url.append(typePath);

        ApiResponse response = executeGet(url.toString());
        List<ReplyMessageEntity> entityList = response.getDataArray(ReplyMessageEntity.class);
        int typeCode = getTypeCode(type);
        for (ReplyMessageEntity entity : entityList) {
            entity.setMessageType(typeCode);
        }

        return entityList;
    }

    public boolean deleteReplyMessage(long id) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", String.valueOf(id)));
        // Only ApiException, HttpException and InternalException are caught and turned into false;
        // any other exception reaches the caller.
        try {
            ApiResponse apiResponse = executePost("/api/open/reply-me-message/delete.htm", params);
            return apiResponse.isSuccess();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (InternalException e) {
            e.printStackTrace();
        }
        return false;
    }
}
