/*
 * Routes the result of the car list load back to BaseCarSerialActivity. A success hands the
 * grouped result to showCarTypes. A failure code or an error first runs the base handling, then
 * calls showRetry; the Paging value is not used.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.android.wuhan.api.MainThreadCallback;
import cn.callalin.bitauto.data.GroupedCarTypeListResultEntity;

class CarSerialCallback extends MainThreadCallback<GroupedCarTypeListResultEntity> {

    final BaseCarSerialActivity owner;

    CarSerialCallback(BaseCarSerialActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        owner.showRetry();
    }

    @Override
    public void onPagedSuccess(Paging response, GroupedCarTypeListResultEntity result) {
        owner.showCarTypes(result);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        owner.showRetry();
    }
}
