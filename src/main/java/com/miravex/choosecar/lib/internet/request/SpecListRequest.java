/*
 * Fetches the spec list of one series: getSpecList puts the series id in a query map, sendRequest
 * builds the URL and does a GET, and parserJson maps each item of result.speclist to a SpecEntity
 * in server order.
 */
package com.miravex.choosecar.lib.internet.request;

import com.miravex.choosecar.lib.data.ExceptionMgr;
import com.miravex.choosecar.lib.entity.SpecEntity;
import com.miravex.choosecar.lib.entity.StringHashMap;
import com.miravex.choosecar.lib.internet.BaseRequest;
import com.miravex.choosecar.lib.internet.RequestHelper;
import com.miravex.choosecar.lib.internet.UrlHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecListRequest extends BaseRequest<ArrayList<SpecEntity>> {

    @Override
    protected ArrayList<SpecEntity> parserJson(String jsonStr) throws ExceptionMgr {
        ArrayList<SpecEntity> list = new ArrayList<SpecEntity>();
        try {
            JSONObject obj = new JSONObject(jsonStr);
            int returnCode = obj.getInt("returncode");
            // A non-zero returncode returns an empty list; a missing or mistyped field throws
            // ExceptionMgr with code 2, and the partly filled list is dropped.
            if (returnCode == 0) {
                JSONArray dataArray = obj.getJSONObject("result").getJSONArray("speclist");
                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject proObj = dataArray.getJSONObject(j);
                    SpecEntity specEntity = new SpecEntity();
                    specEntity.setSpecId(proObj.getInt("specid"));
                    specEntity.setSpecName(proObj.getString("specname"));
                    specEntity.setSpecLogo(proObj.getString("img"));
                    specEntity.setFctPrice(proObj.getString("price"));
                    // paramisshow must be an int in the reply; if it is missing in any item, the
                    // whole list fails.
                    specEntity.setParamisshow(proObj.getInt("paramisshow"));
                    list.add(specEntity);
                }
            }
        } catch (JSONException e) {
            throw new ExceptionMgr(2, e);
        }
        return list;
    }

    @Override
    protected ArrayList<SpecEntity> sendRequest(StringHashMap hashMap) throws ExceptionMgr {
        String u = UrlHelper.MakeSpecListUrl(hashMap);
        String j = RequestHelper.getInstance().getURL(u);
        return parserJson(j);
    }
    
    /**
     * The series id is stored as a decimal string under the key ss, so 692 becomes "692".
     */
    public ArrayList<SpecEntity> getSpecList(int seriesId, boolean isGetFromCache, boolean async) throws ExceptionMgr{
        StringHashMap hashMap = new StringHashMap();
        hashMap.put("ss", "" + seriesId);
        return sendRequest(hashMap);
    }
}
