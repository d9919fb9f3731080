/*
 * Keeps MainMarkList in step with the pager. On each page selection it updates the title when
 * changeTitle is set, then the shared currentIndex and the position label, and then asks nearby
 * MarkItemViews to load their content.
 */
package com.zenranix.jiakao.android;

import android.support.v4.view.ViewPager;

import com.zenranix.jiakao.android.ui.MarkItemView;

class MarkListPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainMarkList markListActivity;

    MarkListPageChangeListener(MainMarkList markListActivity) {
        this.markListActivity = markListActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (this.markListActivity.changeTitle) {
            this.markListActivity.setTopTitle(((MarkItemView) this.markListActivity.pageViews.get(position)).getMarkData().title);
        }
        this.markListActivity.currentIndex = position;
        // The label is one-based, so position 2 of 8 pages reads 3/8.
        this.markListActivity.labelView.setText((position + 1) + "/" + this.markListActivity.pageViews.size());
        // Position 0 loads nothing here. A middle position loads itself and both neighbours, so
        // position 3 of 8 loads 2, 3 and 4, but only when there are more than two pages.
        if (position == 0) {
            return;
        } else if (position == this.markListActivity.pageViews.size() - 1) {
            ((MarkItemView) this.markListActivity.pageViews.get(this.markListActivity.pageViews.size() - 1)).loadContent();
            // On the last page, that page and the one before it load; with a single page only that
            // page loads.
            if (this.markListActivity.pageViews.size() > 1) {
                ((MarkItemView) this.markListActivity.pageViews.get(this.markListActivity.pageViews.size() - 2)).loadContent();
                return;
            }
            return;
        } else if (this.markListActivity.pageViews.size() > 2) {
            ((MarkItemView) this.markListActivity.pageViews.get(position)).loadContent();
            ((MarkItemView) this.markListActivity.pageViews.get(position - 1)).loadContent();
            ((MarkItemView) this.markListActivity.pageViews.get(position + 1)).loadContent();
            return;
        } else {
            return;
        }
    }
}
