/*
 * Listener on the confirmation dialog's other button; its empty onClick places no call and saves
 * nothing.
 */
package cn.callalin.bitauto;

import android.content.DialogInterface;

class DialCancelListener implements DialogInterface.OnClickListener {
    final DialActivity owner;
    DialCancelListener(DialActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
