/*
 * Holds an activity and an order list, and when run passes both to the static
 * callSuperOnCarsLoaded on BitAutoCarSerialActivity_.
 */
package cn.callalin.bitauto;

import java.util.List;

final class BitAutoCarSerialRunnable
  implements Runnable
{
  final BitAutoCarSerialActivity_ activity;
  final List orders;

  BitAutoCarSerialRunnable(BitAutoCarSerialActivity_ paramBitAutoCarSerialActivity_, List paramList)
  {
    this.activity = paramBitAutoCarSerialActivity_;
    this.orders = paramList;
  }

  @Override
  public void run()
  {
    BitAutoCarSerialActivity_.callSuperOnCarsLoaded(this.activity, this.orders);
  }
}
