/*
 * Reports a coach submission with a toast. Network failures and errors leave the form open.
 */
package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.jiaxiao.api.TextCallback;

class SubmitCoachCallback implements TextCallback {
    final SubmitCoachActivity activity;

    SubmitCoachCallback(SubmitCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoNetwork() {
        activity.showToast("网络不给力");
    }

    @Override
    public void onSuccess(String data) {
        // Any success payload counts as success here. The activity closes regardless of the
        // response text.
        activity.showToast("提交成功");
        activity.finish();
    }

    @Override
    public void onError(String error) {
        activity.showToast(error);
    }
}
