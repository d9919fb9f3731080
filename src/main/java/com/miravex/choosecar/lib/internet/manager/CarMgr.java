/*
 * Gives the app one shared entry point for car data: each lookup builds a fresh request object for
 * search, brands, series, hot series or specs and returns its parsed result. ExceptionMgr from
 * those requests passes straight through to the caller. getBrandLogo builds on getBrandMap and
 * searches the grouped brands for one id.
 */
package com.miravex.choosecar.lib.internet.manager;

import com.miravex.choosecar.lib.data.ExceptionMgr;
import com.miravex.choosecar.lib.entity.BrandEntity;
import com.miravex.choosecar.lib.entity.SeriesEntity;
import com.miravex.choosecar.lib.entity.SpecEntity;
import com.miravex.choosecar.lib.internet.request.BrandRequest;
import com.miravex.choosecar.lib.internet.request.CarSearchRequest;
import com.miravex.choosecar.lib.internet.request.HotCarRequest;
import com.miravex.choosecar.lib.internet.request.SeriesRequest;
import com.miravex.choosecar.lib.internet.request.SpecListRequest;
import com.miravex.choosecar.lib.ui.car.entity.CarSearchResultEntity;
import com.miravex.choosecar.lib.utils.Used;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CarMgr {
    
    /**
     * Created lazily by getInstance and kept for the life of the class; the manager holds no other
     * state.
     */
    private static CarMgr carMgr = null;
    
    /**
     * Synchronized on the class, so two threads calling at once still end up with the same single
     * instance.
     */
    public static synchronized CarMgr getInstance() {
        if (carMgr == null) {
            carMgr = new CarMgr();
        }
        return carMgr;
    }

    public List<CarSearchResultEntity> getCarSearchResult(String kw) {
        return new CarSearchRequest().getResultList(kw);
    }

    public Map<String, ArrayList<SeriesEntity>> getSeriesMap(int brandId,
            int salesState, boolean isGetFromCache, boolean async) throws ExceptionMgr {
        return new SeriesRequest().getSeriesMap(brandId, salesState);
    }

    public Map<String, ArrayList<BrandEntity>> getBrandMap(boolean isGetFromCache,
            boolean async) throws ExceptionMgr {
        return new BrandRequest().getBrandMap(isGetFromCache, async);
    }

    public Map<String, ArrayList<SeriesEntity>> getHotMap(int sellType, boolean isGetFromCache, boolean async) throws ExceptionMgr {
        return new HotCarRequest().getHotMap(sellType, isGetFromCache, async);
    }
    
    public ArrayList<SpecEntity> getSpecList(int seriesId, boolean isGetFromCache,
            boolean async) throws ExceptionMgr {
        return new SpecListRequest().getSpecList(seriesId, isGetFromCache, async);
    }

    
    /**
     * Walks every group of the brand map in its iteration order and returns the logo of the first
     * brand whose id matches. The map is requested with isGetFromCache true and async false. When
     * no brand matches, or getBrandMap throws ExceptionMgr, the method logs and returns an empty
     * string, so callers get that rather than null or an exception.
     */
    public String getBrandLogo(int brandId) {
        Used used = Used.newInstance();
        try {
            Map<String, ArrayList<BrandEntity>> brands = CarMgr.getInstance().getBrandMap(true, false);
            Iterator<Map.Entry<String, ArrayList<BrandEntity>>> iterator = brands.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<BrandEntity>> entry = iterator.next();
                ArrayList<BrandEntity> brandList = entry.getValue();
                Iterator<BrandEntity> itList = brandList.iterator();
                while (itList.hasNext()) {
                    BrandEntity be = itList.next();
                    if (be.getBrandId() == brandId) {
                        return be.getBrandLogo();
                    }
                }
            }
        } catch (ExceptionMgr e) {
            e.printStackTrace();
        }
        // Reached only when no logo was returned, either because no brand matched or because the
        // lookup failed.
        used.print(this, "getBrandLogo");
        return "";
    }
}
