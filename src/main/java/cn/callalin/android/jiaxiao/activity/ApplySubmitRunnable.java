package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.TextCallback;

/**
 * Sends the sign-up form of ApplyActivity; the activity closes once the server has taken it.
 */
class ApplySubmitRunnable implements Runnable {
    final ApplyActivity activity;
    final String name;
    final String phone;
    final String message;

    ApplySubmitRunnable(ApplyActivity activity, String name, String phone, String message) {
        this.activity = activity;
        this.name = name;
        this.phone = phone;
        this.message = message;
    }

    @Override
    public void run() {
        JiaxiaoApi.submitEnrollment(activity.jiaxiaoId, activity.coachId, name, phone, message, new TextCallback() {
            @Override
            public void onNoNetwork() {
                activity.showToast("网络不给力");
            }

            @Override
            public void onError(String error) {
                activity.showToast(error);
            }

            @Override
            public void onSuccess(String data) {
                activity.showToast("提交成功");
                AppConfig.post(new FinishRunnable(activity));
            }
        });
    }
}
