/*
 * Lets any thread request UI feedback. Each show or dismiss method wraps its arguments in a task
 * and posts it to a main-thread Handler, which runs the tasks in the order posted against
 * AppConfig.currentActivity. Broadcasts are sent directly on the calling thread.
 */
package cn.callalin.android.core.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.Logger;

public class UiHelper {
	/**
	 * Shared by ShowProgressTask and DismissProgressTask, so only one progress dialog is tracked
	 * at a time.
	 */
	static ProgressDialog progressDialog;
	// 主线程的Handler，用于在界面线程上执行Task
	private static final Handler handler = new Handler(Looper.getMainLooper());
	
	/**
	 * 取消界面进度条
	 */
	public static synchronized void dismissProgress() {
		handler.post(new DismissProgressTask());
	}
	
	/**
	 * 发送广播消息
	 * @param intent
	 */
	public static synchronized void sendBroadcastIntent(final Intent intent) {
		// With no current activity, the broadcast is dropped and only a warning is logged.
		if (AppConfig.currentActivity != null) {
			AppConfig.currentActivity.sendBroadcast(intent);
		} else {
			Logger.warn("UIProcessHandler", "sendBoardcast, but the context is null.");
		}
	}
	
	/**
	 * 发送广播消息
	 * @param action
	 */
	public static synchronized void sendBroadcast(String action) {
		sendBroadcastIntent(new Intent(action));
	}
	
	/**
	 * 显示确认dialog
	 */
	public static synchronized void showConfirm(final String text, final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener) {
		handler.post(new ShowConfirmTask(text, positiveListener, negativeListener));
	}
	
	/**
	 * 显示alert对话框
	 * @param title	对话框标题
	 * @param message 对话框内容
	 */
	public static synchronized void showAlert(String title, String message) {
		handler.post(new ShowAlertTask(title, message));
	}

	/**
	 * 显示进度条dialog
	 * @param text
	 */
	public static synchronized void showProgress(String text) {
		handler.post(new ShowProgressTask(text));
	}
	
	/**
	 * 显示Toast提示
	 */
	public static synchronized void showToast(String text) {
		handler.post(new ShowToastTask(text));
	}
}
