/*
 * Applies a sort choice from the type dialog: the option's name, "0" to "3" as built in
 * createTypeOptions, becomes the type parameter, its code becomes the label, and the first page is
 * reloaded.
 */
package cn.callalin.bitauto;

import cn.callalin.bitauto.model.ContactInfo;
import cn.callalin.bitauto.util.PriceFormatter;
import cn.callalin.bitauto.view.OptionSelectListener;

class PriceTypeSelectListener implements OptionSelectListener {
    final CutPriceFragment _fragment;

    PriceTypeSelectListener(CutPriceFragment root) {
        _fragment = root;
    }

    @Override
    public void onItemSelected(int position, ContactInfo contactinfo) {
        _fragment.params.put("type", contactinfo.getName());
        _fragment.typeText.setText(contactinfo.getCode());
        PriceFormatter.showFirstOnly(_fragment.loadingLayout, _fragment.networkErrorLayout, _fragment.noDataLayout);
        _fragment.loadFirstPage();
    }
}
