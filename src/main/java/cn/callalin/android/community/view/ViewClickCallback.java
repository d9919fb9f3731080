/*
 * Callback that receives the view that was clicked.
 */
package cn.callalin.android.community.view;

import android.view.View;

public interface ViewClickCallback {
    void onClick(View view);
}
