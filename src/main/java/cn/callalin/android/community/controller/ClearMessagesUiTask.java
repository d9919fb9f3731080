/*
 * On the UI thread, shows a toast for the outcome of clearing system messages and, only on
 * success, empties the activity's system message adapter.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.core.ui.UiHelper;

class ClearMessagesUiTask implements Runnable {
	final ClearMessagesTask task;
	final boolean success;
	ClearMessagesUiTask(ClearMessagesTask clearMessagesTask, boolean success) {
		this.task = clearMessagesTask;
		this.success = success;
	}

	@Override
	public void run() {
		UiHelper.showToast(success ? "操作成功" : "操作失败");
		if (success) {
			task.controller.activity.systemMessageAdapter.clearAll();
		}
	}
}
