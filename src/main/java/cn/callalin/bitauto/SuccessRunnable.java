/*
 * When run, calls showResult with shouldFinish true, so GetRealPriceSingleActivity saves the name
 * and mobile and then finishes.
 */
package cn.callalin.bitauto;

class SuccessRunnable implements Runnable {

    final GetRealPriceSingleActivity activity;
    final String message;

    SuccessRunnable(GetRealPriceSingleActivity getRealPriceSingleActivity, String message2) {
        activity = getRealPriceSingleActivity;
        message = message2;
    }

    public void run() {
        activity.showResult(message, true);
    }
}
