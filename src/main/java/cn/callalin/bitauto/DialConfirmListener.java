/*
 * Runs when the dial confirmation is accepted: it records a stat event, dials the dealer's tel400
 * number, then hands the orders built in submit to the background submitOrders. owner.dealer must
 * be non-null.
 */
package cn.callalin.bitauto;

import android.content.DialogInterface;

import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;

import java.util.List;

class DialConfirmListener implements DialogInterface.OnClickListener {
    final DialActivity owner;
    final List orders;
    DialConfirmListener(DialActivity owner, List orders) {
        this.owner = owner;
        this.orders = orders;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        StatHelper.trackEvent(owner, "bitautoClick", "拔打电话");
        StringUtils.dialPhone(owner, owner.dealer.getTel400());
        owner.submitOrders(orders);
    }
}
