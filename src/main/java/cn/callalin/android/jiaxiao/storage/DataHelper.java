/*
 * Static helpers for label lookup, array and text checks, date and count formatting, a paging
 * test, file and directory handling, a decimal floor and a lenient JSON value reader. The three
 * file methods are synchronized on the class, so only one of them runs at a time. Most helpers
 * return false or an empty string on null or blank input instead of throwing.
 */
package cn.callalin.android.jiaxiao.storage;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DataHelper {
    private static String[] labels = {"", "", "", ""};

    /**
     * Cases 0, 1 and 2 and the default branch each map to a fixed string.
     */
    public static String getTypeLabel(int typeNum) {
        String label;
        switch (typeNum) {
            case 0:
                label = "";
                break;
            case 1:
                label = "";
                break;
            case 2:
                label = "";
                break;
            default:
                label = "";
                break;
        }
        return label;
    }

    /**
     * Null or empty arrays give false. For example, {3, 1} gives true and {3, 0} gives false.
     */
    public static boolean allPositive(int[] tabs) {
        if (tabs == null || tabs.length <= 0) {
            return false;
        }
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] <= 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean matchesFormat(String str) {
        return StringUtils.isBlank(str) ? false : str.matches("[\\u4e00-\\u9fa5]+");
    }

    public static String formatDate(long value) {
        // getInstance returns a default-locale format, and applyPattern then fixes it to
        // yyyy-MM-dd in the default time zone. For example, 0 gives 1970-01-01 where that zone is
        // UTC.
        SimpleDateFormat sd = (SimpleDateFormat) SimpleDateFormat.getInstance();
        sd.applyPattern("yyyy-MM-dd");
        return sd.format(new Date(value));
    }

    public static void trackEvent(String str) {
        StatHelper.trackEvent(AppConfig.getApplication(), "", str);
    }

    public static boolean hasMorePages(int page, int total, int count) {
        // Fewer items than one page gives false. Otherwise page is compared with the ceiling of
        // total divided by count: total 25 and count 10 make 3 pages, so page 2 gives true and
        // page 3 gives false. A count of 0 with a non-negative total throws ArithmeticException.
        if (total < count) {
            return false;
        }
        return page < (total / count) + (total % count == 0 ? 0 : 1);
    }

    public static String formatLargeCount(int num) {
        // Above 100000, integer division keeps only whole ten-thousands, for example 123456 gives
        // "12"; 100000 itself prints unchanged.
        return num > 100000 ? (num / 10000) + "" : num + "";
    }

    public static String formatCount(int num) {
        // The threshold here is 10000: 25000 gives "2", while 10000 gives "10000".
        return num > 10000 ? (num / 10000) + "" : num + "";
    }

    public static synchronized boolean fileExists(String dirPath, String name) {
        boolean result;
        // A blank directory or name gives false without touching the file system.
        if (!StringUtils.isBlank(dirPath) && !StringUtils.isBlank(name)) {
            result = new File(dirPath, name).exists();
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Returns true whenever dir is non-blank, whether or not mkdir succeeded.
     */
    public static synchronized boolean makeDir(String dir, String filename, boolean recreate) {
        boolean exists;
        if (StringUtils.isBlank(dir)) {
            exists = false;
        } else {
            File file = new File(dir, filename);
            if (file.exists()) {
                if (recreate) {
                    // File.delete fails on a non-empty directory, and mkdir then fails because the
                    // entry still exists, so such a directory is left as it was.
                    file.delete();
                    file.mkdir();
                }
            } else {
                file.mkdir();
            }
            exists = true;
        }
        return exists;
    }

    /**
     * Writes the stream to dir/filename, replacing any existing file. Once the arguments pass the
     * checks, both streams are closed on every path; on null or blank input the method does
     * nothing and leaves ins open.
     */
    public static synchronized void saveToFile(InputStream ins, String dir, String filename) {
        if (ins != null) {
            if (!StringUtils.isBlank(dir) && !StringUtils.isBlank(filename)) {
                // Creates missing parent directories first, so createNewFile and the output stream
                // can succeed.
                new File(dir).mkdirs();
                File file = new File(dir, filename);
                FileOutputStream fos = null;
                // Copies in 3072-byte chunks until read returns -1.
                byte[] buf = new byte[3072];
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    while (true) {
                        int read = ins.read(buf);
                        if (read == -1) {
                            break;
                        }
                        fos.write(buf, 0, read);
                    }
                    FileUtils.closeStream(ins);
                    FileUtils.closeStream(fos);
                } catch (Exception e) {
                    e.printStackTrace();
                    FileUtils.closeStream(ins);
                    FileUtils.closeStream(fos);
                } catch (Throwable th) {
                    // Errors that are not Exceptions, such as OutOfMemoryError, still close both
                    // streams and are then rethrown.
                    FileUtils.closeStream(ins);
                    FileUtils.closeStream(fos);
                    throw th;
                }
            }
        }
    }

    public static String floorToOneDecimal(String order) {
        // Rounding mode 3 is BigDecimal.ROUND_FLOOR, so "2.79" gives "2.7" and "-2.71" gives
        // "-2.8". Non-numeric text throws NumberFormatException.
        return new BigDecimal(order).setScale(1, 3).toString();
    }

    /**
     * Falls back in order: the key's own value, then an "original" member, then the first key the
     * iterator yields. Blank values, null or blank arguments and parse failures all give an empty
     * string.
     */
    public static String getJsonValue(String json, String key) {
        String result;
        if (json != null && !StringUtils.isBlank(key)) {
            try {
                JSONObject json_obj = new JSONObject(json);
                // When the key is present but holds JSON null, the whole input text is returned
                // unchanged.
                if (json_obj.has(key) && json_obj.isNull(key)) {
                    result = json;
                } else if (json_obj.has(key)) {
                    result = json_obj.getString(key);
                    if (StringUtils.isBlank(result)) {
                        result = "";
                    }
                } else if (json_obj.has("original")) {
                    result = json_obj.getString("original");
                    if (StringUtils.isBlank(result)) {
                        result = "";
                    }
                } else {
                    Iterator<String> keys = json_obj.keys();
                    if (keys.hasNext()) {
                        // getString turns a non-string member into text, for example a number 5
                        // becomes "5".
                        result = json_obj.getString(keys.next());
                        if (StringUtils.isBlank(result)) {
                            result = "";
                        }
                    } else {
                        result = "";
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                result = "";
            }
        } else {
            result = "";
        }
        return result;
    }
}
