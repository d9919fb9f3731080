package cn.callalin.android.album.library.activity;

/**
 * Hides the limit tip 3 s after it was shown, once no later showing is still pending.
 */
class HideSelectTipTask implements Runnable {

    final SelectImageActivity activity;

    HideSelectTipTask(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tipCount--;
        if (activity.tipCount <= 0) {
            activity.tipWindow.dismiss();
        }
    }
}
