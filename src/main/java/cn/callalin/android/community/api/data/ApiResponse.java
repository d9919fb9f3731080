package cn.callalin.android.community.api.data;

import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.handler.DataHandleAction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum server's answer: {"success", "errorCode", "message", "data"}. A list answer holds its
 * items either as the "data" array itself or as data.itemList, with data.dataAction for paged fetches.
 */
public class ApiResponse {
    private final JSONObject jsonObject;

    public ApiResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public boolean isSuccess() {
        return jsonObject.getBooleanValue("success");
    }

    public int getErrorCode() {
        return jsonObject.getIntValue("errorCode");
    }

    public String getMessage() {
        return jsonObject.getString("message");
    }

    public <T> T getData(Class<T> clazz) {
        Object data = jsonObject.get("data");
        if (data == null) {
            return null;
        }
        return JSON.parseObject(JSON.toJSONString(data), clazz);
    }

    public <T> List<T> getDataArray(Class<T> clazz) {
        Object data = jsonObject.get("data");
        JSONArray array = null;
        if (data instanceof JSONArray) {
            array = (JSONArray) data;
        } else if (data instanceof JSONObject) {
            array = ((JSONObject) data).getJSONArray("itemList");
        }
        if (array == null) {
            return new ArrayList<T>();
        }
        return JSON.parseArray(array.toJSONString(), clazz);
    }

    public <T> FetchResult<T> parseFetchMoreResponse(Class<T> clazz) {
        FetchResult<T> result = new FetchResult<T>();
        result.setEntityList(getDataArray(clazz));
        Object data = jsonObject.get("data");
        String action = data instanceof JSONObject ? ((JSONObject) data).getString("dataAction") : null;
        result.setDataAction(action == null ? DataHandleAction.Load : DataHandleAction.parseDataHandleAdapter(action));
        return result;
    }
}
