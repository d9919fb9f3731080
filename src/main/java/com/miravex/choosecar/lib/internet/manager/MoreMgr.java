/*
 * Lazily created singleton that hands area lookups and order-queue submission to fresh request
 * objects. The area methods parse a JSON string the caller supplies rather than fetching anything,
 * so the same string is parsed again on every call. submitOrderQueue posts the given form pairs
 * and lets ExceptionMgr reach the caller.
 */
package com.miravex.choosecar.lib.internet.manager;

import com.miravex.choosecar.lib.data.ExceptionMgr;
import com.miravex.choosecar.lib.internet.request.AreaRequest;
import com.miravex.choosecar.lib.internet.request.SubmitOrderQueueRequest;
import com.miravex.choosecar.lib.ui.more.entity.AreaEntity;
import com.miravex.choosecar.lib.ui.order.entity.SubmitOrderResultMcEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class MoreMgr {
    
    private static MoreMgr moreMgr = null;
    
    /**
     * The class-level lock keeps concurrent first calls from building two managers.
     */
    public static synchronized MoreMgr getInstance() {
        if (moreMgr == null) {
            moreMgr = new MoreMgr();
        }
        return moreMgr;
    }

    public ArrayList<AreaEntity> getProvinceList(String jsonStr) {
        return new AreaRequest().getProvinceList(jsonStr);
    }

    public ArrayList<AreaEntity> getCityList(String jsonStr, int provinceId) {
        return new AreaRequest().getCityList(jsonStr, provinceId);
    }

    public ArrayList<AreaEntity> getCountyList(String jsonStr, int provinceId, int cityId) {
        return new AreaRequest().getCountyList(jsonStr, provinceId, cityId);
    }

    public SubmitOrderResultMcEntity submitOrderQueue(List<NameValuePair> nvps) throws ExceptionMgr{
        return new SubmitOrderQueueRequest().submitOrder(nvps);
    }
}
