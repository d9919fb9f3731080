/*
 * Executor task that calls CutPriceFragmentInjected.callSuperLoadRecentInquiries on its fragment;
 * the id, delay and serial arguments pass unchanged to the Task base.
 */
package cn.callalin.bitauto;

import java.lang.Thread.UncaughtExceptionHandler;

class GroupedBrandTask extends org.androidannotations.api.BackgroundExecutor.Task {
	final CutPriceFragmentInjected cutPriceFragment;

	GroupedBrandTask(CutPriceFragmentInjected cutPriceFragment, String id, int delay, String serial) {
		super(id, delay, serial);
		this.cutPriceFragment = cutPriceFragment;
	}

	@Override
	public void execute() {
		try {
			CutPriceFragmentInjected.callSuperLoadRecentInquiries(cutPriceFragment);
			return;
		} catch (Throwable throwable) {
			// A throwable is handed to the default uncaught-exception handler, so it is reported
			// like an uncaught error.
			UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
			handler.uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
