package cn.callalin.bitauto;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Name check for the price form: 2 to 6 Chinese characters, or 2 to 6 Latin letters.
 */
class GetRealPriceNameValidator extends com.andreabaccega.formedittextvalidator.Validator {
    final GetRealPriceActivity owner;
    /**
     * Mixed scripts, spaces and digits never match. Example: "张三" passes, "Tom Li" fails.
     */
    String chineseNamePattern = "[\\u4e00-\\u9fa5]{2,6}";
    String englishNamePattern = "[a-zA-Z]{2,6}";
    public GetRealPriceNameValidator(GetRealPriceActivity owner) {
        super("姓名无效，用户真实姓名不能大于6位");
        this.owner = owner;
    }
    @Override
    public boolean isValid(EditText editText) {
        String name = editText.getText().toString();
        // The patterns use matches(), so the whole text must fit; an empty name fails.
        return matches(chineseNamePattern, name) || matches(englishNamePattern, name);
    }
    boolean matches(String pattern, String name) {
        return Pattern.compile(pattern).matcher(name).matches();
    }
}
