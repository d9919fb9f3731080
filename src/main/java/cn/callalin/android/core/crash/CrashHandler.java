package cn.callalin.android.core.crash;

import android.content.Context;

import java.lang.Thread.UncaughtExceptionHandler;

/**
 * Reports each uncaught exception, then hands it on to the handler that was installed before.
 */
public class CrashHandler implements UncaughtExceptionHandler {
	private final Context context;
	private final CrashReporter reporter;
	private final UncaughtExceptionHandler previous;

	public CrashHandler(Context context, CrashReporter reporter, UncaughtExceptionHandler previous) {
		this.context = context;
		this.reporter = reporter;
		this.previous = previous;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		reporter.report(thread, ex);
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
