/*
 * Handles the dialog's back and close buttons. Back removes the highest layer still open, checking
 * topFragment, then historyFragment, then serialListFragment, clears that field on the dialog and
 * resets the title. Close dismisses the dialog.
 */
package cn.callalin.bitauto.rightselectcar;

import android.view.View;

import cn.callalin.bitauto.ViewIdRes;

class DialogButtonListener implements View.OnClickListener {

    final RightSelectDialog dialog;

    DialogButtonListener(RightSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIdRes.tvBack) {
            if (dialog.topFragment != null) {
                dialog.getChildFragmentManager().beginTransaction().remove(dialog.topFragment).commit();
                dialog.topFragment = null;
                // The title falls back to the history title if a history layer is still
                // underneath, and otherwise to the series title.
                dialog.setTitle(dialog.historyFragment != null ? "历史记录" : "选择车系");
            } else if (dialog.historyFragment != null) {
                dialog.getChildFragmentManager().beginTransaction().remove(dialog.historyFragment).commit();
                dialog.historyFragment = null;
                dialog.setTitle("选择品牌");
            } else if (dialog.serialListFragment != null) {
                dialog.getChildFragmentManager().beginTransaction().remove(dialog.serialListFragment).commit();
                dialog.serialListFragment = null;
                dialog.setTitle("选择品牌");
            }
            // This is checked after the removal. For example, with only a series list open, back
            // removes it, all three fields become null and the back button is hidden, since the
            // brand list underneath has nothing to return to.
            if (dialog.topFragment == null && dialog.historyFragment == null && dialog.serialListFragment == null)
                dialog.backButton.setVisibility(View.GONE);
        } else if (view.getId() == ViewIdRes.tvClose) {
            dialog.getDialog().dismiss();
        }
    }
}
