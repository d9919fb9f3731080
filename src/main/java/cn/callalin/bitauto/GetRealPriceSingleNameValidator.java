/*
 * Name check for the single-price screen: the whole text must be either 2–10 characters in the
 * given CJK range or 2–30 ASCII letters.
 */
package cn.callalin.bitauto;

import android.widget.EditText;

import com.andreabaccega.formedittextvalidator.Validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GetRealPriceSingleNameValidator extends Validator
{
  final GetRealPriceSingle2Activity activity;
  String chineseNamePattern = "[\\u4e00-\\u9fa5]{2,10}";

  String englishNamePattern = "[a-zA-Z]{2,30}";

  public GetRealPriceSingleNameValidator(GetRealPriceSingle2Activity paramGetRealPriceSingle2Activity)
  {
    super("姓名无效，中文最多10个，英文最多30个");
    this.activity = paramGetRealPriceSingle2Activity;
  }

  @Override
  public boolean isValid(EditText et)
  {
    String text = et.getText().toString();
    // For example, "Wang" passes, a single character fails, and a name mixing Chinese and Latin
    // letters fails both patterns. Empty text also fails.
    return (matches(this.chineseNamePattern, text)) || (matches(this.englishNamePattern, text));
  }

  boolean matches(String pattern, String text)
  {
    // The pattern is compiled on every call. matches() requires the full text to match, so a valid
    // name followed by a space is rejected.
    Pattern p = Pattern.compile(pattern);
    Matcher m = p.matcher(text);
    return m.matches();
  }
}
