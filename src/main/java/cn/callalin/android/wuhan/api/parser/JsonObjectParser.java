package cn.callalin.android.wuhan.api.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Parses the data text as a plain JSON object.
 */
public class JsonObjectParser extends Parser<JSONObject> {
    @Override
    public JSONObject parse(String apiResultString) {
        return JSON.parseObject(apiResultString);
    }
}
