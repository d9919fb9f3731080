/*
 * Closes the board choice dialog when its cancel button is clicked, logging a statistics event
 * against the dialog's context first.
 */
package cn.callalin.android.community.view;

import android.view.View;

import cn.callalin.android.core.utils.StatHelper;

/**
 * 取消按钮点击事件
 * 关闭选择板块对话框
 */
class CancelClickListener implements View.OnClickListener {

    final BoardChoiceDialog dialog;

    CancelClickListener(BoardChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StatHelper.trackEvent(dialog.context, "community3", "社区首页快捷发帖选择发帖论坛关闭按钮");
        dialog.dismiss();
    }
}
