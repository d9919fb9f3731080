package cn.callalin.android.core.crash;

import android.content.Context;

import cn.callalin.android.core.utils.StringUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Keeps the stack trace of each uncaught exception in the internal file crash.log.
 */
public class CrashReporter {
	private final Context context;

	public CrashReporter(Context context) {
		this.context = context;
	}

	public void report(Thread thread, Throwable ex) {
		PrintWriter out = null;
		try {
			out = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true));
			out.println(StringUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss") + " " + thread.getName());
			ex.printStackTrace(out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}
}
