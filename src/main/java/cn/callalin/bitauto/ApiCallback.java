/*
 * Turns the outcome of a submit request into a message string and a success flag for
 * owner.onSubmitResult, so the activity gets one result call per request.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.api.SimpleMainThreadCallback;

class ApiCallback extends SimpleMainThreadCallback {
    final RealPriceActivity owner;

    ApiCallback(RealPriceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        String content = owner.getResources().getString(R.string.ti_shi_content);
        owner.onSubmitResult(content, true);
    }

    /**
     * The error code and server message are not shown to the user; every failure gets the same
     * fixed text from resources.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        String content = owner.getResources().getString(R.string.xun_jia_shi_bai);
        owner.onSubmitResult(content, false);
    }

    @Override
    public void onError(String errorMessage) {
        owner.onSubmitResult(owner.getResources().getString(R.string.net_error), false);
    }
}
