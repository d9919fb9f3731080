/*
 * Fetches a brand's series grouped by name. getSeriesMap builds a query map from the brand id and
 * sales state, sendRequest turns it into a URL and does a GET, and parserJson reads result.fctlist
 * into an insertion-ordered map from group name to its series list.
 */
package com.miravex.choosecar.lib.internet.request;

import com.miravex.choosecar.lib.data.ExceptionMgr;
import com.miravex.choosecar.lib.entity.SeriesEntity;
import com.miravex.choosecar.lib.entity.StringHashMap;
import com.miravex.choosecar.lib.internet.BaseRequest;
import com.miravex.choosecar.lib.internet.RequestHelper;
import com.miravex.choosecar.lib.internet.UrlHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesRequest extends BaseRequest<Map<String, ArrayList<SeriesEntity>>>{

    @Override
    protected Map<String, ArrayList<SeriesEntity>> parserJson(String jsonStr) throws ExceptionMgr {
        Map<String, ArrayList<SeriesEntity>> map = new LinkedHashMap<String, ArrayList<SeriesEntity>>();
        try {
            JSONObject obj = new JSONObject(jsonStr);
            int returnCode = obj.getInt("returncode");
            // A non-zero returncode gives an empty map, not an exception; a missing or mistyped
            // field anywhere in the reply throws ExceptionMgr with code 2 and discards everything
            // parsed so far.
            if (returnCode == 0) {
                JSONArray seriesArray = obj.getJSONObject("result").getJSONArray("fctlist");
                for (int i = 0; i < seriesArray.length(); i++) {
                    JSONObject group = seriesArray.getJSONObject(i);
                    String groupName = group.getString("name");
                    ArrayList<SeriesEntity> groupList = new ArrayList<SeriesEntity>();
                    JSONArray gArray = group.getJSONArray("serieslist");
                    for (int j = 0; j < gArray.length(); j++) {
                        JSONObject series = gArray.getJSONObject(j);
                        SeriesEntity seriesEntity = new SeriesEntity();
                        seriesEntity.setSeriesId(series.getInt("id"));
                        seriesEntity.setSeriesName(series.getString("name"));
                        seriesEntity.setSeriesLogo(series.getString("imgurl"));
                        seriesEntity.setLevelName(series.getString("levelname"));
                        seriesEntity.setFctPrice(series.getString("price"));
                        // Unlike the hot list, each series keeps the sale state the server reports
                        // for it.
                        seriesEntity.setSellType(series.getInt("salestate"));
                        groupList.add(seriesEntity);
                    }
                    // Groups keep server order; a repeated name replaces the earlier list in its
                    // first position.
                    map.put(groupName, groupList);
                }
            }
        } catch (JSONException e) {
            throw new ExceptionMgr(2, e);
        }
        return map;
    }

    @Override
    protected Map<String, ArrayList<SeriesEntity>> sendRequest(StringHashMap hashMap)
            throws ExceptionMgr {
        String u = UrlHelper.MakeSeriesListUrl(hashMap);
        String j = RequestHelper.getInstance().getURL(u);
        return parserJson(j);
    }
    
    /**
     * Both ints become decimal strings, so brandId 33 and salesState 1 are stored as "33" and "1"
     * under brandid and salestate.
     */
    public Map<String, ArrayList<SeriesEntity>> getSeriesMap(int brandId, int salesState) throws ExceptionMgr{
        StringHashMap hashMap = new StringHashMap();
        hashMap.put("brandid", "" + brandId);
        hashMap.put("salestate", "" + salesState);
        return sendRequest(hashMap);
    }
    
    
}
