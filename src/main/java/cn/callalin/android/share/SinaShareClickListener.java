/*
 * Click handler for the Sina option of a share dialog. It starts ShareManager.share with
 * ShareType.Sina and the stored event name, raw data map and listener, then closes the dialog.
 */
package cn.callalin.android.share;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.share.data.ShareType;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.Map;

class SinaShareClickListener implements View.OnClickListener {
    final  ShareManager manager;
    final  String eventName;
    final  Map htmlData;
    final  PlatformActionListener listener;
    final  Dialog dialog;

    SinaShareClickListener(ShareManager manager,
                                  String eventName,
                                  Map htmlData,
                                  PlatformActionListener listener,
                                  Dialog dialog) {
        this.manager = manager;
        this.eventName = eventName;
        this.htmlData = htmlData;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The share call returns before dismiss runs, so the dialog stays open while that call is
        // in progress.
        manager.share(eventName, ShareType.Sina, htmlData, listener);
        dialog.dismiss();
    }
}
