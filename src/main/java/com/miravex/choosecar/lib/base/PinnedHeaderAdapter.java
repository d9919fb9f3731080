/*
 * Abstract list adapter that decides from section data whether a pinned header is gone, visible or
 * pushed up. getPinnedHeaderState relies on getCount, getSections and both section lookups, so
 * subclasses must supply them. The base getCount returns 0, which keeps the header gone.
 */
package com.miravex.choosecar.lib.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

public abstract class PinnedHeaderAdapter extends BaseAdapter implements
        AbsListView.OnScrollListener, SectionIndexer {
    public static final int PINNED_HEADER_GONE = 0;
    public static final int PINNED_HEADER_VISIBLE = 1;
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public abstract void configurePinnedHeader(View header, int position,
                                               int alpha);

    public abstract int getSectionForPosition(int position);

    public abstract int getPositionForSection(int section);

    /**
     * Works on the row just before position. For example, with section 2 starting at row 10 and
     * section 3 at row 15, position 15 gives row 14 in section 2 and a next start of 15; since 14
     * == 15 - 1, it returns PINNED_HEADER_PUSHED_UP.
     */
    public int getPinnedHeaderState(int position) {
        int realPosition = position - 1;
        if (realPosition < 0 || getCount() == 0) {
            return PINNED_HEADER_GONE;
        }

        int section = getSectionForPosition(realPosition);
        Object test = getSections()[section];
        // An empty section label means no header for this row.
        if (test.equals("")) {
            return PINNED_HEADER_GONE;
        }

        // For the last section, getPositionForSection must accept section + 1 and may return -1,
        // which means no following section.
        int nextSectionPosition = getPositionForSection(section + 1);

        if (nextSectionPosition != -1
                && realPosition == nextSectionPosition - 1) {
            return PINNED_HEADER_PUSHED_UP;
        }

        return PINNED_HEADER_VISIBLE;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

}
