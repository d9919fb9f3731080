/*
 * Accepts a field only if its text is non-null and non-empty; whitespace alone passes.
 */
package com.andreabaccega.b;

import android.text.TextUtils;
import android.widget.EditText;

public class i extends u
{
  public i(String message)
  {
    super(message);
  }

  @Override
  public boolean a(EditText editText)
  {
    return !TextUtils.isEmpty(editText.getText());
  }
}
