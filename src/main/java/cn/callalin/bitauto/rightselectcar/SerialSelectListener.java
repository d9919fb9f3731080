/*
 * Callback through which RightSelectDialog reports the chosen series before it dismisses itself.
 */
package cn.callalin.bitauto.rightselectcar;

import cn.callalin.bitauto.data.SerialEntity;

public interface SerialSelectListener
{
  public abstract void onSerialSelected(SerialEntity carSerialBean);
}
