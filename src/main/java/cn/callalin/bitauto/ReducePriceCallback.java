/*
 * Receives the first page of price-cut results. A success goes to showResult even for an empty
 * list, which then shows the no-data panel; a failure or error runs the base handler and then
 * showLoadError, which attaches a retry listener.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.api.MainThreadCallback;
import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.bitauto.data.CutPriceResultEntity;

import java.util.List;

class ReducePriceCallback extends MainThreadCallback<List<CutPriceResultEntity>> {
    final CutPriceFragment _fragment;

    @Override
    public void onFailure(int errorType, String responseMessage) {
        super.onFailure(errorType, responseMessage);
        _fragment.showLoadError();
    }

    @Override
    public void onPagedSuccess(Paging response,
            List<CutPriceResultEntity> result) {
        _fragment.showResult(response, result);
        return;
    }

    @Override
    public void onError(String errorMessage) {
        super.onError(errorMessage);
        _fragment.showLoadError();
    }

    ReducePriceCallback(CutPriceFragment root) {
        super();
        _fragment = root;
    }
}
