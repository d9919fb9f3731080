/*
 * Captures a message and a finish flag so that a showResult call can be queued as a Runnable; run
 * passes both to GetRealPriceSingleActivity_.callSuperShowResult for the held activity.
 */
package cn.callalin.bitauto;

class UiResultRunnable implements Runnable {

    final GetRealPriceSingleActivity_ activity;
    final String message;
    final boolean finished;

    UiResultRunnable(GetRealPriceSingleActivity_ getRealPriceSingleActivity_, String s, boolean flag) {
        activity = getRealPriceSingleActivity_;
        message = s;
        finished = flag;
    }

    public void run() {
        GetRealPriceSingleActivity_.callSuperShowResult(activity, message, finished);
    }
}
