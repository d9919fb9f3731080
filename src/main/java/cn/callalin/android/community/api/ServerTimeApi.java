/*
 * Reads the server clock from the data field of the server-time response. It returns -1 when the
 * request or the parse throws, and 0 when the data field is missing.
 */
package cn.callalin.android.community.api;

import cn.callalin.android.community.api.data.ApiResponse;

public class ServerTimeApi extends BaseApi {
    public long getServerTime() {
        long time = -1;
        try {
            ApiResponse apiResponse = executeGet("/api/open/common/server-time.htm");
            time = apiResponse.getJsonObject().getLongValue("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
}
