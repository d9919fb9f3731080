package cn.callalin.android.core.utils;

import java.security.MessageDigest;

/**
 * Digests used to sign requests and name cached files.
 */
public class HashUtils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; "" when the digest cannot be made.
     */
    public static String md5Hex(String src) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(src.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
