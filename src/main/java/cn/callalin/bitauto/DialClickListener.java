/*
 * Forwards a click to DialActivity.submit, which validates the form and then asks for
 * confirmation.
 */
package cn.callalin.bitauto;

import android.view.View;

class DialClickListener implements View.OnClickListener {
    final DialActivity owner;
    DialClickListener(DialActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.submit();
    }
}
