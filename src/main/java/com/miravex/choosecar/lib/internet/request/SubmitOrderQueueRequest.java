/*
 * Posts an order to the queue endpoint and reads the reply as success, errorCode and message.
 * submitOrder goes straight to sendPostRequest, which extends the queue URL with common
 * parameters, posts the form pairs through RequestHelper and parses the reply with parserJsonMc.
 * The GET path and the returncode-style parserJson of the base type are not on that route.
 */
package com.miravex.choosecar.lib.internet.request;

import cn.callalin.android.core.utils.AppInfoParams;

import com.miravex.choosecar.lib.data.ExceptionMgr;
import com.miravex.choosecar.lib.entity.StringHashMap;
import com.miravex.choosecar.lib.internet.BaseRequest;
import com.miravex.choosecar.lib.internet.RequestHelper;
import com.miravex.choosecar.lib.internet.UrlHelper;
import com.miravex.choosecar.lib.ui.order.entity.SubmitOrderResultEntity;
import com.miravex.choosecar.lib.ui.order.entity.SubmitOrderResultMcEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitOrderQueueRequest extends BaseRequest<SubmitOrderResultEntity> {

    @Override
    protected SubmitOrderResultEntity parserJson(String jsonStr) throws ExceptionMgr {
        SubmitOrderResultEntity entity = new SubmitOrderResultEntity();
        try {
            JSONObject obj = new JSONObject(jsonStr);
            entity.setReturnCode(obj.getInt("returncode"));
            entity.setMessage(obj.getString("message"));
        } catch (JSONException e) {
            throw new ExceptionMgr(2, e);
        }
        return entity;
    }
    
    protected SubmitOrderResultMcEntity parserJsonMc(String jsonStr) throws ExceptionMgr {
        SubmitOrderResultMcEntity entity = new SubmitOrderResultMcEntity();
        try {
            JSONObject obj = new JSONObject(jsonStr);
            // optBoolean gives false when success is absent or not a boolean, while errorCode and
            // message are required: if either is missing, ExceptionMgr is thrown with code 2.
            entity.setSuccess(obj.optBoolean("success", false));
            entity.setErrorCode(obj.getInt("errorCode"));
            entity.setMessage(obj.getString("message"));
        } catch (JSONException e) {
            throw new ExceptionMgr(2, e);
        }
        return entity;
    }

    @Override
    protected SubmitOrderResultEntity sendRequest(StringHashMap hashMap) {
        // Returns null; order submission posts through sendPostRequest instead.
        return null;
    }
    
    private SubmitOrderResultMcEntity sendPostRequest(List<NameValuePair> nvps) throws ExceptionMgr {
        String u = UrlHelper.MakeSubmitOrderQueueUrl();
        // A StringBuilder is used so appendParams can add to the URL in place before it is posted.
        StringBuilder url = new StringBuilder(u);
        // appends the SDK's common request parameters to the URL
        AppInfoParams.appendParams(url, "4.3", null, true, null);
        String uu = url.toString();
        String j = RequestHelper.getInstance().post(uu, nvps);
        return parserJsonMc(j);
    }
    
    public SubmitOrderResultMcEntity submitOrder(List<NameValuePair> nvps) throws ExceptionMgr{
        return sendPostRequest(nvps);
    }
}
