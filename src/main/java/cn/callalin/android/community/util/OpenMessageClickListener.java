/*
 * Click listener, attached by ApiErrorTask when fromDraft is set, that opens MessageActivity from
 * AppConfig.currentActivity with the extra item set to 3 and then hides the clicked view.
 */
package cn.callalin.android.community.util;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.activity.MessageActivity;
import cn.callalin.android.core.config.AppConfig;

class OpenMessageClickListener implements View.OnClickListener {

    final ApiErrorTask errorTask;

    OpenMessageClickListener(ApiErrorTask errorTask1) {
        this.errorTask = errorTask1;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(AppConfig.currentActivity, MessageActivity.class);
        intent.putExtra("item", 3);
        AppConfig.currentActivity.startActivity(intent);
        view.setVisibility(View.GONE);
    }
}
