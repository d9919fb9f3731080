/*
 * Sends a JSON sync payload as a gzip-compressed POST and returns the response body decoded as
 * UTF-8. The URL gets an authToken query parameter when an account is given; app parameters are
 * then appended and the URL is signed before the request is built. Any failure, checked or not,
 * reaches the caller as the original throwable.
 */
package cn.callalin.android.synchronization;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.GzipUtils;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.UrlSigner;
import cn.callalin.android.share.auth.AccountInfo;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

class SyncSubmitter {
    public static String postSyncData(JSONObject postdata, AccountInfo accountInfo) {
        try {
            StringBuilder urlSb = new StringBuilder("https://sync.example/api/open/sync/submit.htm");
            if (accountInfo != null) {
                urlSb.append("?authToken=").append(accountInfo.getAccessToken());
            }
            AppInfoParams.appendParams(urlSb, "4.3", null, true, null);
            String url = urlSb.toString();
            HttpClient httpClient = HttpUtils.createClient();
            HttpPost post = new HttpPost(UrlSigner.signUrl(url, "YOUR_SIGN_KEY"));
            post.setHeader("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; .NET CLR 3.5.21022;)");
            post.setHeader("Accept-Encoding", "gzip");
            post.setHeader("X-Data-Gzip", "true");
            // The body is the UTF-8 JSON text compressed with gzip, matching the X-Data-Gzip
            // header.
            post.setEntity(new ByteArrayEntity(GzipUtils.gzip(postdata.toString().getBytes("UTF-8"))));
            HttpResponse httpResponse = httpClient.execute(post);
            return new String(HttpUtils.readResponseBody(httpResponse), "UTF-8");
        } catch (Throwable fatal_exceptions) {
            // rethrowUnchecked always throws, so this throw is never reached. It only lets the
            // compiler accept the catch block as ending the method.
            throw rethrowUnchecked(fatal_exceptions);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
