/*
 * Click handler that closes the ShowImageActivity image viewer when the bound view is tapped,
 * whichever view that is.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
    final ShowImageActivity activity;

    CloseClickListener(ShowImageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
