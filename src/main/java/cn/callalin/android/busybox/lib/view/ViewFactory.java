/*
 * Supplies child views on demand; ViewSwitcher.setFactory calls createView twice.
 */
package cn.callalin.android.busybox.lib.view;

import android.view.View;

public interface ViewFactory {
    /**
     * Creates a {@link android.view.View}
     *
     * @return The newly created view.
     */
    View createView();
}
