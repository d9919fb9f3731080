/*
 * Toggles the user's like on a topic: when the topic is likeable it calls addZan on
 * activity.topicApi, otherwise removeZan. On success it updates the in-memory count, flag and like
 * list, then writes the list through both TopicDao and JingHuaDao. It then posts
 * ZanRefreshRunnable to redraw and clear commentFetching.
 */
package cn.callalin.android.community.activity;

import cn.callalin.android.community.db.JingHuaDao;
import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.entity.ZanRecordEntity;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

class ZanToggleRunnable implements Runnable{
    final TopicActivity activity;

    ZanToggleRunnable(TopicActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        try {
            if (activity.topicData.isZanable()) {
                ZanRecordEntity zanRecordEntity = activity.topicApi.addZan(activity.topicData.getTopicId());
                if (zanRecordEntity != null) {
                    // Count, flag and list change only after the server returns a record, so a
                    // null result leaves them as they were.
                    activity.topicData.setZanCount(activity.topicData.getZanCount() + 1);
                    activity.topicData.setZanable(!activity.topicData.isZanable());
                    activity.topicData.getZanList().add(0, zanRecordEntity);
                    TopicDao.getInstance().addZan(activity.topicData.getTopicId(), activity.topicData.getZanList());
                    JingHuaDao.getInstance().addZan(activity.topicData.getTopicId(), activity.topicData.getZanList());
                } else {
                    StringUtils.showToast("网络连接失败！");
                }
            } else {
                ZanRecordEntity deleteObj = activity.topicApi.removeZan(activity.topicData.getTopicId());
                if (deleteObj != null) {
                    // Math.max keeps the count from going negative; e.g. a count of 0 stays 0.
                    activity.topicData.setZanCount(Math.max(activity.topicData.getZanCount() - 1, 0));
                    activity.topicData.setZanable(!activity.topicData.isZanable());
                    // remove finds the entry through the returned record's equals; if nothing
                    // matches, the list stays the same.
                    activity.topicData.getZanList().remove(deleteObj);
                    TopicDao.getInstance().removeZan(activity.topicData.getTopicId(), activity.topicData.getZanList());
                    JingHuaDao.getInstance().removeZan(activity.topicData.getTopicId(), activity.topicData.getZanList());
                } else {
                    StringUtils.showToast("网络连接失败！");
                }
            }
            // The refresh is posted after both a successful call and a null API result.
            AppConfig.post(new ZanRefreshRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            StringUtils.showToast("网络连接失败！");
            // No refresh is posted on an exception, so commentFetching is cleared here directly.
            activity.commentFetching = false;
        }
    }
}
