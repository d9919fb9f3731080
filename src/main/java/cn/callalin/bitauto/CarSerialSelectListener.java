/*
 * Applies a series picked in the brand and series dialog: shows its display name, stores its id as
 * serialId in the fragment's shared parameters, and reloads the first page.
 */
package cn.callalin.bitauto;

import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.rightselectcar.SerialSelectListener;
import cn.callalin.bitauto.util.PriceFormatter;

class CarSerialSelectListener implements SerialSelectListener {
    final CutPriceFragment _fragment;

    @Override
    public void onSerialSelected(SerialEntity serialEntity) {
        _fragment.serialText.setText(serialEntity.getCsShowName());
        // bsId is left in place, so a series request also carries any brand chosen before.
        _fragment.params.put("serialId", "" + serialEntity.getCsID());
        PriceFormatter.showFirstOnly(_fragment.loadingLayout, _fragment.networkErrorLayout, _fragment.noDataLayout);
        _fragment.loadFirstPage();
    }

    CarSerialSelectListener(CutPriceFragment root) {
        super();
        _fragment = root;
    }
}
