package com.solvino.qichebaojia.guide;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

/**
 * Offers the separate car-buying guide app from the app's entrances: an entrance is shown until
 * the user has opened it once; opening launches the guide app when installed, otherwise its page in
 * the app market. The start-up popup offers it once, when the remote config allows installing it.
 */
public class GuideManager {
    static final String PACKAGE = "com.solvino.qichebaojia";
    private static final String PREFS = "bj_guide";
    private static GuideManager instance;

    public static synchronized GuideManager getInstance() {
        if (instance == null) {
            instance = new GuideManager();
        }
        return instance;
    }

    private GuideManager() {
    }

    public boolean shouldShowGuide(BjEntrance entrance) {
        return !StringUtils.getBooleanPref(PREFS, entrance.name(), false);
    }

    public void openEntrance(BjEntrance entrance) {
        openEntrance(entrance, false);
    }

    /**
     * Opens the guide from the given entrance; with fromPage the request came from a guide page
     * and the entrance stays offered.
     */
    public void openEntrance(BjEntrance entrance, boolean fromPage) {
        if (!fromPage) {
            StringUtils.putBooleanPref(PREFS, entrance.name(), true);
        }
        Intent launch = AppConfig.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        if (launch == null) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (launch.resolveActivity(AppConfig.getApplication().getPackageManager()) != null) {
            AppConfig.getApplication().startActivity(launch);
        } else {
            StringUtils.showToast("当前手机不支持应用市场！");
        }
    }

    /** Offers the guide once on the main screen when the remote config allows it. */
    public void checkAdPopup() {
        boolean allowed = StringUtils.parseBoolean(String.valueOf(AppConfig.getConfigValue("jkbd_allow_install_mcbd")), false);
        if (!allowed || StringUtils.getBooleanPref(PREFS, "popup_shown", false) || AppConfig.currentActivity == null) {
            return;
        }
        StringUtils.putBooleanPref(PREFS, "popup_shown", true);
        new android.app.AlertDialog.Builder(AppConfig.currentActivity)
                .setMessage("买车宝典：选车、比价、算费用，一站搞定。")
                .setPositiveButton("去看看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openEntrance(BjEntrance.THIRD);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
