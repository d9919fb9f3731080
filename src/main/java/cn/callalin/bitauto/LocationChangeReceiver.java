/*
 * Reloads the cut-price list when the app broadcasts a location change or a user-info change; any
 * other action is ignored.
 */
package cn.callalin.bitauto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.callalin.bitauto.area.CityManager;
import cn.callalin.bitauto.util.PriceFormatter;

class LocationChangeReceiver extends BroadcastReceiver {
    final CutPriceFragment _fragment;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A location change re-reads the selected city from CityManager, so the field, cityId and
        // the label follow it.
        if ("cn.callalin.bitauto.ACTION_LOCATION_CHANGED".equals(intent.getAction())) {
            _fragment.city = CityManager.getInstance().getSelectedCity();
            _fragment.params.put("cityId", _fragment.city.getId());
            _fragment.cityText.setText(_fragment.city.getName());
            PriceFormatter.showFirstOnly(_fragment.loadingLayout,
                    _fragment.networkErrorLayout, _fragment.noDataLayout);
            _fragment.loadFirstPage();
        } else if ("cn.callalin.bitauto.ACTION_USER_INFO_CHANGED".equals(intent
                .getAction())) {
            // A user-info change re-applies the saved price range before reloading;
            // updatePriceFilter leaves params alone when nothing is saved or matched.
            _fragment.updatePriceFilter();
            PriceFormatter.showFirstOnly(_fragment.loadingLayout,
                    _fragment.networkErrorLayout, _fragment.noDataLayout);
            _fragment.loadFirstPage();
        }

        return;
    }

    LocationChangeReceiver(CutPriceFragment root) {
        super();
        _fragment = root;
    }
}
