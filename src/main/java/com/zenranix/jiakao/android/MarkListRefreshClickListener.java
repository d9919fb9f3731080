/*
 * Button handler whose only job is to call MainMarkList.showPopup on each click.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class MarkListRefreshClickListener implements View.OnClickListener {

    final MainMarkList markListActivity;

    MarkListRefreshClickListener(MainMarkList markListActivity) {
        this.markListActivity = markListActivity;
    }

    @Override
    public void onClick(View v) {
        this.markListActivity.showPopup();
    }
}
