package cn.callalin.android.core.annotation.inject;

import android.view.View;

/**
 * Looks up the views the Injector binds, in an activity or a fragment's view.
 */
public interface ViewFinder {
    View findView(int id);
}
