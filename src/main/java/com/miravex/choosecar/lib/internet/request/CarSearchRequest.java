package com.miravex.choosecar.lib.internet.request;

import com.miravex.choosecar.lib.entity.StringHashMap;
import com.miravex.choosecar.lib.internet.BaseRequest;
import com.miravex.choosecar.lib.internet.RequestHelper;
import com.miravex.choosecar.lib.internet.UrlHelper;
import com.miravex.choosecar.lib.ui.car.entity.CarSearchResultEntity;

import java.util.List;

/**
 * Keyword search request; parserJson always returns null here, so every result is null.
 */
public class CarSearchRequest extends BaseRequest<List<CarSearchResultEntity>>{

    protected List<CarSearchResultEntity> parserJson(String jsonStr) {
        return null;
    }

    protected List<CarSearchResultEntity> sendRequest(StringHashMap hashMap) {
        String u = UrlHelper.MakeSearchUrl(hashMap);
        String j = RequestHelper.getInstance().getURL(u);
        return parserJson(j);
    }

    public List<CarSearchResultEntity> getResultList(String kw) {
        StringHashMap hashMap = new StringHashMap();
        // The keyword goes into the map as given, with no trimming or empty check.
        hashMap.put("kw", kw);
        return sendRequest(hashMap);
    }

}
