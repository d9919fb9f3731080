/*
 * Pager adapter over a fixed list of views. Each page's key object is its own view, so
 * isViewFromObject is a plain identity check and destroyItem removes the view at that index.
 */
package com.zenranix.jiakao.android.controller;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

class PagerViewAdapter extends PagerAdapter {
    final MainController controller;
    private ArrayList<View> views;

    public PagerViewAdapter(MainController mainController, ArrayList<View> views) {
        this.controller = mainController;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (views == null) {
            this.views = new ArrayList();
        } else {
            this.views = views;
        }

    }

    @Override
    public Object instantiateItem(ViewGroup view, int i) {
        // -1 for both sizes is MATCH_PARENT, so each page fills the pager.
        view.addView(this.views.get(i), new android.view.ViewGroup.LayoutParams(-1, -1));
        return this.views.get(i);
    }

    @Override
    public void destroyItem(ViewGroup view, int i, Object object) {
        view.removeView(this.views.get(i));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }
}
