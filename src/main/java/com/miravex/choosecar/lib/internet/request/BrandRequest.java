package com.miravex.choosecar.lib.internet.request;

import com.miravex.choosecar.lib.data.ExceptionMgr;
import com.miravex.choosecar.lib.db.HttpCacheDb;
import com.miravex.choosecar.lib.entity.BrandEntity;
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

/**
 * Fetches all brands grouped by first letter, keeping response order. A fetched reply is kept in
 * the http cache; with isGetFromCache a cached reply is used instead of the network.
 */
public class BrandRequest extends BaseRequest<Map<String, ArrayList<BrandEntity>>> {

    public Map<String, ArrayList<BrandEntity>> getBrandMap(boolean isGetFromCache, boolean async)
            throws ExceptionMgr {
        if (isGetFromCache) {
            String cached = HttpCacheDb.getInstance().search(UrlHelper.MakeBrandUrl(null))[1];
            if (cached != null) {
                return parserJson(cached);
            }
        }
        return sendRequest(null);
    }

    @Override
    protected Map<String, ArrayList<BrandEntity>> parserJson(String jsonStr) throws ExceptionMgr {
        Map<String, ArrayList<BrandEntity>> map = new LinkedHashMap<String, ArrayList<BrandEntity>>();
        try {
            JSONObject obj = new JSONObject(jsonStr);
            if (obj.getInt("returncode") == 0) {
                JSONArray letterArray = obj.getJSONObject("result").getJSONArray("brandlist");
                for (int i = 0; i < letterArray.length(); i++) {
                    JSONObject group = letterArray.getJSONObject(i);
                    JSONArray bArray = group.getJSONArray("list");
                    ArrayList<BrandEntity> groupList = new ArrayList<BrandEntity>();
                    for (int j = 0; j < bArray.length(); j++) {
                        JSONObject brand = bArray.getJSONObject(j);
                        BrandEntity brandEntity = new BrandEntity();
                        brandEntity.setBrandId(brand.getInt("id"));
                        brandEntity.setBrandName(brand.getString("name"));
                        brandEntity.setBrandLogo(brand.getString("imgurl"));
                        groupList.add(brandEntity);
                    }
                    map.put(group.getString("letter"), groupList);
                }
            }
        } catch (JSONException e) {
            throw new ExceptionMgr(2, e);
        }
        return map;
    }

    @Override
    protected Map<String, ArrayList<BrandEntity>> sendRequest(StringHashMap hashMap)
            throws ExceptionMgr {
        String u = UrlHelper.MakeBrandUrl(hashMap);
        String j = RequestHelper.getInstance().getURL(u);
        Map<String, ArrayList<BrandEntity>> map = parserJson(j);
        if (!map.isEmpty()) {
            if (HttpCacheDb.getInstance().search(u)[1] == null) {
                HttpCacheDb.getInstance().add(u, j, System.currentTimeMillis() + "", 0);
            } else {
                HttpCacheDb.getInstance().update(j, System.currentTimeMillis() + "", u);
            }
        }
        return map;
    }
}
