/*
 * Typed editor over the same SharedPreferences as BitAutoPrefs, each method returning a field
 * editor for one key so writes can be chained and then applied through the EditorHelper base. The
 * key strings must match those in BitAutoPrefs, or values written here are not read back there.
 */
package cn.callalin.bitauto.prefs;

import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;

public final class BitAutoEditor extends EditorHelper<BitAutoEditor> {

    BitAutoEditor(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    public StringPrefEditorField<BitAutoEditor> userName() {
        return stringField("bitAutoUserName");
    }

    public StringPrefEditorField<BitAutoEditor> mobile() {
        return stringField("bitAutoMobile");
    }

    public StringPrefEditorField<BitAutoEditor> priceRange() {
        return stringField("bitAutoPriceRange");
    }

    /**
     * This is the only boolean key; the others store strings.
     */
    public BooleanPrefEditorField<BitAutoEditor> buyGuide() {
        return booleanField("bitAutoBuyGuide");
    }

    public StringPrefEditorField<BitAutoEditor> recommendBrands() {
        return stringField("bitAutoRecommendBrands");
    }

    public StringPrefEditorField<BitAutoEditor> recommendSerials() {
        return stringField("bitAutoRecommendSerials");
    }
}
