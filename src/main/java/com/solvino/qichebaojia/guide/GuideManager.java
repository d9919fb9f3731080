// Stand-in for the partner car-price app's promotion, an advert: it only remembers which
// entrances were opened; it installs nothing and shows no pop-up.
package com.solvino.qichebaojia.guide;

import android.content.Context;
import android.content.SharedPreferences;

import cn.callalin.android.core.config.AppConfig;

/**
 * Decides where the car-app promotion is shown. The promotion of the partner app is an advert; this
 * plain form shows it at each entrance until that entrance has been opened once, and remembers
 * that in the preferences.
 */
public class GuideManager {

    private static GuideManager instance;

    public static synchronized GuideManager getInstance() {
        if (instance == null) {
            instance = new GuideManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppConfig.getApplication().getSharedPreferences("bj_guide", Context.MODE_PRIVATE);
    }

    public boolean shouldShowGuide(BjEntrance entrance) {
        return !prefs().getBoolean("opened_" + entrance.name(), false);
    }

    public void openEntrance(BjEntrance entrance) {
        openEntrance(entrance, false);
    }

    /**
     * Marks the entrance as used; the promotion itself has no page here.
     */
    public void openEntrance(BjEntrance entrance, boolean fromLink) {
        prefs().edit().putBoolean("opened_" + entrance.name(), true).apply();
    }

    /**
     * No advert pop-up is offered.
     */
    public void checkAdPopup() {
    }
}
