/*
 * On each click, builds and shows a new confirm dialog with a confirm and a cancel button. The
 * dialog's message is the tag given to setupClearButton, and the stored callback is set as its
 * listener.
 */
package com.zenranix.jiakao.android.controller.list;

import android.app.Dialog;
import android.view.View;

import com.zenranix.jiakao.android.ui.dialog.CommonDialogBuilder;
import com.zenranix.jiakao.android.ui.dialog.DialogCallback;

class ClearButtonListener implements View.OnClickListener {
    final BaseListController owner;
    final String tag;
    final DialogCallback callback;

    ClearButtonListener(BaseListController controller, String message, DialogCallback dialogCallback) {
        owner = controller;
        tag = message;
        callback = dialogCallback;
    }

    @Override
    public void onClick(View v) {
        CommonDialogBuilder builder = new CommonDialogBuilder(owner.list);
        builder.setPositiveText("全部清空");
        builder.setNegativeText("取消");
        builder.setMessage(tag);
        builder.setListener(callback);
        Dialog dialog = builder.create();
        dialog.show();
    }
}
