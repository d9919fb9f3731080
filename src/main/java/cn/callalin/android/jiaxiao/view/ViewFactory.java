/*
 * Supplies new child views; ViewSwitcher.setFactory calls it twice.
 */
package cn.callalin.android.jiaxiao.view;

import android.view.View;

public interface ViewFactory {
    View createView();
}
