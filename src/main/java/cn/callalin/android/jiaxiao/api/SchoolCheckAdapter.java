/*
 * Checks a reply for a school and reports the result to a TextCallback as the text "true" or
 * "false". On success it stores the school's id, code and name in CityPrefs. Each callback call is
 * guarded, so with a null callback the prefs are still written.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.SchoolEntity;
import cn.callalin.android.jiaxiao.storage.CityPrefs;

final class SchoolCheckAdapter implements ResponseListener {
    final TextCallback callback;

    SchoolCheckAdapter(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNoNetwork() {
        if (callback != null) {
            callback.onNoNetwork();
        }
    }

    @Override
    public void onError(String error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public void onData(String data, int page, int total) {
        SchoolEntity schoolEntity = JiaxiaoApi.parseSchoolEntity(data);
        // Stays "false" when parseSchoolEntity returns null, and the prefs are then left as they
        // were.
        String success = "false";
        if (schoolEntity != null) {
            success = "true";
            // The id goes to setCityTimestamp, the code to setCityToken and the name to
            // setCityExtra. HttpRequests reads that last value back as env_jiaxiao_code on later
            // requests.
            CityPrefs.setCityTimestamp(schoolEntity.getJiaxiaoId());
            CityPrefs.setCityToken(schoolEntity.getCode());
            CityPrefs.setCityExtra(schoolEntity.getName());
        }

        if (callback != null) {
            callback.onSuccess(success);
        }
    }

}
