/*
 * Mutable per-topic values the reply bar reads: the topic id, the like and favorite flags that the
 * background tasks flip, and three activity request codes.
 */
package cn.callalin.android.community.controller;

/**
 * 用来存储TopicSendController的状态
 */
public class TopicSendState {
	/**
	 * Every value is zero or false until set; the three request codes should differ, since
	 * onActivityResult tests them in order and the first match wins.
	 */
	private long topicId;
	// 是否已经点了赞
	private boolean liked;
	// 是否已经收藏
	private boolean favorited;
	// 选择图片请求码
	private int imageRequestCode;
	// 拍照请求码
	private int captureRequestCode;
	// 修改图片的请求码
	private int selectRequestCode;

	public long getTopicId() {
		return topicId;
	}

	public void setImageRequestCode(int imageRequestCode) {
		this.imageRequestCode = imageRequestCode;
	}

	public void setTopicId(long topicId) {
		this.topicId = topicId;
	}

	public void setLiked(boolean liked) {
		this.liked = liked;
	}

	public void setCaptureRequestCode(int captureRequestCode) {
		this.captureRequestCode = captureRequestCode;
	}

	public void setFavorited(boolean favorited) {
		this.favorited = favorited;
	}

	public boolean isLiked() {
		return liked;
	}

	public void setSelectRequestCode(int selectRequestCode) {
		this.selectRequestCode = selectRequestCode;
	}

	public boolean isFavorited() {
		return favorited;
	}

	public int getImageRequestCode() {
		return imageRequestCode;
	}

	public int getCaptureRequestCode() {
		return captureRequestCode;
	}

	public int getSelectRequestCode() {
		return selectRequestCode;
	}
}
