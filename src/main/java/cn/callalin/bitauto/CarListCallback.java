/*
 * Receives the car list for CarSerialActivity through a main-thread callback: a successful list
 * goes to onCarsLoaded, and each failure overload first runs the base failure handling and then
 * calls showLoading on the activity.
 */
package cn.callalin.bitauto;

import cn.callalin.bitauto.api.ApiEmptyPayload;
import cn.callalin.bitauto.api.MainThreadCallback;
import cn.callalin.bitauto.data.BitAutoCarEntity;

import java.util.List;

/**
 * Both failure paths show the network error view.
 */
class CarListCallback extends MainThreadCallback<List<BitAutoCarEntity>> {

    final CarSerialActivity _fragment;

    @Override
    public void onSuccess(ApiEmptyPayload response,
            List<BitAutoCarEntity> carList) {
        _fragment.onCarsLoaded(carList);
        return;
    }

    @Override
    public void onFailure(String errorMessage) {
        // The base handler runs before the activity is touched.
        super.onFailure(errorMessage);
        _fragment.showLoading();
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        super.onFailure(errorCode, errorMessage);
        _fragment.showLoading();
    }

    CarListCallback(CarSerialActivity root) {
        super();
        _fragment = root;
    }
}
