package com.andreabaccega.b;

import java.util.ArrayList;
import java.util.List;

public abstract class k extends u
{
  protected final List<u> a = new ArrayList<u>();

  public k(String message)
  {
    super(message);
  }
}
