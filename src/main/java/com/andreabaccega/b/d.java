/*
 * Validator that accepts a field whose text is a digit string passing the checksum in a(String);
 * any non-digit makes parseInt throw, and the field then fails.
 */
package com.andreabaccega.b;

import android.widget.EditText;

public class d extends u
{
  public d(String message)
  {
    super(message);
  }

  // Luhn checksum over the digits of the given number
  public static boolean a(String number)
  {
	    boolean doubleDigit = false;
	    int sum = 0;
	    // Walks from the right, doubling every second digit: for "59", 9 stays 9 and 5 becomes 10,
	    // minus 9 is 1, so the sum of 10 passes.
	    for (int k = number.length() - 1; k >= 0; k--)
	    {
	      int digit = Integer.parseInt(number.substring(k, k + 1));
	      if (doubleDigit)
	      {
	        digit *= 2;
	        if (digit > 9)
	          digit -= 9;
	      }
	      sum += digit;
	      doubleDigit = !doubleDigit;
	    }
	    return sum % 10 == 0;
  }

  @Override
  public boolean a(EditText editText)
  {
    boolean valid = false;
    try
    {
      valid = a(editText.getText().toString());
      return valid;
    }
    catch (Exception e)
    {
		return false;
    }
  }
}
