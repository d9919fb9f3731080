package cn.callalin.android.core.message_popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.callalin.android.core.IdRes;
import cn.callalin.android.core.LayoutRes;
import cn.callalin.android.core.StyleRes;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

/**
 * Pulls the pop-up messages from the message server, keeps them in the message centre database and
 * shows the next one that is due, at most as often as its frequency allows.
 */
public class MessageCenter3 {
	static final String MESSAGE_URL = "http://api.example/api/open/message/pull.htm";

	private static MessageCenter3 instance;
	private MessageListener listener;

	public static synchronized MessageCenter3 getInstence() {
		if (instance == null) {
			instance = new MessageCenter3();
		}
		return instance;
	}

	public void setListener(MessageListener listener) {
		this.listener = listener;
	}

	/**
	 * Sends the recent show records, stores the messages the server answers with, and shows the due
	 * one on this activity.
	 */
	public void doMessage(final Activity activity) {
		AppConfig.execute(new Runnable() {
			public void run() {
				StringBuilder url = new StringBuilder(MESSAGE_URL);
				AppInfoParams.appendParams(url, "4.3", null, true, null);
				saveMessages(PopupHttpClient.postGzip(url.toString()));
				MessageDatabase.deleteExpired();
				final String messageId = findDueMessage();
				if (messageId != null) {
					AppConfig.post(new Runnable() {
						public void run() {
							if (!activity.isFinishing()) {
								showMessage(activity, messageId);
							}
						}
					});
				}
			}
		});
	}

	void saveMessages(String response) {
		try {
			JSONObject json = new JSONObject(response);
			JSONArray list = json.optBoolean("success") ? json.optJSONArray("data") : null;
			for (int i = 0; list != null && i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				String nid = item.optString("nid");
				if (StringUtils.isEmpty(nid) || MessageDatabase.getMessageRowId(nid) != -1) {
					continue;
				}
				JSONObject frequency = item.optJSONObject("frequency");
				ContentValues values = new ContentValues();
				values.put("msg_id", nid);
				values.put("msg_type", item.optString("type"));
				values.put("show_style", item.optString("showstyle"));
				values.put("title", item.optString("title"));
				values.put("summary", item.optString("summary"));
				values.put("icon", item.optString("icon"));
				values.put("content", String.valueOf(item.optJSONObject("content")));
				values.put("action", String.valueOf(item.optJSONObject("action")));
				values.put("server_create_time", item.optString("createtime"));
				values.put("native_create_time", System.currentTimeMillis());
				values.put("flags", 0);
				values.put("show_count", 0);
				values.put("last_show_time", 0);
				values.put("start_time", PopupCache.parseTime(item.optString("starttime")));
				values.put("end_time", PopupCache.parseTime(item.optString("endtime")));
				values.put("expired_time", PopupCache.parseTime(item.optString("expiredtime")));
				values.put("frequency_days", frequency == null ? 0 : frequency.optInt("days"));
				values.put("frequency_times", frequency == null ? 0 : frequency.optInt("times"));
				MessageDatabase.insertMessage(values);
				if ("notification".equals(item.optString("showstyle")) && listener != null) {
					listener.showNotification(nid, item.optString("type"), item.optString("title"),
							item.optString("summary"), item.optString("showstyle"), cn.callalin.android.core.utils.AppInfoUtils.getAppName());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String findDueMessage() {
		long rowId = MessageDatabase.findNextMessageId();
		if (rowId == -1) {
			return null;
		}
		android.database.Cursor cursor = MessageDatabase.getDatabase().rawQuery(
				"select msg_id from message_center where _id = ? and show_style != ?",
				new String[]{String.valueOf(rowId), "notification"});
		String messageId = cursor.moveToNext() ? cursor.getString(0) : null;
		cursor.close();
		return messageId;
	}

	void showMessage(Activity activity, String messageId) {
		android.database.Cursor cursor = MessageDatabase.getDatabase().rawQuery(
				"select msg_type,title,content,action from message_center where msg_id = ?", new String[]{messageId});
		if (!cursor.moveToNext()) {
			cursor.close();
			return;
		}
		String type = cursor.getString(0);
		String title = cursor.getString(1);
		String contentText = cursor.getString(2);
		String actionText = cursor.getString(3);
		cursor.close();
		JSONObject content = parse(contentText);

		final Dialog dialog = new Dialog(activity, StyleRes.dialog);
		View view = View.inflate(activity, LayoutRes.message_html_dialog, null);
		dialog.setContentView(view);
		WebView webView = (WebView) view.findViewById(IdRes.webview);
		ProgressBar progressBar = (ProgressBar) view.findViewById(IdRes.webview_progress);
		boolean[] webViewShown = new boolean[]{true};
		JSONArray[] scriptRules = new JSONArray[]{content.optJSONArray("scripts")};
		MessageWebParams params = new MessageWebParams();
		params.activity = activity;
		params.host = messageId;
		params.title = title;
		params.dialog = dialog;
		StringUtils.setupWebView(webView, true);
		webView.setWebViewClient(new DialogWebViewClient(this, scriptRules, dialog, webView, messageId, title, webViewShown, activity));
		webView.setWebChromeClient(new AlertWebChromeClient(this, params, dialog, progressBar, webViewShown, view));
		String data = content.optString("data");
		File popupFile = PopupCache.getPopupHtmlFile(activity, messageId);
		if ("ziphtml".equals(type) && popupFile.exists()) {
			webView.loadUrl(android.net.Uri.fromFile(popupFile).toString());
		} else if ("redirect".equals(type)) {
			webView.loadUrl(data);
		} else {
			webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
		}
		dialog.setOnShowListener(new ShowTrackListener(this, messageId, actionText));
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				if (listener != null) {
					listener.onMessageDismissed();
				}
			}
		});
		View close = view.findViewById(IdRes.btn_close);
		if (close != null) {
			close.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		dialog.show();
	}

	/**
	 * Reports the show to the address the message's "show" action names.
	 */
	void doActionShow(JSONObject show) {
		if (show != null) {
			PopupCache.trackUrl(show.optString("trackurl"));
		}
	}

	private static JSONObject parse(String text) {
		try {
			return new JSONObject(text);
		} catch (Exception e) {
			return new JSONObject();
		}
	}
}
