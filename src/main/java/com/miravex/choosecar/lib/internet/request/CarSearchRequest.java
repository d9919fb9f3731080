/*
 * Sends a keyword to the search URL with a GET and returns the parsed list of matches.
 */
package com.miravex.choosecar.lib.internet.request;

import com.miravex.choosecar.lib.entity.StringHashMap;
import com.miravex.choosecar.lib.internet.BaseRequest;
import com.miravex.choosecar.lib.internet.RequestHelper;
import com.miravex.choosecar.lib.internet.UrlHelper;
import com.miravex.choosecar.lib.jsonparser.CarSearchResultParser;
import com.miravex.choosecar.lib.ui.car.entity.CarSearchResultEntity;

import java.util.List;

import org.json.JSONException;

/**
 * Keyword search request; the reply is read by CarSearchResultParser, and a reply that cannot be
 * read gives null.
 */
public class CarSearchRequest extends BaseRequest<List<CarSearchResultEntity>>{

    /**
     * The cast is needed because the parser's result is not typed as this list; only JSONException
     * is mapped to null, and other runtime errors still propagate.
     */
    @SuppressWarnings("unchecked")
    protected List<CarSearchResultEntity> parserJson(String jsonStr) {
        try {
            return (List<CarSearchResultEntity>) new CarSearchResultParser().parser(jsonStr).getResult();
        } catch (JSONException e) {
            return null;
        }
    }

    protected List<CarSearchResultEntity> sendRequest(StringHashMap hashMap) {
        String u = UrlHelper.MakeSearchUrl(hashMap);
        String j = RequestHelper.getInstance().getURL(u);
        return parserJson(j);
    }

    /**
     * The keyword goes into the query map under the single key kw, and UrlHelper.MakeSearchUrl
     * builds the URL from that map.
     */
    public List<CarSearchResultEntity> getResultList(String kw) {
        StringHashMap hashMap = new StringHashMap();
        hashMap.put("kw", kw);
        return sendRequest(hashMap);
    }

}
