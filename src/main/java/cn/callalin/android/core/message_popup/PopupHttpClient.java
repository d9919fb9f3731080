/*
 * Uploads the recent message records as a gzip-compressed POST body, marked by the "x-data-gzip"
 * header, and returns the response body as text. Any failure or a missing entity yields "". The
 * connection manager is shut down after each call, so every request uses a new client.
 */
package cn.callalin.android.core.message_popup;

import cn.callalin.android.core.utils.HttpUtils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;

public class PopupHttpClient {
  static String postGzip(String url) {
    HttpClient client = HttpUtils.createClient();
    try {
      HttpPost post = new HttpPost(url);
      post.setHeader("x-data-gzip", "true");
      post.setEntity(new ByteArrayEntity(PopupCache.gzip(MessageDatabase.getRecentRecords())));
      HttpResponse response = client.execute(post);
      HttpEntity entity = response.getEntity();
      return entity == null ? "" : EntityUtils.toString(entity);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      client.getConnectionManager().shutdown();
    }
    return "";
  }

}
