/*
 * Accepts a field whose text parses as an int between min and max, both ends included; text that
 * does not parse fails.
 */
package com.andreabaccega.b;

import android.widget.EditText;

public class m extends u
{
  /**
   * a is the lower bound and b the upper, as the constructor assigns them.
   */
  private int b;
  private int a;

  public m(String message, int min, int max)
  {
    super(message);
    this.a = min;
    this.b = max;
  }

  @Override
  public boolean a(EditText editText)
  {
    boolean valid = false;
    try
    {
      int value = Integer.parseInt(editText.getText().toString());
      int min = this.a;
      valid = false;
      if (value >= min)
      {
        int max = this.b;
        valid = false;
        if (value <= max)
          valid = true;
      }
    }
    catch (NumberFormatException e)
    {
    }
    return valid;
  }
}
