/*
 * Extends the base interceptor with update checks, message handling, a launch counter and a
 * debug-mode alert on create, and stops location on destroy.
 */
package cn.callalin.android.core.config;

import android.app.Activity;
import android.os.Bundle;

import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.message_popup.MessageCenter3;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.update.UpdateManager;
import cn.callalin.android.core.update.UpdateManager2;

public class DebugActivityInterceptor extends ActivityInterceptor {

	public DebugActivityInterceptor(Activity activity, StatNameProvider host) {
		super(activity, host);
	}

	@Override
	public void handleCreate(Bundle savedInstanceState) {
		super.handleCreate(savedInstanceState);
		UpdateManager2.getInstance().checkUpdate(activity);
		UpdateManager.getInstance().checkUpdate(activity, false, false);
		MessageCenter3.getInstence().doMessage(activity);
		// Incremented on every create of such an activity, including re-creation, not once per
		// process.
		AppConfig.incrementLaunchCount();
		// The alert appears only while the static AppConfig.debugMode flag is true.
		if (AppConfig.debugMode) {
			UiHelper.showAlert("提示", "当前处于调试模式下，调试模式下除了抛异常会把异常信息显示出来之外，其他和普通模式没有区别。\n产品发布时记得禁用调试模式！！");
		}
	}

	@Override
	public void handleDestroy() {
		super.handleDestroy();
		// Stops location on any such activity's destroy, although CallalinApplication starts it once
		// per process.
		LocationHelper.stopLocation();
	}

}
