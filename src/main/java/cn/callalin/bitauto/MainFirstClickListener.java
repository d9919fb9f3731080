/*
 * Forwards a click on its view to the main activity's ibtnClose method.
 */
package cn.callalin.bitauto;

import android.view.View;

class MainFirstClickListener implements View.OnClickListener {
    final BitAutoMainActivity_ activity;

    MainFirstClickListener(BitAutoMainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ibtnClose();
    }
}
