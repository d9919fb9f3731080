/*
 * Reports the result of an auth request started by AuthSubmitRunnable as toasts on that runnable's
 * activity. A network failure or an error string is always shown.
 */
package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.jiaxiao.api.TextCallback;

class AuthSubmitCallback implements TextCallback {
    final AuthSubmitRunnable self;

    AuthSubmitCallback(AuthSubmitRunnable self) {
        this.self = self;
    }

    @Override
    public void onNoNetwork() {
        self.activity.showToast("网络不给力");
    }

    @Override
    public void onSuccess(String data) {
        // Only a response of exactly "true" shows the confirmation. Any other success payload,
        // including null, shows nothing.
        if ("true".equals(data))
            self.activity.showToast("提交成功，请耐心等待工作人员与您联系");
    }

    @Override
    public void onError(String error) {
        self.activity.showToast(error);
    }
}
