/*
 * Re-signs a URL. It removes an existing sign parameter from the path and query, then appends sign
 * set to the MD5 hex of the remaining path and query with the secret concatenated. Scheme, host
 * and port are then put back in front; fragment and user info are not rebuilt. Returns null if
 * parsing or any later step throws.
 */
package cn.callalin.android.core.utils;

import java.net.URI;

public class UrlSigner {

    public static String signUrl(String url, String secret) {
        try {
            URI uri = new URI(url);

            StringBuilder path = new StringBuilder(uri.getRawPath());
            if (uri.getRawQuery() != null) {
                path.append("?").append(uri.getRawQuery());
            }

            int signStart = path.indexOf("sign=");
            int signEnd = -1;
            // Scans for the '&' that ends the old value. signEnd stays -1 when sign is the last
            // parameter.
            if (signStart != -1) {
                for (int i = signStart + 5; i < path.length(); i++) {
                    if (path.charAt(i) == '&') {
                        signEnd = i;
                        break;
                    }
                }
            }

            StringBuilder builder = new StringBuilder(path);
            if (signStart != -1) {
                if (signEnd != -1) {
                    // drop the old sign together with its trailing '&'
                    builder.delete(signStart, signEnd + 1);
                } else {
                    // When the old sign is last, cut to the end and drop the '?' or '&' before it,
                    // so "/p?a=1&sign=x" becomes "/p?a=1".
                    builder.delete(signStart, path.length());
                    if (builder.charAt(signStart - 1) == '&' || builder.charAt(signStart - 1) == '?') {
                        builder.deleteCharAt(signStart - 1);
                    }
                }
            }

            // The hash covers the cleaned path and query without the new sign. For "/p?a=1" the
            // input is "/p?a=1" followed by the secret.
            String signParam = builder.toString();
            int queryIndex = signParam.indexOf('?');
            // Adds '&' unless the text ends with '?', or adds '?' when there is no query at all,
            // so "/p" becomes "/p?sign=...".
            if (queryIndex != -1) {
                if (queryIndex < signParam.length() - 1) {
                    builder.append("&");
                }
            } else {
                builder.append("?");
            }
            builder.append("sign").append("=")
                    .append(HashUtils.md5Hex(signParam + secret));

            if (uri.getPort() > 0) {
                builder.insert(0, ":" + uri.getPort());
            }
            if (uri.getHost() != null) {
                builder.insert(0, uri.getHost());
            }
            if (uri.getScheme() != null) {
                builder.insert(0, uri.getScheme() + "://");
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
