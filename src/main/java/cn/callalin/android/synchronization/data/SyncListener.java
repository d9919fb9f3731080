/*
 * Callback contract for a data sync, with a start hook and an integer progress report.
 */
package cn.callalin.android.synchronization.data;

/**
 * 
 * 数据同步监听器
 * 
 */
public interface SyncListener {
	public void onStart();

	public void onProgress(int progress);
}
