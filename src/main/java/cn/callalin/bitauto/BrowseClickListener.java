/*
 * Click handler for the image detail screen that calls openOriginalImage on the held activity.
 */
package cn.callalin.bitauto;

import android.view.View;

class BrowseClickListener implements View.OnClickListener {

    final CarImageDetailActivity_ activity;

    BrowseClickListener(CarImageDetailActivity_ activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.openOriginalImage();
    }

}
