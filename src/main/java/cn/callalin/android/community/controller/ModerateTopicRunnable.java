package cn.callalin.android.community.controller;

import cn.callalin.android.community.ViewIds;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.ui.UiHelper;

/**
 * Carries out what the moderator chose in the popup, one request each: delete the topic, set or
 * clear essence and top, mute the author for the checked period. The screen is told of each change
 * through the popup's TopicActionListener.
 */
class ModerateTopicRunnable implements Runnable {
    final JinyanManagerPopup owner;

    ModerateTopicRunnable(JinyanManagerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final TopicActionParams state = owner.state;
        final long topicId = state.getTopicId();
        try {
            if (owner.shutupChanged) {
                owner.showMessage("正在删除帖子...");
                if (owner.topicApi.deleteTopic(topicId)) {
                    AppConfig.post(new Runnable() {
                        @Override
                        public void run() {
                            owner.callback.deleteTopic(topicId);
                        }
                    });
                }
            }
            if (owner.initialState.isEssence() != state.isEssence()) {
                owner.showMessage("正在设置精华...");
                if (owner.jinyanApi.setEssence(topicId, state.isEssence())) {
                    AppConfig.post(new Runnable() {
                        @Override
                        public void run() {
                            owner.callback.setEssence(topicId, state.isEssence());
                        }
                    });
                }
            }
            if (owner.initialState.isTop() != state.isTop()) {
                owner.showMessage("正在设置置顶...");
                owner.jinyanApi.setTopTopic(topicId, state.isTop());
                AppConfig.post(new Runnable() {
                    @Override
                    public void run() {
                        owner.callback.setTop(topicId, state.isTop());
                    }
                });
            }
            int checked = owner.radioGroup.getCheckedRadioButtonId();
            if (!owner.jinyanData.isShutup() && checked > 0) {
                owner.showMessage("正在禁言...");
                if (checked == ViewIds.btn_day0) {
                    owner.jinyanApi.muteMember(state.getUserId(), 0, true);
                } else if (checked == ViewIds.btn_day1) {
                    owner.jinyanApi.muteMember(state.getUserId(), 1, false);
                } else if (checked == ViewIds.btn_day3) {
                    owner.jinyanApi.muteMember(state.getUserId(), 3, false);
                } else if (checked == ViewIds.btn_day10) {
                    owner.jinyanApi.muteMember(state.getUserId(), 10, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UiHelper.showToast("操作失败");
        } finally {
            owner.onManagerRefresh();
        }
    }
}
