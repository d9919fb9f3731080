/*
 * A step of the screenshot fade that sets the overlay's background to one ARGB color computed by
 * ScreenshotFadeThread.
 */
package cn.callalin.android.core.activity;

class FadeColorRunnable implements Runnable {
    FadeColorRunnable(ScreenshotFadeThread owner, int color) {
        this.owner = owner;
        this.color = color;
    }

    final ScreenshotFadeThread owner;
    final int color;

    @Override
    public void run() {
        owner.task.overlay.setBackgroundColor(color);
    }
}
