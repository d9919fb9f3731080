/*
 * Drives the ad shown over a CommonList screen. The first state change makes the window full
 * screen, shows the ad through the given AdUtils and marks the list. A confirm or cancel drops
 * full screen, shows the main panel again and calls destoryAdView(false).
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.view.WindowManager;

import cn.callalin.android.core.utils.AdListener;
import cn.callalin.android.core.utils.AdUtils;

import com.xue.xi.jkbt.R;

class AdLoadListener implements AdListener {
    final AdUtils utils;
    final CommonList list;

    AdLoadListener(CommonList list, AdUtils utils) {
        this.list = list;
        this.utils = utils;
    }

    @Override
    public void onStateChanged(boolean b, long delayTime) {
        // adLoaded makes only the first state change show the ad; later calls do nothing.
        if (!list.adLoaded) {
            list.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            utils.show(b, delayTime);
            list.adLoaded = true;
        }
    }

    @Override
    public void onConfirm() {
        list.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        list.findViewById(R.id.base_layout_main_panel).setVisibility(View.VISIBLE);
        utils.destoryAdView(false);
    }

    @Override
    public void onCancel() {
        // Unlike onConfirm, cancel restores the layout only after the ad was shown, since before
        // that the window was never made full screen here.
        if (list.adLoaded) {
            list.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            list.findViewById(R.id.base_layout_main_panel).setVisibility(View.VISIBLE);
            utils.destoryAdView(false);
        }
    }
}
