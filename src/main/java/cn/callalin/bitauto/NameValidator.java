/*
 * Checks the name field of GetRealPriceSingleActivity. The whole text must be 2 to 10 characters
 * from U+4E00 to U+9FA5, or 2 to 30 ASCII letters, and the message given to super is shown
 * otherwise.
 */
package cn.callalin.bitauto;

import android.widget.EditText;

import com.andreabaccega.formedittextvalidator.Validator;

import java.util.regex.Pattern;

/**
 * nameEdit 自定义验证
 *
 * @see FormEditText#a()
 */
class NameValidator extends Validator {

    String chinesePattern = "[\\u4e00-\\u9fa5]{2,10}";
    String englishPattern = "[a-zA-Z]{2,30}";

    final GetRealPriceSingleActivity activity;

    public NameValidator(GetRealPriceSingleActivity getRealPriceSingleActivity) {
        super("姓名无效，中文最多10个，英文最多30个");
        activity = getRealPriceSingleActivity;
    }

    @Override
    public boolean isValid(EditText editText) {
        String name = editText.getText().toString();
        // "Ab" passes the English pattern, "Ab cd" fails both patterns on the space, and an empty
        // field fails both on length.
        return matches(chinesePattern, name) || matches(englishPattern, name);
    }

    boolean matches(String pattern, String value) {
        return Pattern.compile(pattern).matcher(value).matches();
    }
}
