package cn.callalin.bitauto;

import cn.callalin.android.wuhan.api.ApiResponse;
import cn.callalin.android.wuhan.api.MainThreadCallback;
import cn.callalin.bitauto.data.GroupedCarTypeListResultEntity;

/**
 * Both error paths run the base handling first, then show the retry view. Success passes the
 * result to showCarTypes.
 */
class CarSerialCallback extends MainThreadCallback<GroupedCarTypeListResultEntity> {

    final BaseCarSerialActivity owner;

    CarSerialCallback(BaseCarSerialActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        owner.showRetry();
    }

    @Override
    public void onSuccess(ApiResponse response, GroupedCarTypeListResultEntity result) {
        owner.showCarTypes(result);
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        owner.showRetry();
    }
}
