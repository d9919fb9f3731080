/*
 * Captures a message and a finish flag so that a showResult call can be queued as a Runnable; run
 * passes both to GroupBuyActivity_.callSuperShowResult for the held activity.
 */
package cn.callalin.bitauto;

class GroupBuyUiResultRunnable implements Runnable {

    final GroupBuyActivity_ activity;
    final String message;
    final boolean finished;

    GroupBuyUiResultRunnable(GroupBuyActivity_ groupBuyActivity_, String s, boolean flag) {
        activity = groupBuyActivity_;
        message = s;
        finished = flag;
    }

    public void run() {
        GroupBuyActivity_.callSuperShowResult(activity, message, finished);
    }
}
