/*
 * Holds the all-city data for the process and the user's chosen city. The single instance fetches
 * the data through ApiBatchTask when it is created, waiting for the response, and fetches again
 * from getInstance while no data is held. Lookups walk the provinces and their sub-city lists, and
 * each returns null or an empty list while the data is missing. The choice is kept in memory and
 * in default SharedPreferences under "bitauto_areaId" and "bitauto_areaName"; getSelectedCity
 * falls back from the saved id to the cached location to a fixed name.
 */
package cn.callalin.bitauto.area;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.wuhan.api.ApiBatchTask;
import cn.callalin.android.wuhan.api.ApiRequest;
import cn.callalin.android.wuhan.api.WuhanApiResponse;
import cn.callalin.bitauto.AppSettings;
import cn.callalin.bitauto.data.CityEntity;
import cn.callalin.bitauto.data.GetAllCityResultEntity;

import java.util.ArrayList;
import java.util.List;

public class CityManager {

    /**
     * Created lazily by getInstance; the constructor runs the first fetch.
     */
    private static CityManager instance;

    private CityEntity selectedCity;
    /**
     * Assigned only by fetchCities, and only from a non-null response.
     */
    private GetAllCityResultEntity allCities;
    private SharedPreferences preferences;

    public CityManager() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(AppConfig.getApplication());
        fetchCities();
    }

    public static CityManager getInstance() {
        if (instance == null) {
            instance = new CityManager();
        } else if (instance.allCities == null) {
            // An earlier fetch failed; try again, which also does network I/O.
            instance.fetchCities();
        }
        return instance;
    }

    /**
     * A failed fetch leaves allCities null; getProvinces, getProvinceCities and findCityByPrefix
     * then return empty results until a later getInstance call fetches again.
     */
    private void fetchCities() {
        ApiBatchTask batchTask = new ApiBatchTask(AppSettings.userName, AppSettings.token);
        final ApiRequest request = new ApiRequest("api/open/bitauto/car-type-basic/get-all-city.htm");
        request.setCacheEnabled(true);
        request.setTag("bitauto-get-all-city");
        batchTask.addRequest(request);
        // Waits for the single queued request; a null response leaves allCities as it was.
        WuhanApiResponse resultMap = batchTask.getFirstResult();
        if (resultMap != null) {
            allCities = resultMap.getDataAs(GetAllCityResultEntity.class);
        }
    }


    private CityEntity findSavedCity() {
        if (allCities == null) {
            return null;
        }

        // With the empty default, no saved id means no saved city.
        String savedCityId = preferences.getString("bitauto_areaId", "");
        if (TextUtils.isEmpty(savedCityId)) {
            return null;
        }
        List<CityEntity> provinces = allCities.getProvinces();

        // Each province id is compared, ignoring case, before that province's cities, so a saved
        // province (stored when an entry without sub-cities was picked) is found as well as a
        // saved city.
        for (CityEntity province : provinces) {
            if (province.getId().equalsIgnoreCase(savedCityId)) {
                return province;
            }
            for (CityEntity city : province.getList()) {
                if (city.getId().equalsIgnoreCase(savedCityId)) {
                    return city;
                }
            }
        }
        return null;
    }

    //获取某省/直辖市下的所有城市
    public List<CityEntity> getProvinceCities(String cityId) {
        if (allCities == null) {
            return new ArrayList<>();
        }
        for (CityEntity cityEntity : allCities.getProvinces()) {
            if (cityEntity.getId().equalsIgnoreCase(cityId)) {
                return cityEntity.getList();
            }
        }
        return new ArrayList<>();
    }

    /**
     * A null city clears only the in-memory choice and leaves the saved id, so getSelectedCity can
     * restore it. When a city is given, commit writes the values before returning.
     */
    public void saveSelectedCity(CityEntity selectedCityEntity) {
        this.selectedCity = selectedCityEntity;
        if (selectedCityEntity != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("bitauto_areaId", selectedCityEntity.getId());
            editor.putString("bitauto_areaName", selectedCityEntity.getName());
            editor.commit();
        }
    }

    // 根据前缀查找城市
    public CityEntity findCityByPrefix(String prefix) {
        if (TextUtils.isEmpty(prefix) || allCities == null) {
            return null;
        }
        // Only the first two characters are compared. Example: "北京市" becomes "北京" and matches the
        // first city whose name starts with it; province names are not searched, and the first hit
        // in list order wins.
        if (prefix.length() > 2) {
            prefix = prefix.substring(0, 2);
        }
        for (CityEntity item : allCities.getProvinces()) {
            for (CityEntity city : item.getList()) {
                if (city.getName().startsWith(prefix)) {
                    return city;
                }
            }
        }
        return null;
    }

    public List<CityEntity> getProvinces() {
        if (allCities == null) {
            return new ArrayList<>();
        }
        return allCities.getProvinces();
    }

    /**
     * Falls back in order: memory, saved id, the cached location's city by prefix, then "北京" by
     * prefix. Whatever is found stays in memory but is not persisted. The result is null when no
     * city data is held and nothing was chosen earlier.
     */
    public CityEntity getSelectedCity() {
        if (selectedCity == null) {
            selectedCity = findSavedCity();
        }
        if (selectedCity == null) {
            CityEntity cityEntity = null;
            if (LocationHelper.getCachedLocation() != null
                    && !TextUtils.isEmpty(LocationHelper.getCachedLocation().getCity())) {
                cityEntity = findCityByPrefix(LocationHelper.getCachedLocation().getCity());
            }
            selectedCity = cityEntity;
        }
        if (selectedCity == null) {
            CityEntity cityEntity = findCityByPrefix("北京");
            selectedCity = cityEntity;
        }
        return selectedCity;
    }
}
