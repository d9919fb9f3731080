/*
 * On each scroll, compares the tips view's window position with the anchor's and animates the tips
 * in or out. The view tag serves as the current shown flag.
 */
package com.zenranix.jiakao.android.controller;

import com.zenranix.jiakao.android.ui.common.OnScrollChangedListener;

class ScrollVisibilityListener implements OnScrollChangedListener {
    private final Subject2Page owner;

    // 缓存控件的位置信息
    int[] viewLocation;
    /**
     * These buffers are reused, so each scroll event fills the same arrays instead of allocating
     * new ones.
     */
    int[] anchorLocation;

    ScrollVisibilityListener(Subject2Page subject2Page) {
        owner = subject2Page;
        viewLocation = new int[2];
        anchorLocation = new int[2];
    }

    @Override
    public void onScrollChanged(int l, int t, int oldL, int oldT) {
        if (owner.anchorView != null && owner.isVideoTipsShown()) {
            owner.videoTipsView.getLocationInWindow(viewLocation);
            owner.anchorView.getLocationInWindow(anchorLocation);

            boolean shown = false;
            Object tag = owner.videoTipsView.getTag();
            if (tag != null)
                shown = (Boolean) tag;

            // Index 1 is the y coordinate. The threshold adds the anchor's bottom to the anchor's
            // window y. The shown flag stops the same animation from repeating on every scroll
            // event.
            if (shown && viewLocation[1] < anchorLocation[1] + owner.anchorView.getBottom()) {
                //自身已显示，原点已被遮盖，需要隐藏自身
                owner.hideVideoTips();
            } else if (!shown && viewLocation[1] > anchorLocation[1] + owner.anchorView.getBottom()) {
                //自身未显示，原点已脱离遮盖，需要显示自身
                owner.showVideoTips();
            }
        }
    }
}
