/*
 * Typed reader over the app's default SharedPreferences, each method returning a field bound to
 * one key, with a default used when that key is absent. edit() returns a BitAutoEditor over the
 * same preferences for writing.
 */
package cn.callalin.bitauto.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class BitAutoPrefs extends SharedPreferencesHelper {

    public BitAutoPrefs(Context c) {
        super(PreferenceManager.getDefaultSharedPreferences(c));
    }

    /**
     * Each call makes a new editor, and its changes take effect only once that editor is applied.
     */
    public BitAutoEditor edit() {
        return new BitAutoEditor(getSharedPreferences());
    }

    public StringPrefField userName() {
        return stringField("bitAutoUserName", "");
    }

    public StringPrefField mobile() {
        return stringField("bitAutoMobile", "");
    }

    public StringPrefField priceRange() {
        return stringField("bitAutoPriceRange", "");
    }

    /**
     * Defaults to false, while the string fields default to an empty string.
     */
    public BooleanPrefField buyGuide() {
        return booleanField("bitAutoBuyGuide", false);
    }

    public StringPrefField recommendBrands() {
        return stringField("bitAutoRecommendBrands", "");
    }

    public StringPrefField recommendSerials() {
        return stringField("bitAutoRecommendSerials", "");
    }
}
