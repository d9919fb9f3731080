/*
 * Runs an action on a view's next animation frame through View.postOnAnimation, which needs API
 * 16.
 */
package cn.callalin.android.jiaxiao.view;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class AnimationCompat {
    public static void postOnAnimation(final View view, final Runnable action) {
        view.postOnAnimation(action);
    }
}
