/*
 * checkUpdate starts a background check, shown behind a progress dialog or run quietly. The check
 * fetches the update JSON, or on failure falls back to the saved answer, parses it into UpdateInfo
 * and passes a dialog task to AppConfig.post. The dialog and listener classes call back into
 * reportStat, exitApp and showCustomDialog on this singleton. The saved answer is a string
 * preference keyed by the app key.
 */
package cn.callalin.android.core.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.core.IdRes;
import cn.callalin.android.core.LayoutRes;
import cn.callalin.android.core.StyleRes;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.AppInfoUtils;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the server for a newer build, shows the update prompt, and keeps a forced-update answer
 * so later checks reuse it when the server cannot be reached.
 */
public class UpdateManager {

	private static UpdateManager instance;

	private UpdateManager() {
	}
	
	private Drawable loadAppIcon(Context c) {
		Drawable d = null;
		try {
			d = c.getPackageManager().getApplicationIcon(c.getPackageName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}
	
	/**
	 * Creates the single instance on the first call; the private constructor makes this the only
	 * way to get one.
	 */
	public static UpdateManager getInstance() {
		if (null == instance) {
			instance = new UpdateManager();
		}
		return instance;
	}

	/**
	 * 结束当前进程以退出应用程序
	 */
	void exitApp(Activity activity) {
		// No lifecycle callbacks run after this, so anything that must be saved has to be saved
		// before exitApp is called.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private void postUpdateDialog(Activity activity, UpdateInfo data, boolean custom) {
		AppConfig.post(new ShowDialogTask(this, activity, data, custom));
	}

	/**
	 * The progress dialog is shown on the caller's thread before the check thread starts;
	 * doCheckUpdate dismisses it in its finally block, whatever the outcome.
	 */
	private void showCheckingDialog(Activity activity, boolean silent) {
		ProgressDialog dlg = new ProgressDialog(activity);
		dlg.setTitle("请等待");
		dlg.setMessage("正在检查更新，请稍侯...");
		dlg.setCancelable(false);
		dlg.show();

		ProgressCheckThread t = new ProgressCheckThread(this, activity, silent, dlg);
		t.start();
	}

	/**
	 * force_show is true only from ProgressCheckThread and only controls the toasts; silent skips
	 * posting the dialog but still saves a forced answer.
	 */
	final void doCheckUpdate(Activity activity, boolean force_show, boolean silent, ProgressDialog progress) {

		try {
			// A saved result exists only after a forced update; it is used only when the network
			// query fails, and a successful query replaces it.
			String json;
			try {
				json = fetchUpdateJson();
				// Cleared before parsing, so a fresh non-forced answer leaves nothing saved, and a
				// forced one is saved again below.
				saveUpdateResult("");
				Log.i("info", "updateResult: " + json);
			} catch (Exception fetchError) {
				json = getSavedUpdateResult();
				if (StringUtils.isEmpty(json)) {
					throw fetchError;
				}
			}
			// An empty string is what fetchUpdateJson returns when success is false, and it is
			// treated as already up to date.
			if (StringUtils.isEmpty(json)) {
				if (force_show) {
					StringUtils.showToast("当前版本已经是最新版！");
				}
				return;
			}
			// parseUpdateInfo returns null for malformed data; reading forceUpdate then throws
			// into the outer catch, so a bad answer ends as the failure toast.
			UpdateInfo info = parseUpdateInfo(json);
			if (info.forceUpdate) {
				saveUpdateResult(json);
			}
			if (!silent) {
				postUpdateDialog(activity, info, false);
			}
		} catch (Exception e) {
			if (force_show) {
				StringUtils.showToast("检查更新失败，请稍后再试！");
			}
			e.printStackTrace();
		} finally {
			if (null != progress) {
				progress.dismiss();
			}
		}

	}

	private void saveUpdateResult(String json) {
		StringUtils.putStringPref("UpdateCenterShareName", AppInfoUtils.getAppKey(), json);
	}

	private void appendParams(StringBuilder url) {
		String url_str = url.toString();
		// A base URL without a query gets "?contendApp=…" appended, and one that already has a
		// query gets "&contendApp=…".
		if (!url_str.contains("?")) {
			url.append("?");
		} else {
			url.append("&");
		}
		url.append("contendApp=").append(getContendApps());
	}

	private String fetchUpdateJson() throws JSONException {
		final StringBuilder url = new StringBuilder("http://0.0.0.0");
		appendParams(url);
		AppInfoParams.appendParams(url, "4.3", null, true, null);
		Logger.error("info", "doCheckUpdate: " + url.toString());
		String str = HttpUtils.fetchTextPlain(url.toString());
		JSONObject json = new JSONObject(str);
		// Only the data object's text is returned. If success is true but data is missing,
		// toString on null throws, and doCheckUpdate treats that like a failed fetch.
		return json.optBoolean("success") ? json.optJSONObject("data").toString() : "";
	}

	final void showUpdateDialog(Activity activity, UpdateInfo dropDownInfo, boolean custom) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(dropDownInfo.title);
		builder.setMessage(dropDownInfo.message);
		builder.setCancelable(false);

		builder.setIcon(android.R.drawable.ic_dialog_info);

		builder.setPositiveButton("确定", new ConfirmClickListener(this, custom, activity, dropDownInfo));

		builder.setNegativeButton("取消", new CancelClickListener(this, dropDownInfo, activity));

		// Skips showing when the activity is finishing, because its window is being torn down.
		if (!activity.isFinishing()) {
			builder.create().show();
		}
	}

	private void startSilentCheck(Activity activity, boolean force) {
		SilentCheckThread t = new SilentCheckThread(this, activity, force);
		t.start();
	}

	/**
	 * Each report gets its own thread, so listeners on the UI thread never wait for the network.
	 */
	final void reportStat(String url) {
		new StatReportThread(this, url).start();
	}

	private UpdateInfo parseUpdateInfo(String json_str) {
		UpdateInfo data = null;
		try {
			data = new UpdateInfo();
			JSONObject json = new JSONObject(json_str);
			// A missing action, ok or cancel object leaves null here, and the later optString call
			// throws, so the whole parse returns null.
			JSONObject action = json.optJSONObject("action");
			JSONObject okButton = action.optJSONObject("ok");
			JSONObject cancelButton = action.optJSONObject("cancel");

			data.version = json.optString("version");
			data.title = json.optString("title");
			data.message = json.optString("message");

			data.forceUpdate = json.optBoolean("forceupdate");

			data.fileSize = json.optString("filesize");

			data.trackUrl = okButton.optString("trackurl");
			data.clickUrl = okButton.optString("clickurl");
			data.cancelTrackUrl = cancelButton.optString("trackurl");
			data.cancelClickUrl = cancelButton.optString("clickurl");
		} catch (Exception e) {
			data = null;
			e.printStackTrace();
		}
		return data;

	}

	/**
	 * Adds one fixed tag to a JSON array for each of two specific packages that has a launch
	 * intent on this device, then URL-encodes the array text; with neither installed it encodes an
	 * empty array.
	 */
	private String getContendApps() {
		JSONArray ja = new JSONArray();
		PackageManager pm = AppConfig.getApplication().getPackageManager();
		if (pm.getLaunchIntentForPackage("com.jxedt") != null) {
			ja.put("yiDianTong");
		}
		if (pm.getLaunchIntentForPackage("cn.eclicks.drivingtest") != null) {
			ja.put("cheLun");
		}
		return StringUtils.urlEncode(ja.toString(), "UTF-8");
	}

	final void showCustomDialog(final Activity activity, final UpdateInfo info, final boolean custom) {

		final Dialog dialog = new Dialog(activity, StyleRes.dialog);
		// A forced dialog ignores Back for closing, but Back still reaches BackKeyListener, which
		// ends the process; in both branches a touch outside never closes it.
		if (info.forceUpdate) {
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
		} else {
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
		}
		View v = View.inflate(activity, LayoutRes.update_image_dialog, null);
		int width = StringUtils.dipToPx(250);
		dialog.setContentView(v, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.FILL_PARENT));
		ImageView iconImage = (ImageView) v.findViewById(IdRes.image_official_icon);
		Drawable icon = loadAppIcon(activity);
		if (icon != null) {
			iconImage.setImageDrawable(icon);
		}
		TextView titleText = (TextView) v.findViewById(IdRes.title);
		String title = AppInfoUtils.getAppName();
		titleText.setText(title);

		{
			View panel_official = v.findViewById(IdRes.panel_official);
			panel_official.setOnClickListener(new OfficialClickListener(this, info, activity, dialog));
		}
		{
			View panel_360_party = v.findViewById(IdRes.panel_360_party);
			panel_360_party.setOnClickListener(new PartyClickListener(this, info, dialog, activity));
		}

		dialog.setOnKeyListener(new BackKeyListener(this, info, activity));
		if (!activity.isFinishing()) {
			dialog.show();
		}
	}

	// 获取已经保存的UpdateInfo JsonData
	private String getSavedUpdateResult() {
		return StringUtils.getStringPref("UpdateCenterShareName", AppInfoUtils.getAppKey(), "");
	}

	/**
	 * forceRequest is passed on as the silent flag, so true fetches the answer, and saves it if
	 * forced, but shows no update dialog; openDialog chooses the progress path with toasts or the
	 * quiet path without them.
	 */
	public void checkUpdate(Activity activity, boolean openDialog, boolean forceRequest) {
		if (openDialog) {
			showCheckingDialog(activity, forceRequest);
		} else {
			startSilentCheck(activity, forceRequest);
		}
	}
}
