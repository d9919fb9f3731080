/*
 * Opens the dialog where the user picks how many consecutive right answers remove a wrong
 * question. It builds a RightCountAdapter list inside the error_question_setting layout and
 * preselects the stored count. It wires RightCountItemClickListener to row taps and
 * RightCountConfirmListener to the OK button. Both keep this listener so they can reach the owning
 * controller's activity through owner.owner.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.ui.dialog.CommonDialog;
import com.zenranix.jiakao.android.ui.dialog.CommonDialogBuilder;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.xue.xi.jkbt.R;

class AutoRemoveSettingClickListener implements View.OnClickListener {
    final WrongQuestionController owner;

    AutoRemoveSettingClickListener(WrongQuestionController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showToast(owner.list, "科目一错题练习自动移除错题页设置");
        final UserSettings userSettings = MyApplication.getInstance().getSettings();
        CommonDialogBuilder builder = new CommonDialogBuilder(owner.list);
        View contentView = View.inflate(owner.list, R.layout.error_question_setting, null);
        final TextView rightCountView = (TextView) contentView.findViewById(R.id.error_question_right_count);
        ListView listView = (ListView) contentView.findViewById(R.id.error_question_list_view);
        final RightCountAdapter rightCountAdapter = new RightCountAdapter(owner.list);
        // The stored count is 1-based while adapter rows are 0-based, so a count of 3 selects row
        // 2, and a count of 0 or below is clamped to row 0. No view is passed because the rows are
        // not laid out yet; getView paints the row matching selectedIndex when it is drawn.
        rightCountAdapter.select(Math.max(userSettings.getMinLianxuRightCount() - 1, 0), null);
        listView.setAdapter(rightCountAdapter);
        listView.setOnItemClickListener(new RightCountItemClickListener(this, rightCountAdapter, rightCountView));
        View ok = contentView.findViewById(R.id.error_question_ok);
        rightCountView.setText(userSettings.getMinLianxuRightCount() + "次");
        builder.setCustomView(contentView);
        final CommonDialog dialog = builder.create();
        dialog.show();
        // The OK listener is attached after show() and receives the dialog so that it can dismiss
        // it.
        ok.setOnClickListener(new RightCountConfirmListener(this, dialog, rightCountAdapter, userSettings));
    }
}
