package cn.callalin.android.core.utils;

import android.util.Base64;

/**
 * Base64 decoding of the message payloads.
 */
public class Base62Codec {

    public static byte[] decodeBase64(String src) {
        return Base64.decode(src, Base64.DEFAULT);
    }
}
