/*
 * Unit of work the manager runs inline or through DispatchTaskRunnable.
 */
package cn.callalin.android.community.handler;

interface FetchTask {
	void execute();
}
