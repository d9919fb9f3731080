/*
 * Base for field validators: each subclass implements a(EditText), while d keeps the error
 * message, b() returns it and a() tells whether one is set.
 */
package com.andreabaccega.b;

import android.widget.EditText;

public abstract class u
{
  protected String d = null;

  public u(String message)
  {
    this.d = message;
  }

  public String b()
  {
    return this.d;
  }

  public boolean a()
  {
    return this.d != null;
  }

  public abstract boolean a(EditText editText);
}
