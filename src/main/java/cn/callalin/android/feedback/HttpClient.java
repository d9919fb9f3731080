package cn.callalin.android.feedback;

import cn.callalin.android.core.utils.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The feedback screens' HTTP calls: a plain GET, and a POST of the params map as a form. Network
 * failures come out as IOException.
 */
class HttpClient {

    static String get(String url) throws IOException {
        return HttpUtils.fetchTextPlain(url);
    }

    static String post(String url, Map<String, String> params) throws IOException {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return HttpUtils.postForm(url, pairs);
    }
}
