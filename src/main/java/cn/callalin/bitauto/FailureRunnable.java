/*
 * When run, passes its message to showResult with shouldFinish false, so the activity toasts it,
 * stays open and re-enables submitButton.
 */
package cn.callalin.bitauto;

class FailureRunnable implements Runnable {

    final GetRealPriceSingleActivity activity;
    final String message;

    FailureRunnable(GetRealPriceSingleActivity getRealPriceSingleActivity, String message2) {
        activity = getRealPriceSingleActivity;
        message = message2;
    }

    public void run() {
        activity.showResult(message, false);
    }
}
