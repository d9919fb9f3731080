package cn.callalin.android.wuhan.widget.viewpagerindicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of TabFragments, titled by their tab titles.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<TabFragment> fragments = new ArrayList<TabFragment>();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<TabFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public List<TabFragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTabTitle();
    }
}
