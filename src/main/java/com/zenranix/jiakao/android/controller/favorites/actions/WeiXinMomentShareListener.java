/*
 * Handles the panel's ShareType.WeiXinMoment button. With a network it shares with the
 * controller's user parameters and queues removal of the share panel; without one it only shows a
 * toast and keeps the panel.
 */
package com.zenranix.jiakao.android.controller.favorites.actions;

import android.view.View;
import android.widget.RelativeLayout;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.ShareManager;
import cn.callalin.android.share.data.ShareType;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class WeiXinMomentShareListener implements View.OnClickListener {
    final StrengthenListController owner;
    final RelativeLayout layout;
    final View view;

    WeiXinMomentShareListener(StrengthenListController controller, RelativeLayout layout1, View view1) {
        owner = controller;
        layout = layout1;
        view = view1;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isNetworkAvailable()) {
            ShareManager.getInstance().share("qianghualianxi", ShareType.WeiXinMoment, owner.buildShareParams(), null);
            // Queued right after share returns, without waiting for a share result, since no
            // listener is passed to share.
            owner.scheduleRemoveView(layout, view);
        } else {
            JiaKaoMiscUtils.showToast(owner.list, "请连接网络进行分享！");
        }
    }
}
