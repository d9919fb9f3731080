/*
 * Runs each validator in a and stops at the first whose check fails, copying that validator's
 * message into d and returning false. If none fails, or there are none, it returns true.
 */
package com.andreabaccega.b;

import android.widget.EditText;

import java.util.Iterator;

public class c extends k
{
  public c()
  {
    super(null);
  }

  @Override
  public boolean a(EditText editText)
  {
	    Iterator iterator = this.a.iterator();
	    boolean valid = true;
	    do
	    {
	      if (!iterator.hasNext())
	        return true;
	      u validator = (u)iterator.next();
	      if (validator.a(editText))
	        continue;
	      this.d = validator.b();
	      valid = false;
	    }
	    while (valid);
	    return valid;
  }
}
