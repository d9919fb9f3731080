/*
 * Handles the share panel's general share button on the strengthen list. With a network it opens
 * the share dialog with the controller's user parameters and queues removal of the panel; without
 * one it only shows a toast and leaves the panel in place.
 */
package com.zenranix.jiakao.android.controller.favorites.actions;

import android.view.View;
import android.widget.RelativeLayout;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.ShareManager;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class OtherShareListener implements View.OnClickListener {
    final StrengthenListController owner;
    final RelativeLayout layout;
    final View view;

    OtherShareListener(StrengthenListController controller, RelativeLayout layout1, View view1) {
        owner = controller;
        layout = layout1;
        view = view1;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isNetworkAvailable()) {
            ShareManager.getInstance().showShareDialog("qianghualianxi", owner.buildShareParams(), null);
            // Removal is posted through the controller rather than done here, so the panel leaves
            // the layout later, together with the settings change in RemoveShareViewTask.
            owner.scheduleRemoveView(layout, view);
        } else {
            JiaKaoMiscUtils.showToast(owner.list, "请连接网络进行分享！");
        }
    }
}
