/*
 * Name check for the dial screen: the whole text must be either 2–10 characters in the given CJK
 * range or 2–30 ASCII letters.
 */
package cn.callalin.bitauto;

import android.widget.EditText;

import com.andreabaccega.formedittextvalidator.Validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GetRealPriceDial2NameValidator extends Validator
{
  final GetRealPriceDial2Activity activity;
  String chineseNamePattern = "[\\u4e00-\\u9fa5]{2,10}";

  String englishNamePattern = "[a-zA-Z]{2,30}";

  public GetRealPriceDial2NameValidator(GetRealPriceDial2Activity paramGetRealPriceDial2Activity)
  {
    super("姓名无效，中文最多10个，英文最多30个");
    this.activity = paramGetRealPriceDial2Activity;
  }

  @Override
  public boolean isValid(EditText et)
  {
    String text = et.getText().toString();
    // For example, "Li" passes, a single character fails, and "Li Ming" fails because a space is
    // in neither set. Empty text fails both patterns.
    return (matches(this.chineseNamePattern, text)) || (matches(this.englishNamePattern, text));
  }

  boolean matches(String pattern, String text)
  {
    // The pattern is compiled on every call. matches() needs the full text to match, not just a
    // substring.
    Pattern p = Pattern.compile(pattern);
    Matcher m = p.matcher(text);
    return m.matches();
  }
}
