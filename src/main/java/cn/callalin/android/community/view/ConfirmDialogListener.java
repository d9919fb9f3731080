/*
 * Callback for the two ConfirmDialog buttons; each method receives the dialog that was clicked.
 */
package cn.callalin.android.community.view;

import android.app.Dialog;

public interface ConfirmDialogListener {
    void onLeftClick(Dialog dialog);

    void onRightClick(Dialog dialog);
}
