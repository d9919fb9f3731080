/*
 * Click handler for the WeChat Moments button. It passes the stored event id, params and listener
 * to ShareManager.share as ShareType.WeiXinMoment, then dismisses the dialog.
 */
package cn.callalin.android.share;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.share.data.ShareType;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.Map;

class WeiXinMomentClickListener implements View.OnClickListener {

    final ShareManager manager;
    final String id;
    final Map params;
    final PlatformActionListener listener;
    final Dialog dialog;

    WeiXinMomentClickListener(ShareManager manager, String id, Map params, PlatformActionListener listener, Dialog dialog) {
        this.manager = manager;
        this.id = id;
        this.params = params;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        manager.share(id, ShareType.WeiXinMoment, params, listener);
        // Dismissal follows every click, including when share only showed a toast and sent
        // nothing.
        dialog.dismiss();
    }
}
