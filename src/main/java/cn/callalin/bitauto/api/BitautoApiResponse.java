/*
 * Holds the envelope fields of a service reply. parse fills them from a JSON object, and
 * ApiExecutor later replaces the Data text with a typed object.
 */
package cn.callalin.bitauto.api;

import com.alibaba.fastjson.JSONObject;

public class BitautoApiResponse {
    private int status;
    private String message;
    private Object data;
    private String id;
    private String method;

    /**
     * Returns null when fastjson yields no object. Data is read with getString, so a nested object
     * or array arrives as its JSON text for later parsing. A missing Status reads as 0.
     */
    public static BitautoApiResponse parse(String jsonStr) {
        JSONObject jsonObject = JSONObject.parseObject(jsonStr);
        BitautoApiResponse response = null;
        if (jsonObject != null) {
            response = new BitautoApiResponse();
            response.setId(jsonObject.getString("ID"));
            response.setStatus(jsonObject.getIntValue("Status"));
            response.setMessage(jsonObject.getString("Message"));
            response.setMethod(jsonObject.getString("Method"));
            response.setData(jsonObject.getString("Data"));
        }
        return response;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Only status 2 counts as success; ApiHttpRequest turns every other value into
     * ApiDataFailException.
     */
    public boolean isSuccess() {
        return status == 2;
    }
}
