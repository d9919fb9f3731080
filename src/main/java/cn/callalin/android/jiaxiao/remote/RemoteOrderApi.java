/*
 * Requests school images in two ways. fetchLocalAsync calls DataLoaders directly with the id
 * turned into a decimal string key. fetchRangeAsync queues a FetchRangeTask on the executor.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.api.DataLoaders;
import cn.callalin.android.jiaxiao.api.SchoolImageListCallback;

public class RemoteOrderApi {

    public void fetchLocalAsync(long value, SchoolImageListCallback callback) {
        // String concatenation gives the plain decimal form, for example 42 becomes "42" and -7
        // becomes "-7".
        String key = "" + value;
        DataLoaders.loadSchoolImages(key, callback);
    }

    public void fetchRangeAsync(final long startTime, final long endTime, final SchoolImageListCallback callback) {
        AppConfig.execute(new FetchRangeTask(this, startTime, endTime, callback));
    }

}
