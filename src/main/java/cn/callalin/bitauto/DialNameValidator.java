package cn.callalin.bitauto;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Name check for dialing: 2 to 10 Chinese characters, or 2 to 30 Latin letters.
 */
class DialNameValidator extends com.andreabaccega.formedittextvalidator.Validator {
    final DialActivity owner;
    String chinesePattern = "[\\u4e00-\\u9fa5]{2,10}";
    String englishPattern = "[a-zA-Z]{2,30}";
    public DialNameValidator(DialActivity owner) {
        super("姓名无效，中文最多10个，英文最多30个");
        this.owner = owner;
    }
    @Override
    public boolean isValid(EditText editText) {
        String name = editText.getText().toString();
        // Whole-text match, so an empty name or one with spaces, digits or mixed scripts fails.
        return matches(chinesePattern, name) || matches(englishPattern, name);
    }
    boolean matches(String pattern, String name) {
        return Pattern.compile(pattern).matcher(name).matches();
    }
}
