/*
 * Serves area-scoped requests in two ways. A name lookup is answered synchronously from DataCache.
 * Two network calls are each wrapped in a task and handed to AppConfig.execute, so the caller
 * returns at once and hears back only through its callback.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.api.CoachListCallback;
import cn.callalin.android.jiaxiao.api.TextCallback;
import cn.callalin.android.jiaxiao.dao.DataCache;

public class RemoteAreaApi {

    public String getAreaName(long areaId){
        // Runs on the calling thread, unlike the two methods below that go through the executor.
        return DataCache.getInstance().getSchoolName(areaId);
    }

    public void fetchItemAsync(final long areaId, final CoachListCallback callback) {
        AppConfig.execute(new FetchByIdTask(this, areaId, callback));
    }

    public void submitItemAsync(final long areaId, final String name, final String phone,
                                final String signupMessage,
                                final TextCallback callback) {

        AppConfig.execute(new FetchByParamsTask(this, areaId, name, phone, signupMessage, callback));
    }
}
