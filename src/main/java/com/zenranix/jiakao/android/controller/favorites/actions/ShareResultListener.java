/*
 * Result callback for shares from the strengthen list: it shows a toast on cancel and another on
 * completion, and does nothing on error.
 */
package com.zenranix.jiakao.android.controller.favorites.actions;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener {
    final StrengthenListController owner;

    ShareResultListener(StrengthenListController controller) {
        owner = controller;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        JiaKaoMiscUtils.showToast(owner.list, "分享取消！");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The platform, action code and result map are not read; only which callback fires decides
        // the toast.
        JiaKaoMiscUtils.showToast(owner.list, "分享成功！");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }
}
