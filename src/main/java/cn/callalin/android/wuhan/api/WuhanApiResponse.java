/*
 * Parses the server's JSON envelope into a success flag, message, error code, cache timing,
 * optional paging and a data payload. The payload stays a JSON string until a caller converts it
 * with getDataAs or getDataAsList or replaces it with setData. The same parser reads fresh replies
 * and cached files. isExpired uses the cache timing plus the flags set by the GET task to decide
 * whether a cached copy may be reused.
 */
package cn.callalin.android.wuhan.api;

import android.text.format.DateUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.List;

public class WuhanApiResponse {
    private boolean success;
    private String message;
    private int errorCode = 0;
    private Object data;
    private Paging paging;
    /**
     * Seconds. parseResponse replaces this default with the JSON value, which becomes 0 when the
     * field is absent.
     */
    private int cacheTime = 300;
    /**
     * Seconds. In a parsed response this is 0 when absent, and any value of 0 or less makes a
     * cache outside cache-today mode always expired.
     */
    private int checkTime = -1;
    private boolean forceRefresh = false;
    private boolean cacheToday = false;

    public static WuhanApiResponse parseResponse(String content) {
        JSONObject json = JSONObject.parseObject(content);
        WuhanApiResponse response = null;
        if(json != null) {
            response = new WuhanApiResponse();
            response.setSuccess(json.getBoolean("success"));
            response.setMessage(json.getString("message"));
            response.setErrorCode(json.getIntValue("errorCode"));
            // getIntValue yields 0 for missing fields, so absent timing fields become 0, not the
            // field defaults.
            response.setCacheTime(json.getIntValue("cacheTime"));
            response.setCheckTime(json.getIntValue("checkTime"));
            // Kept as raw JSON text, or null if absent; converting it is left to the batch task or
            // the getDataAs helpers.
            response.setData(json.getString("data"));

            JSONObject pagingJson = json.getJSONObject("paging");
            // Paging is built only when the envelope has a paging object; a missing page or total
            // becomes 0.
            if(pagingJson != null) {
                int page = pagingJson.getIntValue("page");
                int total = pagingJson.getIntValue("total");
                response.setPaging(new Paging(page, total));
            }
        }

        return response;
    }

    /**
     * Parses the payload's string form as one object of clazz; this needs non-null data, because
     * toString is called on it.
     */
    public <T> T getDataAs(Class<T> clazz) {
        Object object = getData();
        T obj = JSONObject.parseObject(object.toString(), clazz);
        return obj;
    }

    /**
     * Parses the payload's string form as a JSON array of clazz elements; this also needs non-null
     * data.
     */
    public <T> List<T> getDataAsList(Class<T> clazz) {
        Object object = getData();
        List<T> list = JSON.parseArray(object.toString(), clazz);
        return list;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Forced refresh always counts as expired; otherwise a cached copy is fresh only within both
     * checkTime and cacheTime seconds, e.g. checkTime 600, cacheTime 300, age 200s is fresh, 400s
     * expired.
     */
    public boolean isExpired(long lastModified) {
        boolean expired = true;
        if(forceRefresh) {
            expired = true;
        } else if(cacheToday) {
            if(DateUtils.isToday(lastModified)) {
                expired = false;
            }
        } else {
            long current = new Date().getTime();
            // Age in whole seconds, truncated. A file time in the future gives a negative age,
            // which counts as fresh when checkTime is positive.
            long interval = (current - lastModified) / 1000;
            if(checkTime > 0 && interval <= checkTime) {
                if(interval <= cacheTime) {
                    expired = false;
                }
            }
        }

        return expired;
    }

    public String getMessage() {
        return message;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setCacheToday(boolean cacheToday) {
        this.cacheToday = cacheToday;
    }

    public void setCheckTime(int checkTime) {
        this.checkTime = checkTime;
    }

    public Object getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }
}
