package cn.callalin.android.community.api;

import cn.callalin.android.community.CommunityConfig;
import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.community.api.exception.ApiException;
import cn.callalin.android.community.api.exception.HttpException;
import cn.callalin.android.community.api.exception.InternalException;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.UrlSigner;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Base of the forum API clients: builds the signed url on CommunityConfig.baseUrl (with the
 * account's authToken and the app info params), runs the request and reads the answer. A failed
 * request throws HttpException, an unreadable answer InternalException, success=false ApiException.
 */
public class BaseApi {

    protected String buildSignedUrl(String path) {
        StringBuilder url = new StringBuilder(CommunityConfig.baseUrl).append(path);
        AccountInfo account = AccountManager.getInstance().getCurrentAccount();
        if (account != null) {
            url.append(url.indexOf("?") == -1 ? "?" : "&").append("authToken=").append(account.getAccessToken());
        }
        AppInfoParams.appendParams(url, "4.3", null, true, null);
        return UrlSigner.signUrl(url.toString(), CommunityConfig.signSecret);
    }

    protected void appendPaging(StringBuilder url, FetchCursor fetchCursor) {
        if (fetchCursor == null) {
            return;
        }
        url.append(url.indexOf("?") == -1 ? "?" : "&").append("cursor=").append(fetchCursor.getCursor());
        if (fetchCursor.getDirection() != null) {
            url.append("&direction=").append(fetchCursor.getDirection().name());
        }
    }

    protected ApiResponse executeGet(String path) {
        String content;
        try {
            content = HttpUtils.fetchTextPlain(buildSignedUrl(path));
        } catch (Exception e) {
            throw new HttpException(e);
        }
        return parse(content);
    }

    protected ApiResponse executePost(String path, List<NameValuePair> params) {
        String content;
        try {
            content = HttpUtils.postForm(buildSignedUrl(path),
                    params == null ? new ArrayList<NameValuePair>() : params);
        } catch (Exception e) {
            throw new HttpException(e);
        }
        return parse(content);
    }

    private ApiResponse parse(String content) {
        if (content == null) {
            throw new HttpException("网络连接失败");
        }
        JSONObject json;
        try {
            json = JSON.parseObject(content);
        } catch (Exception e) {
            throw new InternalException("内部出现错误", e);
        }
        if (json == null) {
            throw new InternalException("内部出现错误");
        }
        ApiResponse response = new ApiResponse(json);
        if (!response.isSuccess()) {
            throw new ApiException(response);
        }
        return response;
    }
}
