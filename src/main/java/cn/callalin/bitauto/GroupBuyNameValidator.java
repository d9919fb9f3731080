/*
 * Accepts a name only if the whole text is 2 to 10 characters from U+4E00 to U+9FA5, or 2 to 30
 * ASCII letters. For example, "Abc" passes, "Ab cd" fails on the space, "A" fails on length, and
 * text mixing Chinese and Latin fails both patterns.
 */
package cn.callalin.bitauto;

import android.widget.EditText;

import com.andreabaccega.formedittextvalidator.Validator;

import java.util.regex.Pattern;

class GroupBuyNameValidator extends Validator {

    String chinesePattern = "[\\u4e00-\\u9fa5]{2,10}";
    String englishPattern = "[a-zA-Z]{2,30}";

    final GroupBuyActivity activity;

    public GroupBuyNameValidator(GroupBuyActivity groupBuyActivity) {
        // The text passed to super is the error message the field shows when isValid returns
        // false.
        super("姓名无效，中文最多10个，英文最多30个");
        activity = groupBuyActivity;
    }

    @Override
    public boolean isValid(EditText editText) {
        String name = editText.getText().toString();
        return matches(chinesePattern, name) || matches(englishPattern, name);
    }

    boolean matches(String pattern, String value) {
        // Compiles the pattern on every call, and matches() requires the entire string to fit
        // rather than a substring.
        return Pattern.compile(pattern).matcher(value).matches();
    }
}
