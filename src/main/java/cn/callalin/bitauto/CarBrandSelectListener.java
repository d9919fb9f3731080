/*
 * Applies a brand picked in the brand and series dialog to the shared request parameters of
 * CutPriceFragment, updates the filter label, and reloads the first page of results.
 */
package cn.callalin.bitauto;

import cn.callalin.bitauto.data.BrandEntity;
import cn.callalin.bitauto.rightselectcar.BrandSelectListener;
import cn.callalin.bitauto.util.PriceFormatter;

class CarBrandSelectListener implements BrandSelectListener {
    final CutPriceFragment _fragment;

    @Override
    public void onBrandSelected(BrandEntity brandEntity) {
        // A brand id of 0 clears the brand filter: the label goes back to the default text and
        // both serialId and bsId are dropped.
        if (brandEntity.getBsID() == 0)  {
            _fragment.serialText.setText("品牌");
            _fragment.params.remove("serialId");
            _fragment.params.remove("bsId");
        } else {
            _fragment.serialText.setText(brandEntity.getBsName());
            // Picking a real brand removes an earlier serialId, so only the new brand is in the
            // request.
            _fragment.params.remove("serialId");
            // The id is sent as its decimal string, so an id of 42 becomes "42".
            _fragment.params.put("bsId", (new StringBuilder()).append("").append(brandEntity.getBsID()).toString());
        }
        
        PriceFormatter.showFirstOnly(_fragment.loadingLayout, _fragment.networkErrorLayout, _fragment.noDataLayout);
        _fragment.loadFirstPage();
    }

    CarBrandSelectListener(CutPriceFragment root) {
        super();
        _fragment = root;
    }
}
