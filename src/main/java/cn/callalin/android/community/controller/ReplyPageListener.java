/*
 * Callbacks the reply controller's helpers invoke on the page, such as setting the page number,
 * reporting like and favorite state for a topic id, and signalling data changes or clears.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.controller.ReplyTopicController.Direction;
import cn.callalin.android.community.controller.ReplyTopicController.FontSize;

public interface ReplyPageListener {
	void setPageNumber(int pageNumber);
	void setDirection(Direction direction);
	void setFontSize(FontSize fontSize);
	void setZanState(long topicId, boolean isLiked);
	void setFavoriteState(long topicId, boolean isFavorite);
	
	void onDataLoaded();
	void onDataChanged();
	void onDataCleared();
}
