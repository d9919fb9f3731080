/*
 * Tracks page swipes in Practice. onPageSelected shows a toast for the direction or for an
 * automatic jump, then records the new currentIndex and marks a change. Once scrolling settles to
 * idle (state 0), the previous panel is rewound and stopped, the panel for the new page is found
 * and the page is refreshed.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.utils.AppUtils;

class PraticePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final Practice practice;
    boolean pageChanged;

    PraticePageChangeListener(Practice practice) {
        this.practice = practice;
        this.pageChanged = false;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // jumpedToIndex is consumed here, so only the first selection after a programmatic jump is
        // reported as automatic.
        if (this.practice.jumpedToIndex) {
            this.practice.jumpedToIndex = false;
            AppUtils.showToast(this.practice, "自动切换下一题");
        } else if (this.practice.currentIndex > position) {
            AppUtils.showToast(this.practice, "手动滑到上一题");
        } else if (this.practice.currentIndex < position) {
            AppUtils.showToast(this.practice, "手动滑到下一题");
        }
        this.practice.currentIndex = position;
        this.pageChanged = true;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (this.pageChanged && state == 0) {
            if (this.practice.currentPanel != null) {
                this.practice.currentPanel.seekTo(0L);
                this.practice.currentPanel.stop();
            }
            this.practice.currentPanel = this.practice.findPanelForPage();
            this.practice.refreshCurrentPage();
            this.pageChanged = false;
        }
    }
}
