package cn.callalin.android.core.message_popup;

/**
 * Told by MessageCenter3 about the messages it receives and shows.
 */
public interface MessageListener {
	void showNotification(String msgId, String msgType, String title, String message, String messageType, String programName);

	void onMessageDismissed();

	void onMessagesCleared();

	void onMessageClicked(String messageId);
}
