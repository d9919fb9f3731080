/*
 * Likes or unlikes one topic through the controller's secondaryApi. Only when the API returns a
 * record does it update the item's count, zanable flag and zan list, and save or remove the cached
 * list through the controller. A null record shows a network-failure toast, and either way
 * ZanRefreshTask is posted. An exception prints, shows the same toast and posts nothing.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.JingHuaData;
import cn.callalin.android.community.db.entity.ZanRecordEntity;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.CommonUtils;

class ZanToggleTask implements Runnable {
    ZanToggleTask(JinghuaListController owner, long topicId, boolean zan) {
        this.owner = owner;
        this.topicId = topicId;
        this.zan = zan;
    }

    final JinghuaListController owner;

    final long topicId;

    final boolean zan;

    @Override
    public void run() {
        try {
            JingHuaData jingHuaData = owner.findTopic(topicId);
            ZanRecordEntity zanRecordEntity;
            if (zan) {
                //点赞
                zanRecordEntity = owner.secondaryApi.addZan(jingHuaData.getTopicId());
                if (zanRecordEntity != null) {
                    jingHuaData.setZanCount(jingHuaData.getZanCount() + 1);
                    // zanable is flipped from its current value rather than set from zan.
                    jingHuaData.setZanable(!jingHuaData.isZanable());
                    jingHuaData.getZanList().add(zanRecordEntity);

                    owner.saveZanList(jingHuaData);
                } else {
                    CommonUtils.showToast("网络连接失败！");
                }
            } else {
                //取消赞
                zanRecordEntity = owner.secondaryApi.removeZan(jingHuaData.getTopicId());
                if (zanRecordEntity != null) {
                    // The count floors at 0: an unlike on 0 likes leaves 0.
                    jingHuaData.setZanCount(Math.max(jingHuaData.getZanCount() - 1, 0));
                    jingHuaData.setZanable(!jingHuaData.isZanable());
                    // List.remove matches by equals against the record the API returned.
                    jingHuaData.getZanList().remove(zanRecordEntity);

                    owner.removeZanList(jingHuaData);
                } else {
                    CommonUtils.showToast("网络连接失败！");
                }
            }
            AppConfig.post(new ZanRefreshTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast("网络连接失败！");
        }
    }
}
