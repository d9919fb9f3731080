/*
 * Holds a result message and a success flag, so that callSuperOnSubmitResult can run later on the
 * thread this runnable is posted to.
 */
package cn.callalin.bitauto;

class RealPriceMessageRunnable implements Runnable {
    final BitAutoGetRealPriceActivity_ activity;
    final String message;
    final boolean success;

    RealPriceMessageRunnable(BitAutoGetRealPriceActivity_ activity, String message, boolean success) {
        this.activity = activity;
        this.message = message;
        this.success = success;
    }

    @Override
    public void run() {
        BitAutoGetRealPriceActivity_.callSuperOnSubmitResult(activity, message, success);
    }
}
