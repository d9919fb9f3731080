/*
 * Base application that runs its setup only in the main process. It sets up libraries first, then
 * calls the onReady hook, then starts the config fetch and form refresh, and finally runs
 * initModules on AppConfig's thread pool. onCreate is final, so subclasses extend startup through
 * onReady and initModules.
 */
package cn.callalin.android.core.config;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.webkit.WebView;

import cn.callalin.android.core.call.PhoneCallManager;
import cn.callalin.android.core.crash.CrashHandler;
import cn.callalin.android.core.crash.CrashReporter;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.utils.FormInjector;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.List;

public abstract class CallalinApplication extends Application implements
		UserAgentSource {

	String userAgent;

	private boolean isMainProcess() {
		// Matches this pid against the running processes and requires the process name to equal
		// the package name; a null list counts as not main.
		ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));  
        List<RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();  
        if (processInfos != null) {
            String mainProcessName = getPackageName();  
            int myPid = Process.myPid();  
            for (RunningAppProcessInfo info : processInfos) {  
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                	return true;  
                }  
            }  
        }
        return false;
	}

	private void initLibraries() {
		LocationHelper.startLocation(this);
		AppConfig.setUserAgentSource(this);
		// The user agent is captured before HttpUtils gets a provider that returns it.
		userAgent = new WebView(this).getSettings().getUserAgentString();
		HttpUtils.setUserAgentProvider(new ApplicationUserAgentProvider(this));
		// AppConfig.init has to precede initDeferred and the StartupRunnable, which use its
		// executor and application.
		AppConfig.init(this);
		installCrashHandler();
		StringUtils.initWebViewStorage(this);
	}

	private void initDeferred() {
		AppConfig.fetchConfigIfNeeded();
		FormInjector.refreshFromServer();
	}

	private void installCrashHandler() {
		UncaughtExceptionHandler handlerOld = Thread.getDefaultUncaughtExceptionHandler();
		// The previous default handler is handed to CrashHandler together with the reporter.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, new CrashReporter(this), handlerOld));
	}

	/**
	 * 在后台线程池中执行的初始化，子类可重写。
	 * */
	protected void initModules() {
		StatHelper.initStat(this);
		PhoneCallManager.getInstance().retryFailedRecords();
	}

	/**
	 * 主进程初始化完成后的回调，供子类重写。
	 * */
	protected void onReady() {
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		if (isMainProcess()) {
			initLibraries();
			onReady();
			initDeferred();
			// initModules runs on a pool thread, so it may run at the same time as the config
			// fetch queued just before it.
			AppConfig.execute(new StartupRunnable(this));
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

}
