package cn.callalin.android.comment.view;

/**
 * 评论发布监听事件
 */
public interface OnSendListener {
	/**
	 * 返回评论发布结果
	 * @param success 是否成功
	 */
	void onSendResult(boolean success);
}
