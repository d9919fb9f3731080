package cn.callalin.android.wuhan.widget.viewpagerindicator;

import android.support.v4.app.Fragment;

/**
 * A page of a tabbed pager; its title is the text of its tab.
 */
public class TabFragment extends Fragment {

    private String tabTitle;

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getTabTitle() {
        return tabTitle;
    }
}
