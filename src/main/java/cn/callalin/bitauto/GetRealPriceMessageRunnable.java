/*
 * When run, passes owner, message and success to GetRealPriceActivity_.callSuperShowSubmitResult;
 * all three are fixed at construction.
 */
package cn.callalin.bitauto;

class GetRealPriceMessageRunnable implements Runnable {
    final GetRealPriceActivity_ owner;
    final String message;
    final boolean success;
    GetRealPriceMessageRunnable(GetRealPriceActivity_ owner, String message, boolean success) {
        this.owner = owner;
        this.message = message;
        this.success = success;
    }
    @Override
    public void run() {
        GetRealPriceActivity_.callSuperShowSubmitResult(owner, message, success);
    }
}
