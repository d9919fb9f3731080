package cn.callalin.android.core.utils;

import android.app.Activity;

import cn.callalin.android.core.config.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small helpers shared by the modules: toasts only while one of the app's screens is in front,
 * null-safe collection checks.
 */
public class CommonUtils {

    /**
     * A toast makes sense only while an activity of the app is in front and not closing.
     */
    public static boolean canShowToast() {
        Activity activity = AppConfig.currentActivity;
        return activity != null && !activity.isFinishing();
    }

    public static void showToast(String message) {
        StringUtils.showToast(message);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return StringUtils.isNotEmpty(collection);
    }

    /**
     * The list itself, or an empty list in place of null.
     */
    public static <T> List<T> safeList(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }
}
