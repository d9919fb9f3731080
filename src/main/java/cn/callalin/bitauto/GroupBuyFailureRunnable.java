/*
 * When run, calls showResult with shouldFinish false, so GroupBuyActivity shows the message, stays
 * open and re-enables submitting.
 */
package cn.callalin.bitauto;

class GroupBuyFailureRunnable implements Runnable {

    final GroupBuyActivity activity;
    final String message;

    GroupBuyFailureRunnable(GroupBuyActivity groupBuyActivity, String message2) {
        activity = groupBuyActivity;
        message = message2;
    }

    public void run() {
        activity.showResult(message, false);
    }
}
