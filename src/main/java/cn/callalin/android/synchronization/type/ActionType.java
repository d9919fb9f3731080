/*
 * Kinds of progress data that can be synced, each with a camel-case name returned by getType.
 */
package cn.callalin.android.synchronization.type;

public enum ActionType {

	/** 收藏 **/
	FAVOR("favor"),
	/** 错题 **/
	ERROR("error"),
	/** 错题数目 **/
	ERROR_COUNT("errorCount"),
	/** 对题数目 **/
	RIGHT_COUNT("rightCount"),
	/** 完整组卷 **/
	EXAM("exam"),
	/** 题目上次选项的状态 **/
	QUESTION_LAST_STATUS("questionLastStatus");

	/**
	 * Package-private and not final, so code in the same package can reassign it and change what
	 * getType returns for every use of that constant.
	 */
	String typeName;

	ActionType(String typeName) {
		this.typeName = typeName;
	}

	public String getType() {
		return this.typeName;
	}
}
