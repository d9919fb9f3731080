/*
 * Turns message popup events into notifications and screens for Main. A new message becomes a
 * status bar notification that opens MessageActivity on that message. Clearing the messages
 * switches off the stored message-tips flag. A click opens the message detail with a refresh
 * button and no toolbar.
 */
package com.zenranix.jiakao.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.zenranix.jiakao.android.data.MyApplication;
import com.xue.xi.jkbt.R;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.message_popup.MessageListener;

class MainMessageListener implements MessageListener {

    final Main mainActivity;
    /**
     * Starts at 2000 and grows by one per notification, so each notify call uses a new id.
     */
    private int notificationId;

    MainMessageListener(Main mainActivity) {
        this.mainActivity = mainActivity;
        this.notificationId = 2000;
    }

    @Override
    public void showNotification(String msgId, String msgType, String title, String message, String messageType, String programName) {
        NotificationManager notificationManager = (NotificationManager) AppConfig.getApplication().getSystemService("notification");
        Notification notification = new Notification(R.drawable.app_icon, message, System.currentTimeMillis());
        Intent jumpIntent = new Intent(AppConfig.getApplication(), MessageActivity.class);
        jumpIntent.putExtra("show_message", true);
        jumpIntent.putExtra("show_message_id", msgId);
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT. With request code 0, every notification
        // shares one PendingIntent whose extras are replaced by the latest message id.
        PendingIntent contentIntent = PendingIntent.getActivity(AppConfig.getApplication(), 0, jumpIntent, 134217728);
        // 16 is Notification.FLAG_AUTO_CANCEL, so a tap removes the notification; a defaults value
        // of 1 is DEFAULT_SOUND.
        notification.flags |= 16;
        notification.defaults = 1;
        notification.setLatestEventInfo(AppConfig.getApplication(), title, message, contentIntent);
        // Earlier notifications from this app are cancelled first, so only the newest message
        // stays visible even though the ids differ.
        notificationManager.cancelAll();
        notificationManager.notify(notificationId, notification);
        int i = this.notificationId;
        this.notificationId = i + 1;
    }

    @Override
    public void onMessageDismissed() {
    }

    @Override
    public void onMessagesCleared() {
        // Clearing the messages turns the tips flag off and saves it at once.
        MyApplication.getInstance().getSettings().setShowMessageTips(false);
        MyApplication.getInstance().getSettings().saveAll();
    }

    @Override
    public void onMessageClicked(String messageId) {
        Intent intent = new Intent(AppConfig.getApplication(), MessageActivity.class);
        intent.putExtra("load_message_detail", true);
        intent.putExtra("show_message_id", messageId);
        intent.putExtra("showRefreshBtn", true);
        intent.putExtra("showToolBar", false);
        this.mainActivity.startActivity(intent);
    }
}
