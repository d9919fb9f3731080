/*
 * Handles OK in the right-count dialog. It closes the dialog and turns the selected row into a
 * count. When the count changed, it resets the right-answer streak, saves the new count and
 * updates the count label on the list screen. The confirmation toast shows in either case.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.view.View;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.ui.dialog.CommonDialog;
import cn.callalin.android.core.ui.UiHelper;
import com.xue.xi.jkbt.R;

class RightCountConfirmListener implements View.OnClickListener {
    final AutoRemoveSettingClickListener owner;
    final CommonDialog commonDialog;
    final RightCountAdapter rightCountAdapter;
    final UserSettings userSettings;

    RightCountConfirmListener(AutoRemoveSettingClickListener owner, CommonDialog commonDialog, RightCountAdapter rightCountAdapter, UserSettings userSettings) {
        this.owner = owner;
        this.commonDialog = commonDialog;
        this.rightCountAdapter = rightCountAdapter;
        this.userSettings = userSettings;
    }

    @Override
    public void onClick(View v) {
        commonDialog.dismiss();
        // Converts a row index to a count, so row 0 means 1 right answer and row 4 means 5.
        int newRightCount = rightCountAdapter.getSelectedIndex() + 1;
        // An unchanged count keeps the current streaks and skips the save.
        if (newRightCount != userSettings.getMinLianxuRightCount()) {
            QuestionDao.resetRightStreak();
            userSettings.setMinLianxuRightCount(newRightCount);
            userSettings.saveAll();
            // Looked up on the owning controller's activity, two owner hops away, rather than in
            // the dialog.
            TextView view = (TextView) owner.owner.list.findViewById(R.id.error_question_right_count);
            view.setText(userSettings.getMinLianxuRightCount() + "次");
        }
        UiHelper.showToast("已设置为做对" + newRightCount + "次后移除错题");
    }
}
