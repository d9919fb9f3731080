package cn.callalin.bitauto;

import android.widget.EditText;

import com.andreabaccega.formedittextvalidator.Validator;

import java.util.regex.Pattern;

class NameFieldValidator extends Validator {
    final RealPriceActivity owner;
    String chineseNamePattern;
    String englishNamePattern;

    public NameFieldValidator(RealPriceActivity owner) {
        super("姓名无效，中文最多10个，英文最多30个");

        this.chineseNamePattern = "[\\u4e00-\\u9fa5]{2,10}";
        this.englishNamePattern = "[a-zA-Z]{2,30}";

        this.owner = owner;
    }

    @Override
    public boolean isValid(EditText editText) {
        String nameText = editText.getText().toString();
        return (matches(chineseNamePattern, nameText) || matches(englishNamePattern, nameText));
    }

    /**
     * The pattern is compiled again on every call.
     */
    boolean matches(String pattern, String input) {
        return Pattern.compile(pattern).matcher(input).matches();
    }
}
