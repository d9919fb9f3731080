/*
 * Switches the series list to a tapped tab: it stores the tab index in the fragment's loadState
 * and fetches the series list again.
 */
package cn.callalin.bitauto.rightselectcar;

import cn.callalin.android.wuhan.widget.OnTabButtonClickListener;

class TabClickListener implements OnTabButtonClickListener {

    final SerialListFragment serialFragment;

    TabClickListener(SerialListFragment fragment) {
        this.serialFragment = fragment;
    }

    @Override
    public void onTabButtonClick(int index, String text) {
        // Set before fetching, so onDataReceived sees the new tab when deciding whether to fall
        // back.
        serialFragment.loadState = index;
        serialFragment.fetchSerialList();
    }
}
