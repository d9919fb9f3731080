/*
 * Shows system notifications for push messages and starts push registration. init registers with
 * the push SDK through a RegisterCallback, whose success leads to the token upload in
 * CallalinPushReceiver. showOldPushNotification renders legacy OldPushData with per-message sound,
 * vibration and stickiness. showPushNotification handles the structured PushData format and opens
 * MessageActivity. Every notification is built against AppConfig.getApplication().
 */
package cn.callalin.android.community.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.callalin.android.community.CommunityConfig;
import cn.callalin.android.community.activity.MessageActivity;
import cn.callalin.android.community.util.CommunityPrefs;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {

	private static PushManager instance;

	/**
	 * Lazily creates the single instance; synchronized so that concurrent first calls cannot
	 * create two.
	 */
	public static synchronized PushManager getInstance() {
		if (instance == null)
			instance = new PushManager();
		return instance;
	}

	private PushManager() {
	}

	/**
	 * Example: a legacy push with showAction set and data {"userId":"7"} yields an intent for that
	 * action, limited to this app's package and carrying the extra userId="7". With no showAction,
	 * the notification has no click target.
	 */
	public void showOldPushNotification(OldPushData pushData) throws JSONException {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(AppConfig.getApplication());
		builder.setSmallIcon(CommunityConfig.iconResId);// 设置状态栏内的小图标
		builder.setContentTitle(pushData.getTitle());// 设置标题
		builder.setContentText(pushData.getMessage());// 设置内容
		builder.setAutoCancel(true);// 设置这个标志当用户单击面板就可以让通知将自动取消
		builder.setTicker(pushData.getMessage());

		String showAction = pushData.getShowAction();
		PendingIntent contentIntent = null;
		if (StringUtils.isNotEmpty(showAction)) {
			Intent intent = new Intent(showAction);
			intent.setPackage(AppConfig.getApplication().getPackageName());

			JSONObject data = pushData.getData();
			if (data != null) {
				Iterator<String> iterator = data.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					// getString turns each value into text, so every extra is a String whatever
					// its JSON type.
					intent.putExtra(key, data.getString(key));
				}
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Request code 0 with FLAG_UPDATE_CURRENT means every legacy push reuses one
			// PendingIntent and replaces its extras.
			contentIntent = PendingIntent.getActivity(AppConfig.getApplication(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		builder.setContentIntent(contentIntent);

		NotificationManager mNotificationManager = (NotificationManager) AppConfig.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notify = builder.build();

		// These flags are set on the built Notification, so they must come after build(). Sound
		// needs both the message's ring flag and the global push setting, and lights are always
		// on.
		if (pushData.isSticky()) {
			notify.flags |= Notification.FLAG_NO_CLEAR;
		}
		if (pushData.isRing() && CommunityConfig.isPushEnabled()) {
			notify.defaults |= Notification.DEFAULT_SOUND;
		}
		if (pushData.isVibrate()) {
			notify.defaults |= Notification.DEFAULT_VIBRATE;
		}
		notify.defaults |= Notification.DEFAULT_LIGHTS;

		// Fixed id 1, so each legacy notification replaces the previous one.
		mNotificationManager.notify(1, notify);

	}

	public void showPushNotification(PushData pushData) {
		// The red dot and the PUSH_RECEIVED broadcast happen for every message, before the debug
		// check that decides whether a system notification is posted.
		CommunityPrefs.setShowSystemMessageDot(true);

		UiHelper.sendBroadcast("cn.callalin.android.community.PUSH_RECEIVED");

		if (CommunityConfig.isDebugEnabled() == false) {
			return;
		}

		Intent intent = new Intent(AppConfig.getApplication(), MessageActivity.class);
		// Selects the MessageActivity tab: 1 for replies, 0 for system messages; other types pass
		// no item extra.
		if ("reply".equals(pushData.getType())) {
			intent.putExtra("item", 1);
		} else if ("system".equals(pushData.getType())) {
			intent.putExtra("item", 0);
		}
		NotificationCompat.Builder builder = new NotificationCompat.Builder(AppConfig.getApplication());
		builder.setSmallIcon(CommunityConfig.iconResId);// 设置状态栏内的小图标
		builder.setTicker("您有新的消息了");
		builder.setContentTitle(pushData.getTitle());// 设置标题
		builder.setContentText(pushData.getMessage());// 设置内容
		PendingIntent pendingIntent = PendingIntent.getActivity(AppConfig.getApplication(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);
		builder.setAutoCancel(true);// 设置这个标志当用户单击面板就可以让通知将自动取消
		// -1 is Notification.DEFAULT_ALL. With push disabled, only vibration and lights are kept,
		// so the notification makes no sound.
		int defaults = -1;
		if (!CommunityConfig.isPushEnabled()) {
			defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
			Log.e("", "");
		} else {
			Log.e("", "");
		}
		builder.setDefaults(defaults);// 设置通知时发出提示音
		Notification notify = builder.build();

		NotificationManager notificationManager = (NotificationManager) AppConfig.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// A fixed id, so a newer message replaces the one already shown.
		notificationManager.notify(19820820, notify);

	}

	public void init() {
		Logger.info("CommunityPush", "PushManager2.doInit....");

		XGPushConfig.enableDebug(AppConfig.getApplication(), false);

		XGPushManager.registerPush(AppConfig.getApplication(), new RegisterCallback(this));

	}

}
