/*
 * Turns one area JSON document, shaped as result.provinces with nested citys and areas arrays,
 * into flat lists of AreaEntity for picking a province, a city or a county. Each method parses the
 * whole string again and walks down to the level it needs by matching ids. A JSONException is
 * printed and swallowed, so callers always get a list, possibly empty or holding only the entries
 * read before the failure.
 */
package com.miravex.choosecar.lib.internet.request;

import com.miravex.choosecar.lib.ui.more.entity.AreaEntity;
import com.miravex.choosecar.lib.utils.LogHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaRequest {

    public ArrayList<AreaEntity> getProvinceList(String jsonStr) {
        ArrayList<AreaEntity> provinceList = new ArrayList<AreaEntity>();

        // Fixed first entry with id 0 and a three-space letter; it is added before parsing, so
        // even unreadable input yields a one-item list.
        AreaEntity allEntity = new AreaEntity();
        allEntity.setAreaId(0);
        allEntity.setName("全国");
        allEntity.setLetter("   ");
        provinceList.add(allEntity);

        try {
            JSONArray jsonArray = new JSONObject(jsonStr).getJSONObject("result").getJSONArray(
                    "provinces");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject proObj = jsonArray.getJSONObject(i);
                AreaEntity areaEntity = new AreaEntity();
                areaEntity.setAreaId(proObj.getInt("id"));
                areaEntity.setName(proObj.getString("name"));
                areaEntity.setLetter(proObj.getString("firstletter"));
                provinceList.add(areaEntity);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinceList;
    }

    /**
     * Looks for the first province whose id equals provinceId and copies its citys; for provinces
     * [{id:1},{id:2,citys:[a,b]}] and provinceId 2 the result is [a,b]. An unknown id gives an
     * empty list, and the elapsed milliseconds are logged either way.
     */
    public ArrayList<AreaEntity> getCityList(String jsonStr, int provinceId) {
        long is = System.currentTimeMillis();
        ArrayList<AreaEntity> cityList = new ArrayList<AreaEntity>();
        try {
            JSONArray provinceArray = new JSONObject(jsonStr).getJSONObject("result")
                    .getJSONArray("provinces");
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject province = provinceArray.getJSONObject(i);
                if (province.getInt("id") == provinceId) {
                    JSONArray cityArray = province.getJSONArray("citys");
                    for (int j = 0; j < cityArray.length(); j++) {
                        JSONObject proObj = cityArray.getJSONObject(j);
                        AreaEntity areaEntity = new AreaEntity();
                        areaEntity.setAreaId(proObj.getInt("id"));
                        areaEntity.setName(proObj.getString("name"));
                        areaEntity.setLetter(proObj.getString("firstletter"));
                        cityList.add(areaEntity);
                    }
                    // Scanning stops at the first province with a matching id, so any later
                    // province with the same id is never read.
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.i(this, "getCityList use time:" + (System.currentTimeMillis() - is));
        return cityList;
    }

    public ArrayList<AreaEntity> getCountyList(String jsonStr, int provinceId, int cId) {
        long is = System.currentTimeMillis();
        ArrayList<AreaEntity> countyList = new ArrayList<AreaEntity>();
        try {
            JSONArray provinceArray = new JSONObject(jsonStr).getJSONObject("result")
                    .getJSONArray("provinces");
            // The label lets the county loop leave both outer loops at once after the first
            // matching city. If the province matches but no city does, scanning goes on through
            // the remaining provinces.
            provinceLoop:
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject province = provinceArray.getJSONObject(i);
                if (province.getInt("id") == provinceId) {
                    JSONArray cityArray = province.getJSONArray("citys");
                    for (int j = 0; j < cityArray.length(); j++) {
                        JSONObject proObj = cityArray.getJSONObject(j);
                        if (proObj.getInt("id") == cId) {
                            JSONArray countyArray = proObj.getJSONArray("areas");
                            for (int k = 0; k < countyArray.length(); k++) {
                                JSONObject countyObj = countyArray.getJSONObject(k);
                                // Counties get only an id and a name; no first letter is set for
                                // them.
                                AreaEntity areaEntity = new AreaEntity();
                                areaEntity.setAreaId(countyObj.getInt("id"));
                                areaEntity.setName(countyObj.getString("name"));
                                countyList.add(areaEntity);
                            }
                            break provinceLoop;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.i(this, "getCountyList use time:" + (System.currentTimeMillis() - is));
        return countyList;
    }
}
