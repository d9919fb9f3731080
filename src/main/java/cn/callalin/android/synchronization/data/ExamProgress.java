/*
 * Holds one question's practice progress as plain mutable state: index and lastIndex start at 0,
 * every other int starts at -1, and kemuStyle stays null until a setter runs. Accessors only read
 * or write fields, with no checks, so any int is accepted. Three accessor pairs share fields:
 * getChapter/setChapter use chapterIndex, getQuestionId/setQuestionId use questionIndex, and
 * getIsFavor/setIsFavor use favorStatus. A write through one name is therefore visible through the
 * other.
 */
package cn.callalin.android.synchronization.data;

import cn.callalin.android.synchronization.style.KemuStyle;

public class ExamProgress {
	/** 题目索引 **/
	private int index;
	/** 进度 章节或顺序选择指示 **/
	private int lastIndex;
	/** 正确数目 **/
	private int rightCount = -1;
	/** 错误数目 **/
	private int errorCount = -1;
	/** 收藏状态 **/
	private int favorStatus = -1;
	/** 试卷索引 **/
	private int examIndex = -1;
	/** 题目索引 **/
	private int questionIndex = -1;
	/** 章节索引 **/
	private int chapterIndex = -1;
	/** 顺序索引 **/
	private int sequenceIndex = -1;

	/** 是否错题 **/
	private int isError = -1;
	/** 最近一次是否答错 **/
	private int isLastError = -1;
	/** 待同步的正确数目 **/
	private int syncRightCount = -1;
	/** 待同步的错误数目 **/
	private int syncErrorCount = -1;

	/** 科目类型 **/
	private KemuStyle kemuStyle;

	/**
	 * Starts at 0, not -1, so this field alone cannot tell a fresh object apart from one
	 * explicitly set to 0.
	 */
	public int getLastIndex() {
		return lastIndex;
	}

	public void setLastIndex(int lastIndex) {
		this.lastIndex = lastIndex;
	}

	public void setKemuStyle(KemuStyle kemuStyle) {
		this.kemuStyle = kemuStyle;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getRightCount() {
		return rightCount;
	}

	public void setRightCount(int rightCount) {
		this.rightCount = rightCount;
	}

	public int getErrorCount() {
		return errorCount;
	}

	public void setErrorCount(int errorCount) {
		this.errorCount = errorCount;
	}

	public int getFavorStatus() {
		return favorStatus;
	}

	public void setFavorStatus(int favorStatus) {
		this.favorStatus = favorStatus;
	}

	public int getExamIndex() {
		return examIndex;
	}

	public void setExamIndex(int examIndex) {
		this.examIndex = examIndex;
	}

	public int getQuestionIndex() {
		return questionIndex;
	}

	public void setQuestionIndex(int questionIndex) {
		this.questionIndex = questionIndex;
	}

	public int getChapterIndex() {
		return chapterIndex;
	}

	public void setChapterIndex(int chapterIndex) {
		this.chapterIndex = chapterIndex;
	}

	public int getSequenceIndex() {
		return sequenceIndex;
	}

	public void setSequenceIndex(int sequenceIndex) {
		this.sequenceIndex = sequenceIndex;
	}

	/**
	 * Returns null until setKemuStyle runs, so calling a method on the result before then throws
	 * NullPointerException.
	 */
	public KemuStyle getKemuStyle() {
		return kemuStyle;
	}


	/**
	 * Reads the same field as getChapterIndex; for example, setChapterIndex(3) makes this return
	 * 3.
	 */
	public int getChapter() {
		return chapterIndex;
	}

	public void setChapter(int value) {
		this.chapterIndex = value;
	}

	public int getQuestionId() {
		return questionIndex;
	}

	/**
	 * Overwrites questionIndex, so it also changes what getQuestionIndex returns.
	 */
	public void setQuestionId(int value) {
		this.questionIndex = value;
	}

	public int getIsFavor() {
		return favorStatus;
	}

	/**
	 * Writes favorStatus, the same field that setFavorStatus and getFavorStatus use.
	 */
	public void setIsFavor(int value) {
		this.favorStatus = value;
	}

	public int getIsError() {
		return isError;
	}

	public void setIsError(int value) {
		this.isError = value;
	}

	public int getIsLastError() {
		return isLastError;
	}

	public void setIsLastError(int value) {
		this.isLastError = value;
	}

	/**
	 * Independent of rightCount; setting one never changes the other.
	 */
	public int getSyncRightCount() {
		return syncRightCount;
	}

	public void setSyncRightCount(int value) {
		this.syncRightCount = value;
	}

	public int getSyncErrorCount() {
		return syncErrorCount;
	}

	public void setSyncErrorCount(int value) {
		this.syncErrorCount = value;
	}
}
