/*
 * Opens the topic behind a tapped notice: it logs a statistics event, then starts TopicActivity
 * from the current activity with the notice's topic id.
 */
package cn.callalin.android.community.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.community.db.data.NoticeData;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;

/**
 * 公告单个布局 点击事件
 * 跳转至帖子详情
 */
class NoticeItemClickListener implements AdapterView.OnItemClickListener {

    final BoardHeaderView header;

    NoticeItemClickListener(BoardHeaderView boardHeaderView) {
        this.header = boardHeaderView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StatHelper.trackEvent(header.activity, "community3", "板块列表界面-点击公告");
        Intent intent = new Intent(AppConfig.currentActivity, TopicActivity.class);
        // The position indexes the header's notices list, the same list the adapter shows, so rows
        // and notices line up.
        intent.putExtra("topicId", header.notices.get(position).getTopicId());
        AppConfig.currentActivity.startActivity(intent);
    }
}
