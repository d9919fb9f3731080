package cn.callalin.bitauto;

import android.text.TextUtils;
import android.widget.EditText;

import com.andreabaccega.formedittextvalidator.Validator;

import java.util.regex.Pattern;

class NameFormValidator extends Validator {
    final WriteInfoActivity activity;
    String chineseNamePattern;
    String englishNamePattern;

    public NameFormValidator(WriteInfoActivity activity) {
        super("姓名无效，中文最多10个，英文最多30个");

        this.chineseNamePattern = "[\\u4e00-\\u9fa5]{2,10}";
        this.englishNamePattern = "[a-zA-Z]{2,30}";

        this.activity = activity;
    }

    @Override
    public boolean isValid(EditText editText) {
        boolean matched = true;
        // Starting from true makes an empty field valid, unlike NameFieldValidator, which rejects
        // it.
        if (!TextUtils.isEmpty(editText.getText())) {
            String nameText = editText.getText().toString();
            matched = (matches(chineseNamePattern, nameText) || matches(englishNamePattern, nameText));
        }
        return matched;
    }

    boolean matches(String pattern, String input) {
        return Pattern.compile(pattern).matcher(input).matches();
    }
}
