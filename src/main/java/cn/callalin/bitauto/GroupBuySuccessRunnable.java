/*
 * When run, calls showResult with shouldFinish true, so GroupBuyActivity saves the name and mobile
 * and then finishes.
 */
package cn.callalin.bitauto;

class GroupBuySuccessRunnable implements Runnable {

    final GroupBuyActivity activity;
    final String message;

    GroupBuySuccessRunnable(GroupBuyActivity groupBuyActivity, String message2) {
        activity = groupBuyActivity;
        message = message2;
    }

    public void run() {
        activity.showResult(message, true);
    }
}
