/*
 * Applies topic action results to TopicActivity: deletion goes to the topic loader, while essence
 * and top flag changes update the local topic data and are broadcast with the topic id and new
 * value.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;

import cn.callalin.android.community.controller.TopicActionListener;

class TopicFlagChangeListener implements TopicActionListener {
    final TopicActivity activity;

    TopicFlagChangeListener(TopicActivity activity){
        this.activity = activity;
    }

    @Override
    public void deleteTopic(long topicId) {
        activity.topicLoader.onDeleteSuccess(topicId);
    }

    @Override
    public void setEssence(long topicId, boolean value) {
        activity.topicData.setJinghua(value);
        // The essence broadcast carries topicId and the flag under jinghua; setTop does the same
        // with zhiding.
        Intent intent = new Intent("action_change_jinghua");
        intent.putExtra("topicId", topicId);
        intent.putExtra("jinghua", value);
        activity.sendBroadcast(intent);
    }

    @Override
    public void setTop(long topicId, boolean value) {
        activity.topicData.setZhiding(value);
        Intent intent = new Intent("action_change_zhiding");
        intent.putExtra("topicId", topicId);
        intent.putExtra("zhiding", value);
        activity.sendBroadcast(intent);
    }
}
