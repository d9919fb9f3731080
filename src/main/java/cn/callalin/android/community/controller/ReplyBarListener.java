/*
 * Callbacks the reply bar makes to its host after a send, a favorite change or a like change.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.entity.ZanRecordEntity;

public interface ReplyBarListener {
	void onSendFinished();
	void onFavoriteChanged(long topicId, boolean isFavorited);
	void onLikeChanged(ZanRecordEntity entity, long topicId, boolean isLiked);
}
