/*
 * WebChromeClient for popup WebViews that uses window.prompt as a bridge to native code. Pages
 * call prompt with the message "invoke" or "execute" and a callalin: URI as the default value.
 * "invoke" is handed to a background thread. "execute" paths are dispatched at once, and their
 * reply goes back through JsPromptResult.confirm. The dialog, progress bar, flags and pending
 * results are held here, so helper runnables and threads can show the dialog and hand data to the
 * page. Storage quotas grow on demand, and geolocation requests are put to the user in a dialog.
 */
package cn.callalin.android.core.message_popup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.WebPageState;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PopupChromeClient extends WebChromeClient {
	MessageWebParams params;
	Dialog dialog;
	/**
	 * Results waiting for the page, keyed by uuid; /fetchcontext removes an entry, so each can be
	 * fetched once, and an unknown uuid gives a null list.
	 */
	HashMap<String, JSONArray> pendingResults = new HashMap<String, JSONArray>();
	/**
	 * Passed to JsBridge's applet check and install calls, so they share it across requests.
	 */
	HashMap<String, Integer> pendingCodes = new HashMap<String, Integer>();
	/**
	 * Sent back with fetched results as "pageindex".
	 */
	int pageIndex;
	private ProgressBar progressBar;
	boolean[] flags;
	View contentView;

	public PopupChromeClient(MessageWebParams params, Dialog dialog, ProgressBar progressBar, boolean[] flags,
			View contentView) {
		this.params = params;
		this.dialog = dialog;
		this.progressBar = progressBar;
		this.flags = flags;
		this.contentView = contentView;
	}
	
	/**
	 * Takes the dialog, progress bar, flags and overlay from params, so both constructors set the
	 * same fields.
	 */
	public PopupChromeClient(MessageWebParams params) {
		this.params = params;
		this.dialog = params.dialog;
		this.progressBar = params.progressBar;
		this.flags = params.flags;
		this.contentView = params.contentView;
	}

	/**
	 * Both script helpers post a runnable through AppConfig.post instead of touching the WebView
	 * directly.
	 */
	void runScript(WebView webView, String uuid, String script) {
		AppConfig.post(new JsContextInjector(this, uuid, script, webView));
	}
	
	void runJsonScript(WebView webView, JSONObject v, String script) {
		AppConfig.post(new JsonScriptRunnable(this, v, script, webView));
	}
	
	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier,
			long currentQuota, long estimatedSize, long totalUsedQuota,
			WebStorage.QuotaUpdater quotaUpdater) {
		// Grants double the estimate, e.g. an estimate of 5 MB gets 10 MB.
		quotaUpdater.updateQuota(estimatedSize * 2);
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		super.onGeolocationPermissionsHidePrompt();
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			android.webkit.GeolocationPermissions.Callback callback) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				AppConfig.currentActivity);
		builder.setTitle("温馨提示");
		builder.setMessage(origin + "想要使用您的手机的位置信息");
		builder.setCancelable(false);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		// Both listeners get the callback and origin to answer the request; cancelling is turned
		// off, so the user must pick a button.
		builder.setPositiveButton("允许", new GeolocationAllowListener(this, callback, origin));
		builder.setNegativeButton("拒绝", new GeolocationDenyListener(this, callback, origin));
		final AlertDialog prompt = builder.create();
		prompt.setCanceledOnTouchOutside(false);
		prompt.show();

		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		return super.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		String responseData = "";

		Uri uri = Uri.parse(defaultValue);
		Log.i("info", "uri:----" + uri + "---" + message);
		if ("invoke".equals(message)) {
			new CallalinUrlThread(this, uri, view).start();
			// Confirms "null" at once, so the page's prompt returns without waiting for the
			// thread.
			result.confirm("null");
			return true;
		}
		if ("execute".equals(message)) {
			String window = uri.getScheme();
			// Other schemes do nothing here but are still confirmed with an empty reply.
			if ("callalin".equals(window)) {
				if ("/applet/check".equals(uri.getPath())) {
					// Only check and fetchcontext fill responseData; every other path replies with
					// an empty string.
					responseData = JsBridge.checkApplet(uri, pendingCodes);
				} else if ("/applet/install".equals(uri.getPath())) {
					JsBridge.installApplet(uri, pendingCodes, view);
				} else if ("/applet/start".equals(uri.getPath())) {
					JsBridge.startApplet(uri);
				} else if ("/applet/detData".equals(uri.getPath())) {// 获取明细页面的数据
				} else if ("/show".equals(uri.getPath())) {
					// Showing is posted, and skipped when the activity is finishing or no dialog
					// is attached.
					if (!params.activity.isFinishing() && dialog != null) {
						AppConfig.post(new ShowDialogRunnable(this));
					}
				} else if ("/close".equals(uri.getPath())) {
					if (dialog != null) {
						dialog.dismiss();
					}
				} else if ("/destory".equals(uri.getPath())) {// 通知应用销毁该JsBridge
					try {
						// Detaches the WebView from its parent before destroy(); a failure is
						// logged, and the prompt is still confirmed.
						if (view.getParent() != null
								&& view.getParent() instanceof ViewGroup) {
							ViewGroup parent = (ViewGroup) view.getParent();
							parent.removeView(view);
						}
						view.destroy();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if ("/fetchcontext".equals(uri.getPath())) {
					try {
						String uuid = uri.getQueryParameter("uuid");
						JSONArray context = pendingResults.remove(uuid);
						JSONObject d = new JSONObject();
						// Reply shape: {"result":true,"data":{"pageindex":n,"list":[...]}}.
						d.put("pageindex", pageIndex);
						d.put("list", context);
						JSONObject root = new JSONObject();
						root.put("result", true);
						root.put("data", d);
						responseData = root.toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if("/applet/msgbox/message/delete".equals(uri.getPath())) {
					//删除消息。
					String nid = uri.getQueryParameter("nid");
					MessageDatabase.deleteMessage(nid);
				} else if("/applet/msgbox/message/read".equals(uri.getPath())) {
					//将该消息标记为已读
					String nid = uri.getQueryParameter("nid");
					MessageDatabase.markRead(nid);
				} else {
					// Unmatched callalin paths go to JsBridge.handle with this popup's settings
					// and the WebView.
					WebPageState state = new WebPageState();// 用于获取web内容的状态
					state.contentView = view;
					state.uri = uri;
					state.host = params.host;
					state.showBack = false;
					state.title = params.title;
					state.overlay = contentView;
					
					state.closeable = params.closeable;
					state.tag = params.tag;
					state.name = params.name;
					JsBridge.handle(state);
				}
			}

			result.confirm(responseData);
			return true;
		}

		// Other prompt messages keep WebView's default handling.
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		Log.i("info", "newProgress: " + newProgress);
		if (progressBar != null) {
			progressBar.setProgress(newProgress);
		}
	}

	@Override
	public void onReachedMaxAppCacheSize(long spaceNeeded,
			long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
		// Grants double the space needed, as the database quota does.
		quotaUpdater.updateQuota(2 * spaceNeeded);
	}

}
