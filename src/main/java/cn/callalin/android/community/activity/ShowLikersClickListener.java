/*
 * Click handler that opens the topic's zan list through TopicActivity.openZanList and then logs a
 * stat label.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class ShowLikersClickListener implements View.OnClickListener {

    final TopicActivity activity;

    ShowLikersClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openZanList();
        activity.logStat("帖子详情页帖子中查看赞过的人");
    }
}
