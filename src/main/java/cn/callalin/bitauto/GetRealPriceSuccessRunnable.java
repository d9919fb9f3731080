/*
 * Delivers a successful submit to showSubmitResult, which toasts the message, saves name and phone
 * to prefs and finishes the activity.
 */
package cn.callalin.bitauto;

class GetRealPriceSuccessRunnable implements Runnable {
    final GetRealPriceActivity owner;
    final String message;
    GetRealPriceSuccessRunnable(GetRealPriceActivity owner, String message) {
        this.owner = owner;
        this.message = message;
    }
    @Override
    public void run() {
        owner.showSubmitResult(message, true);
    }
}
