/*
 * Mutable holder for one topic's reply page state: topic id, direction, font size, like and
 * favorite flags, page number and count, and three activity request codes. It has only plain
 * getters and setters with no checks, so keeping values consistent is up to callers.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.controller.ReplyTopicController.Direction;
import cn.callalin.android.community.controller.ReplyTopicController.FontSize;

public class ReplyTopicState {
	/**
	 * Defaults to 0; the toggle UI tasks report this id to the listener, while the API calls use
	 * controller.topicId.
	 */
	private long topicId;

	public long getTopicId() {
		return topicId;
	}
	public void setTopicId(long topicId) {
		this.topicId = topicId;
	}

	/**
	 * Like and favorite flags change only after a successful API call; the request codes are plain
	 * values set by callers.
	 */
	private Direction direction;
	/**
	 * fontSize and direction are null until set.
	 */
	private FontSize fontSize;
	/**
	 * Both flags start false; the toggle tasks read them to decide whether to add or remove.
	 */
	private boolean zanned;
	private boolean favorited;
	/**
	 * Both start at 0; ReplyJumpPageListener writes a one-based page into pageCount.
	 */
	private int pageNumber;
	private int pageCount;
	/**
	 * All three codes start at 0 until set; DeleteImageClickListener starts its activity with
	 * selectRequestCode.
	 */
	private int selectRequestCode;
	private int captureRequestCode;
	private int imageRequestCode;

	public void setDirection(Direction direction) {
		this.direction = direction;
	}
	public Direction getDirection() {
		return direction;
	}
	public void setFontSize(FontSize fontSize) {
		this.fontSize = fontSize;
	}
	public FontSize getFontSize() {
		return fontSize;
	}
	public void setZanned(boolean zanned) {
		this.zanned = zanned;
	}
	public boolean isZanned() {
		return zanned;
	}
	public void setFavorited(boolean favorited) {
		this.favorited = favorited;
	}
	public boolean isFavorited() {
		return favorited;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	public int getPageNumber() {
		return pageNumber;
	}
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	public int getPageCount() {
		return pageCount;
	}
	public void setSelectRequestCode(int selectRequestCode) {
		this.selectRequestCode = selectRequestCode;
	}
	public int getSelectRequestCode() {
		return selectRequestCode;
	}
	public void setCaptureRequestCode(int captureRequestCode) {
		this.captureRequestCode = captureRequestCode;
	}
	public int getCaptureRequestCode() {
		return captureRequestCode;
	}
	public void setImageRequestCode(int imageRequestCode) {
		this.imageRequestCode = imageRequestCode;
	}
	public int getImageRequestCode() {
		return imageRequestCode;
	}
}
