/*
 * Fetches the hot-series list for a sell type and groups it by name. getHotMap puts the type into
 * a query map, sendRequest builds the URL and does a GET, and parserJson turns result.hotcarlist
 * into an insertion-ordered map from group name to its series. Each series is tagged with its rank
 * inside its group.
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

public class HotCarRequest extends BaseRequest<Map<String, ArrayList<SeriesEntity>>> {

    public Map<String, ArrayList<SeriesEntity>> getHotMap(int sellType, boolean isGetFromCache,
            boolean async) throws ExceptionMgr {
        StringHashMap hashMap = new StringHashMap();
        // The int becomes a decimal string, so sellType 2 is stored as "2".
        hashMap.put("type", "" + sellType);
        return sendRequest(hashMap);
    }

    @Override
    protected Map<String, ArrayList<SeriesEntity>> parserJson(String jsonStr) throws ExceptionMgr {
        Map<String, ArrayList<SeriesEntity>> map = new LinkedHashMap<String, ArrayList<SeriesEntity>>();
        try {
            JSONObject obj = new JSONObject(jsonStr);
            // Any returncode other than 0 yields an empty map rather than an error; only a reply
            // that cannot be read raises ExceptionMgr.
            int returnCode = obj.getInt("returncode");
            if (returnCode == 0) {
                JSONArray seriesArray = obj.getJSONObject("result").getJSONArray("hotcarlist");
                for (int i = 0; i < seriesArray.length(); i++) {
                    // Reset for each group, so ranks start at 1 in every group: a group with three
                    // series gives them 1, 2 and 3 in server order.
                    int groupRank = 1;
                    JSONObject group = seriesArray.getJSONObject(i);
                    String groupName = group.getString("name");
                    JSONArray gArray = group.getJSONArray("serieslist");
                    ArrayList<SeriesEntity> groupList = new ArrayList<SeriesEntity>();
                    for (int j = 0; j < gArray.length(); j++) {
                        JSONObject series = gArray.getJSONObject(j);
                        SeriesEntity seriesEntity = new SeriesEntity();
                        seriesEntity.setSeriesId(series.getInt("id"));
                        seriesEntity.setSeriesName(series.getString("name"));
                        seriesEntity.setSeriesLogo(series.getString("imgurl"));
                        seriesEntity.setFctPrice(series.getString("price"));
                        seriesEntity.setSellCount(series.getInt("ordercount"));
                        // Sell type is set to 1 for every hot series, whatever sellType was asked
                        // for.
                        seriesEntity.setSellType(1);
                        seriesEntity.setHotCarGroupRank(groupRank);
                        groupRank++;
                        groupList.add(seriesEntity);
                    }
                    // LinkedHashMap keeps groups in server order; a repeated group name replaces
                    // the earlier list but keeps its first position.
                    map.put(groupName, groupList);
                }
            }
        } catch (JSONException e) {
            // Any missing or mistyped field throws with code 2, and the groups parsed so far are
            // dropped.
            throw new ExceptionMgr(2, e);
        }
        return map;
    }

    @Override
    protected Map<String, ArrayList<SeriesEntity>> sendRequest(StringHashMap hashMap)
            throws ExceptionMgr {
        String u = UrlHelper.makeHotUrl(hashMap);
        String j = RequestHelper.getInstance().getURL(u);
        return parserJson(j);
    }

}
