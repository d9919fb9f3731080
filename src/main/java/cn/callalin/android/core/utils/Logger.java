package cn.callalin.android.core.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {
    public static int level = Log.INFO;
    public static boolean enabled = true;

    public static int debug(String tag, String msg) {
        if (Log.DEBUG >= level)
            return Log.d(tag, msg);
        else
            return 0;
    }

    public static int info(String tag, String msg) {
        if (Log.INFO >= level)
            return Log.i(tag, msg);
        else
            return 0;
    }

    public static int warn(String tag, String msg) {
        if (Log.WARN >= level)
            return Log.w(tag, msg);
        else
            return 0;
    }

    public static int error(String tag, String msg) {
        if (Log.ERROR >= level)
            return Log.e(tag, msg);
        else
            return 0;
    }

    public static int warnWithTrace(String tag, String msg, Throwable throwable) {
        if (Log.WARN >= level)
            return Log.w(tag, msg + "\n" + stackTraceOf(throwable));
        else
            return 0;
    }

    public static int errorWithTrace(String tag, String msg, Throwable throwable) {
        if (Log.ERROR >= level)
            return Log.e(tag, msg + "\n" + stackTraceOf(throwable));
        else
            return 0;
    }

    public static String stackTraceOf(Throwable throwable) {
        String ret;
        if (throwable == null) return "";
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        ret = stringWriter.toString();
        return ret;
    }
}
