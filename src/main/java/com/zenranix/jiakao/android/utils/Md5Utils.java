/*
 * Computes MD5 digests of files and strings and renders them as uppercase hexadecimal through the
 * shared toHex. Both public methods return an empty string rather than throwing when hashing
 * fails.
 */
package com.zenranix.jiakao.android.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class Md5Utils {

    public static String fileMd5(File file) {
        StringBuilder stringBuilder = new StringBuilder();
        // A null or missing file gives an empty string, the same result as a read or digest
        // failure below.
        if (file == null || !file.exists())
            return "";
        FileInputStream inputStream = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(file);
            // Streams the file through the digest in 8 KiB chunks, so a large file is never held
            // in memory whole; only the len bytes read each time are added.
            byte[] bytes = new byte[1024 * 8];
            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                messageDigest.update(bytes, 0, len);
            }
            return toHex(messageDigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            JiaKaoMiscUtils.closeQuietly(inputStream);
        }
        // Reached only after an exception; the builder is never appended to, so this returns an
        // empty string.
        return stringBuilder.toString();
    }


    public static String stringMd5(String str) {
        if (str == null) {
            // Null input returns null, unlike whitespace-only input such as "  ", which returns an
            // empty string without hashing.
            return null;
        }
        if (str.trim().equals("")) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            return toHex(messageDigest.digest(str.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    private static String toHex(byte[] bArr) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bArr) {
            // %02X pads to two uppercase digits and treats a negative byte as unsigned, for
            // example (byte) -1 becomes FF and 10 becomes 0A, so a 16-byte MD5 gives 32
            // characters.
            stringBuilder.append(String.format("%02X", b));
        }
        return stringBuilder.toString();
    }

}
