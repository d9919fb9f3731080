/*
 * Routes the result of the image load back to CarImageListActivity. A success passes the Paging
 * value and the image list to showImages. A failure code or an error runs the base handling, then
 * calls showRetry.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.android.wuhan.api.MainThreadCallback;
import cn.callalin.bitauto.data.CarImageEntity;

import java.util.List;

class ImageListCallback extends MainThreadCallback<List<CarImageEntity>> {

    final CarImageListActivity owner;

    ImageListCallback(CarImageListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        owner.showRetry();
    }

    @Override
    public void onPagedSuccess(Paging response, List<CarImageEntity> result) {
        owner.showImages(response, result);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        owner.showRetry();
    }
}
