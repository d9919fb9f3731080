/*
 * Runs an action on the next animation frame on API 16 and up, else after 16 ms, about one frame
 * at 60 Hz.
 */
package cn.callalin.android.jiaxiao.view;

import android.os.Build;
import android.view.View;

public class ViewPostCompat {
    public static void postCompat(final View view, final Runnable action) {
        final int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT > 15) {
            AnimationCompat.postOnAnimation(view, action);
        } else {
            view.postDelayed(action, 16L);
        }
    }
}
