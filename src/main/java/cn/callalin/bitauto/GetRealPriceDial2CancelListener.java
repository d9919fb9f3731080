/*
 * Dialog button listener whose onClick does nothing. The AlertDialog closes on its own, so the
 * pending orders are dropped without being saved.
 */
package cn.callalin.bitauto;

import android.content.DialogInterface;

final class GetRealPriceDial2CancelListener
  implements DialogInterface.OnClickListener
{
  final GetRealPriceDial2Activity activity;

  GetRealPriceDial2CancelListener(GetRealPriceDial2Activity paramGetRealPriceDial2Activity)
  {
    this.activity = paramGetRealPriceDial2Activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
  }
}
