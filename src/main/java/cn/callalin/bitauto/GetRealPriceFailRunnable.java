/*
 * Delivers a failed submit to showSubmitResult with success false, which toasts the message and
 * re-enables confirmButton.
 */
package cn.callalin.bitauto;

class GetRealPriceFailRunnable implements Runnable {
    final GetRealPriceActivity owner;
    final String message;
    GetRealPriceFailRunnable(GetRealPriceActivity owner, String message) {
        this.owner = owner;
        this.message = message;
    }
    @Override
    public void run() {
        owner.showSubmitResult(message, false);
    }
}
