/*
 * Turns the comment feature on or off from the switch in the more-options popup. The choice is
 * saved to settings, comment views are hidden or shown, and the popup's subtitle is updated to
 * match. A toast chosen by practice mode follows.
 */
package com.zenranix.jiakao.android;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.ui.QuestionPanel;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.xue.xi.jkbt.R;

class CommentToggleListener implements CompoundButton.OnCheckedChangeListener {
    final Practice practice;

    CommentToggleListener(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Looked up in the popup's content view, so that content must exist before the switch
        // changes.
        TextView titleTv = (TextView) practice.moreOptionsPopup.getContentView().findViewById(R.id.sub_text);
        if (!isChecked) {
            MyApplication.getInstance().getSettings().setShowComment(false);
            MyApplication.getInstance().getSettings().saveAll();

            // Turning off hides the comment view in each panel the pager currently holds, and the
            // activity's comment panel as well.
            for (QuestionPanel panel : practice.panels) {
                panel.hideCommentView();
            }
            practice.hideCommentPanel();
            titleTv.setText(R.string.practice_more_dialog_comment_tips_n);

        } else {
            MyApplication.getInstance().getSettings().setShowComment(true);
            MyApplication.getInstance().getSettings().saveAll();

            // Turning on loads comments only when the current question's explanation is showing;
            // otherwise nothing is loaded here.
            if (practice.currentPanel.isExplainVisible()) {
                practice.currentPanel.loadComments();
                practice.showCommentPanel();
            }
            titleTv.setText(R.string.practice_more_dialog_comment_tips_s);
        }
        // Mode 7, mode 8, and modes 1, 2 and 3 each get their own toast; any other mode shows
        // none.
        if (practice.practiceMode == 7) {
            AppUtils.showToast(practice, "科目一、科目四全真模拟考试页更多评论模式开关");
        } else if (practice.practiceMode == 8) {
            AppUtils.showToast(practice, "科目一、科目四模拟考试页优先考做未题页更多评论模式开关");
        } else if (practice.practiceMode == 1 || practice.practiceMode == 3 || practice.practiceMode == 2) {
            AppUtils.showToast(practice, "科目一、科目四练习做题页更多评论模式");
        }
    }
}
