/*
 * Keeps update settings in the private SharedPreferences file "update.db". The constructor loads
 * every field, callers change fields in memory, and save writes them all back in one synchronous
 * commit. Nothing is stored until save runs, so setExtraP on its own changes only this instance.
 */
package cn.callalin.android.core.update;

import android.content.Context;
import android.content.SharedPreferences;

import cn.callalin.android.core.config.AppConfig;

public class UpdateConfig {
    int dayInterval; //默认间隔
    long installTime = System.currentTimeMillis();
    String lastUpdateDate;
    long lastUpdateTime;
    String storedVersion;
    int versionCode;
    boolean forceUpdate;
    String forceTitle;
    String forceContent;
    String forceUrl;
    String updateConfigFile = "";
    String toStoredVersion;
    int forceUpdateType;
    String extraP;

    /**
     * Every value set here, and the installTime initializer, is replaced by loadPrefs, whose own
     * defaults apply to missing keys.
     */
    public UpdateConfig() {
        lastUpdateTime = -1L;
        lastUpdateDate = "";
        storedVersion = "";
        extraP = "";
        loadPrefs();
    }

    /**
     * Missing keys give -1 for installTime, lastUpdateTime, versionCode and forceUpdateType, 0 for
     * dayInterval, false for forceUpdate and empty strings for the rest.
     */
    private void loadPrefs() {
        SharedPreferences sharedPreferences = AppConfig.getApplication().getSharedPreferences("update.db", Context.MODE_PRIVATE);
        dayInterval = sharedPreferences.getInt("dayInterval", 0);
        installTime = sharedPreferences.getLong("installTime", -1L);
        lastUpdateDate = sharedPreferences.getString("lastUpdateDate", "");
        lastUpdateTime = sharedPreferences.getLong("lastUpdateTime", -1L);
        storedVersion = sharedPreferences.getString("storedVersion", "");
        forceUpdate = sharedPreferences.getBoolean("forceUpdate", false);
        forceTitle = sharedPreferences.getString("forceTitle", "");
        forceContent = sharedPreferences.getString("forceContent", "");
        // The key is spelled "forceURL", unlike the field, so load and save must keep the same
        // spelling.
        forceUrl = sharedPreferences.getString("forceURL", "");
        versionCode = sharedPreferences.getInt("versionCode", -1);
        toStoredVersion = sharedPreferences.getString("toStoredVersion", "");
        forceUpdateType = sharedPreferences.getInt("forceUpdateType", -1);
        updateConfigFile = sharedPreferences.getString("updateConfigFile", "");
        // extraP is stored under the short key "p", which save also uses.
        extraP = sharedPreferences.getString("p", "");
    }

    public void setExtraP(String p) {
        extraP = p;
    }

    /**
     * commit returns whether the write succeeded. Every field is written, changed or not, so a
     * save overwrites values another instance stored after this one loaded.
     */
    public boolean save() {
        SharedPreferences.Editor editor = AppConfig.getApplication().getSharedPreferences("update.db", Context.MODE_PRIVATE).edit();
        editor.putInt("dayInterval", dayInterval);
        editor.putString("lastUpdateDate", lastUpdateDate);
        editor.putLong("installTime", installTime);
        editor.putLong("lastUpdateTime", lastUpdateTime);
        editor.putString("storedVersion", storedVersion);
        editor.putBoolean("forceUpdate", forceUpdate);
        editor.putString("forceTitle", forceTitle);
        editor.putString("forceContent", forceContent);
        editor.putString("forceURL", forceUrl);
        editor.putInt("versionCode", versionCode);
        editor.putString("p", extraP);
        editor.putString("toStoredVersion", toStoredVersion);
        editor.putInt("forceUpdateType", forceUpdateType);
        editor.putString("updateConfigFile", updateConfigFile);
        return editor.commit();
    }

    public String getExtraP() {
        return extraP;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getStoredVersion() {
        return storedVersion;
    }
}
