/*
 * Compresses a byte array into gzip format in memory, and returns null for null input or when
 * compression throws.
 */
package cn.callalin.android.core.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    public static byte[] gzip(byte[] input) {
        try {
            byte[] byteArray;
            if (input != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                GZIPOutputStream gzdata = new GZIPOutputStream(bos);
                gzdata.write(input);
                // finish writes the remaining compressed data and the gzip trailer without closing
                // bos; without it, toByteArray would return an incomplete stream.
                gzdata.finish();
                byteArray = bos.toByteArray();
            } else {
                byteArray = null;
            }
            return byteArray;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
