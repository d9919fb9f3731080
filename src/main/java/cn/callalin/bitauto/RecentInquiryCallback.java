/*
 * Receives the recent-inquiry list and hands it to showRecentInquiries, which shows the inquiry
 * area and starts rotation. Both failure paths return without calling the base handler or touching
 * the fragment, so a failed fetch leaves the area as it was.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.api.MainThreadCallback;
import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.bitauto.data.RecentInquiryEntity;

import java.util.List;

class RecentInquiryCallback extends MainThreadCallback<List<RecentInquiryEntity>> {
    final CutPriceFragment _fragment;

    @Override
    public void onFailure(int errorType, String responseMessage) {
        return;
    }

    @Override
    public void onPagedSuccess(Paging response,
            List<RecentInquiryEntity> result) {
        _fragment.showRecentInquiries(response, result);
        return;
    }

    @Override
    public void onError(String errorMessage) {
        return;
    }

    RecentInquiryCallback(CutPriceFragment root) {
        super();
        _fragment = root;
    }
}
