/*
 * Requests recommended cars for the selected city and price range, then posts the response to
 * RecommendResultRunnable through AppConfig.post. WriteInfoActivity starts it with
 * AppConfig.execute.
 */
package cn.callalin.bitauto;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.wuhan.api.ApiBatchTask;
import cn.callalin.android.wuhan.api.WuhanApiResponse;
import cn.callalin.android.wuhan.api.UrlParamMap;
import cn.callalin.android.wuhan.api.parser.JsonObjectParser;
import cn.callalin.bitauto.area.CityManager;

class RecommendFetchRunnable implements Runnable {
    final WriteInfoActivity activity;

    RecommendFetchRunnable(WriteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Built from AppSettings.userName and AppSettings.token, which ImageLoaderHelper.init
        // fills in, so init must have run first.
        ApiBatchTask task = new ApiBatchTask(AppSettings.userName, AppSettings.token);
        UrlParamMap param = new UrlParamMap();
        param.put("cityId", CityManager.getInstance().getSelectedCity().getId());
        // The checked value must contain a dash: "10-15" gives min 10 and max 15. A null value, or
        // one without a dash, throws here.
        String[] priceRange = activity.priceRangeList.getValue().split("-");
        param.put("min", priceRange[0]);
        param.put("max", priceRange[1]);
        task.addRequest("api/open/bitauto/car-type-basic/get-all-recommend.htm", param, JsonObjectParser.class);
        task.setDebug(true);
        WuhanApiResponse response = task.getFirstResult();
        AppConfig.post(new RecommendResultRunnable(this, response));
    }
}
