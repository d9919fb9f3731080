/*
 * Opens the board choice dialog from a home page tab control, but only when
 * CommunityUtils.checkLoggedIn() returns true; otherwise the tap ends there.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import cn.callalin.android.community.util.CommunityUtils;

class HomePageTabClickListener implements View.OnClickListener {
    private final HomePageActivity activity;

    HomePageTabClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CommunityUtils.checkLoggedIn()) {
            activity.showBoardChoiceDialog();
        }
    }
}
