/*
 * Reports master, serial and car clicks to a relative API path, each method packing its ids as
 * decimal strings under bsID, csID and carID and queuing a PostTask through AppConfig.execute. A
 * call returns once the task is handed over, without waiting for or reporting the server's answer.
 */
package cn.callalin.bitauto.util;

import cn.callalin.android.core.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ClickLogger {

    public static void logMasterClick(int bsId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("bsID", bsId + ""));
        postLog("api/open/bitauto/log/master-click.htm", params);
    }

    public static void logSerialClick(int bsId, int csId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("bsID", bsId + ""));
        params.add(new BasicNameValuePair("csID", csId + ""));
        postLog("api/open/bitauto/log/serial-click.htm", params);
    }

    public static void logCarClick(int bsId, int csId, int carId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("bsID", bsId + ""));
        params.add(new BasicNameValuePair("csID", csId + ""));
        params.add(new BasicNameValuePair("carID", carId + ""));
        postLog("api/open/bitauto/log/car-click.htm", params);
    }

    /**
     * The action is a path relative to the base that ApiPostTask uses, and the params list is
     * handed to the task as is.
     */
    private static void postLog(String action, List<NameValuePair> params) {
        AppConfig.execute(new PostTask(action, params));
    }
}
