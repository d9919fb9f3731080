/*
 * Switches CoachActivity's viewSwitcher to the child index captured at construction, so the switch
 * can be posted and run later.
 */
package cn.callalin.android.jiaxiao.activity;

class CoachPageStateRunnable implements Runnable {
    final CoachActivity activity;
    final int state;

    CoachPageStateRunnable(CoachActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        activity.viewSwitcher.setDisplayedChild(state);
    }
}
