/*
 * Handles a tap on a hot-brand grid cell: records a statistics event and a click log for the
 * brand, then hands the tapped brand to the owner's selection listener.
 */
package cn.callalin.bitauto.adapter;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.bitauto.data.BrandEntity;
import cn.callalin.bitauto.util.ClickLogger;

class BrandItemClickListener implements AdapterView.OnItemClickListener {

    final CarTypeIndexAdapter owner;
    final BrandGridAdapter adapter;

    BrandItemClickListener(CarTypeIndexAdapter owner, BrandGridAdapter brandGridAdapter) {
        this.owner = owner;
        this.adapter = brandGridAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        StatHelper.trackEvent(owner.context, "bitautoClick", "车型库点击热门品牌");

        // The position indexes the grid adapter this listener was built with, not the outer list.
        BrandEntity brandEntity = adapter.getItem(i);

        ClickLogger.logMasterClick(brandEntity.getBsID());
        // The owner's brandSelectListener is dereferenced without a check, so it must be set
        // before any cell can be tapped.
        owner.brandSelectListener.onBrandSelected(brandEntity);
    }

}
