/*
 * Applies a price option chosen in the price dialog to the fragment's params and label, then
 * reloads the first page.
 */
package cn.callalin.bitauto;

import cn.callalin.bitauto.model.ContactInfo;
import cn.callalin.bitauto.util.PriceFormatter;
import cn.callalin.bitauto.view.OptionSelectListener;

class PriceSelectListener implements OptionSelectListener {
    final CutPriceFragment _fragment;

    PriceSelectListener(CutPriceFragment root) {
        _fragment = root;
    }

    @Override
    public void onItemSelected(int position, ContactInfo contactinfo) {
        // The option's getPhone value is the lower bound and its getEmail value the upper bound;
        // "0" removes that bound, so an option of "0" and "20" sends only max=20.
        if (!"0".equals(contactinfo.getPhone())) {
            _fragment.params.put("min", contactinfo.getPhone());
        } else {
            _fragment.params.remove("min");
        }

        if (!"0".equals(contactinfo.getEmail())) {
            _fragment.params.put("max", contactinfo.getEmail());
        } else {
            _fragment.params.remove("max");
        }

        // Only when both bounds are "0" does the label go back to the default text; otherwise it
        // shows the option's getCode value.
        if ("0".equals(contactinfo.getPhone())
                && "0".equals(contactinfo.getEmail())) {
            _fragment.priceText.setText("价格");
        } else {
            _fragment.priceText.setText(contactinfo.getCode());
        }
        
        PriceFormatter.showFirstOnly(_fragment.loadingLayout,
                _fragment.networkErrorLayout, _fragment.noDataLayout);
        _fragment.loadFirstPage();
    }
}
