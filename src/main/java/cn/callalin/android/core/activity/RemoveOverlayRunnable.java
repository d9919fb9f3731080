/*
 * The last step of the screenshot fade, which detaches the overlay from the window manager.
 */
package cn.callalin.android.core.activity;

class RemoveOverlayRunnable implements Runnable {
    RemoveOverlayRunnable(ScreenshotFadeThread owner) {
        this.owner = owner;
    }

    final ScreenshotFadeThread owner;

    @Override
    public void run() {
        try {
            // Any exception, such as the overlay no longer being attached, is printed and ignored.
            owner.task.windowManager.removeViewImmediate(owner.task.overlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
