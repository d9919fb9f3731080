/*
 * Runnable that sets the feedback activity's tips button text to the stored string and then starts
 * the activity's showAnimation on it. Because it touches views, it has to run on the UI thread.
 */
package cn.callalin.android.feedback;

class UpdateTipRunnable implements Runnable {

    final FeedbackActivity activity;
    final String text;

    UpdateTipRunnable(FeedbackActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.tipsButton.setText(text);
        activity.tipsButton.startAnimation(activity.showAnimation);
    }
}
