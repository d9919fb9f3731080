package cn.callalin.android.wuhan.util;

import java.util.Collection;

/**
 * Joins list items into one comma-separated string; null or empty gives "".
 */
public class ListUtil {
    public static String join(Collection<?> items) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }
}
