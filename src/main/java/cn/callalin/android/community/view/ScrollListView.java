/*
 * A ListView that scrolls one pixel at a time by calling ListView's hidden trackMotionScroll
 * through reflection, keeping a running total of the pixels moved. scrollTrackBy splits a distance
 * into unit steps and stops at the first step the hidden method answers true, so getTheY tells how
 * far the list went since the last resetTrackScroll.
 */
package cn.callalin.android.community.view;

import android.content.Context;
import android.widget.ListView;

import java.lang.reflect.Method;

/**
 * 通过反射调用trackMotionScroll逐像素滚动的listview
 */
public class ScrollListView extends ListView implements ScrollTarget {

    /**
     * Looked up once and shared by every instance; the search starts at ListView and walks up its
     * superclasses until the method is found.
     */
    private static Method trackMotionMethod;
    private int scrollY;

    public ScrollListView(Context context) {
        super(context);
        setCacheColorHint(0);
    }

    /**
     * 滚动;使此listview滚动
     */
    private boolean invokeTrackMotion(int y) {
        Method method = findTrackMotionMethod();
        if (method == null) {
            return false;
        }
        try {
            // The same value is passed as both the delta and the incremental delta.
            return (Boolean) method.invoke(this, y, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static Method findTrackMotionMethod() {
        if (trackMotionMethod == null) {
            for (Class<?> clazz = ListView.class; clazz != Object.class && trackMotionMethod == null; clazz = clazz.getSuperclass()) {
                try {
                    trackMotionMethod = clazz.getDeclaredMethod(
                            "trackMotionScroll", new Class<?>[]{int.class, int.class});
                    if (trackMotionMethod != null) {
                        trackMotionMethod.setAccessible(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return trackMotionMethod;
    }

    /**
     * 滚动listview
     */
    private void scrollTrackSteps(int x, int y) {
        for (int i = 0, n = Math.abs(y); i < n; ++i) {
            // A positive y moves in -1 steps and adds 1 to scrollY per step; e.g. y = 3 runs at
            // most three steps, raising scrollY by up to 3.
            int step = y > 0 ? -1 : 1;
            if (invokeTrackMotion(step)) {
                break;
            }
            scrollY -= step;
        }
    }

    @Override
    public void resetTrackScroll() {
        scrollY = 0;
    }

    @Override
    public void scrollTrackBy(int x, int y) {
        scrollTrackSteps(x, y);
    }

    @Override
    public int getTheY() {
        return scrollY;
    }
}
