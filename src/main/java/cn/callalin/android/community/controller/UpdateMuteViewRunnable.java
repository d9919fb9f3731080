package cn.callalin.android.community.controller;

import android.view.View;
import android.widget.TextView;

import cn.callalin.android.community.ViewIds;

/**
 * Shows the mute part of the popup for the author's mute state: the mute periods to choose from
 * when not muted, or the remaining mute and the unmute button when muted.
 */
class UpdateMuteViewRunnable implements Runnable {
    final JinyanManagerPopup owner;

    UpdateMuteViewRunnable(JinyanManagerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        boolean muted = owner.jinyanData != null && owner.jinyanData.isShutup();
        owner.managerView.findViewById(ViewIds.panel_jinyan1).setVisibility(muted ? View.GONE : View.VISIBLE);
        owner.managerView.findViewById(ViewIds.panel_jinyan2).setVisibility(muted ? View.VISIBLE : View.GONE);
        if (muted) {
            ((TextView) owner.managerView.findViewById(ViewIds.text_jinyan_rest)).setText(owner.jinyanData.getMessage());
        }
    }
}
