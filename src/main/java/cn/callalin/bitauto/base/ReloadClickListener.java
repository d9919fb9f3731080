/*
 * Retries a failed load when the error view is tapped: it resets the status views, then reloads
 * page 0 through the owning fragment.
 */
package cn.callalin.bitauto.base;

import android.view.View;

import cn.callalin.bitauto.util.PriceFormatter;

class ReloadClickListener implements View.OnClickListener {

    final BaseListFragment owner;

    ReloadClickListener(BaseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        PriceFormatter.showFirstOnly(owner.loadingLayout, owner.errorLayout, owner.emptyLayout);
        owner.reload();
    }

}
