/*
 * Posts an order's form pairs to the order URL and reads the reply's returncode and message into a
 * SubmitOrderResultEntity. submitOrder goes straight to sendPostRequest, and a reply missing
 * either field throws ExceptionMgr with code 2.
 */
package com.miravex.choosecar.lib.internet.request;

import com.miravex.choosecar.lib.data.ExceptionMgr;
import com.miravex.choosecar.lib.entity.StringHashMap;
import com.miravex.choosecar.lib.internet.BaseRequest;
import com.miravex.choosecar.lib.internet.RequestHelper;
import com.miravex.choosecar.lib.internet.UrlHelper;
import com.miravex.choosecar.lib.ui.order.entity.SubmitOrderResultEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitOrderRequest extends BaseRequest<SubmitOrderResultEntity> {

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

    @Override
    protected SubmitOrderResultEntity sendRequest(StringHashMap hashMap) {
        // Returns null; submission goes through sendPostRequest, which posts instead of building a
        // query.
        return null;
    }
    
    private SubmitOrderResultEntity sendPostRequest(List<NameValuePair> nvps) throws ExceptionMgr {
        String u = UrlHelper.MakeSubmitOrderUrl();
        // Unlike the queue request, no common parameters are appended to this URL before posting.
        String j = RequestHelper.getInstance().post(u, nvps);
        return parserJson(j);
    }
    
    public SubmitOrderResultEntity submitOrder(List<NameValuePair> nvps) throws ExceptionMgr{
        return sendPostRequest(nvps);
    }

}
