package cn.callalin.android.album.library.activity;

/**
 * Hides the limit tip 3 s after it was shown, once no later showing is still pending.
 */
class HideFullTipTask implements Runnable {

    final FullImageActivity activity;

    HideFullTipTask(FullImageActivity activity) {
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
