package cn.callalin.android.wuhan.util;

import cn.callalin.android.core.config.AppConfig;

/**
 * Typed reads of the app's online configuration values.
 */
public class ConfigUtil {
    /**
     * A missing value gives the default; booleans may come as true/false or as text.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        Object value = AppConfig.getConfigValue(key);
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.parseBoolean(value.toString().trim());
    }
}
