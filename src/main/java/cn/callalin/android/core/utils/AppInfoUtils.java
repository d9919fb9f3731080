package cn.callalin.android.core.utils;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.update.UpdateManager2;

/**
 * The app's own name, key and version, as the headers and stored results name it.
 */
public class AppInfoUtils {

    public static String getAppName() {
        return String.valueOf(AppConfig.getApplication().getApplicationInfo()
                .loadLabel(AppConfig.getApplication().getPackageManager()));
    }

    public static String getAppKey() {
        return AppConfig.getPackageName();
    }

    public static String getVersionName() {
        return UpdateManager2.getVersionName();
    }
}
