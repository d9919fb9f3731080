/*
 * Retry-row handler: shows the in-progress text at once, then runs LocateRetryTask on the executor
 * so that the blocking location request runs there.
 */
package cn.callalin.bitauto.area;

import android.view.View;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.bitauto.StringIds;

class LocateClickListener implements View.OnClickListener {
    final AreaActivity activity;

    LocateClickListener(AreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.locationText.setText(activity.getResources().getString(StringIds.zheng_zai_ding_wei_zhong_));
        Runnable runnable = new LocateRetryTask(this);
        AppConfig.execute(runnable);
    }
}
