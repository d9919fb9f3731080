/*
 * Dialog show listener that records the show in MessageDatabase, then passes the "show" part of
 * the message's action JSON to MessageCenter3.doActionShow.
 */
package cn.callalin.android.core.message_popup;

import android.content.DialogInterface;

import org.json.JSONObject;

class ShowTrackListener implements DialogInterface.OnShowListener {
    final MessageCenter3 center;

    final String messageId;
    final String showJson;

    ShowTrackListener(MessageCenter3 messageCenter3, String messageId, String actionJson) {

        this.center = messageCenter3;
        this.messageId = messageId;
        this.showJson = actionJson;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The database updates run before the JSON is parsed, so a malformed action string still
        // counts the show.
        MessageDatabase.recordShow(this.messageId);
        MessageDatabase.incrementShowCount(this.messageId);
        MessageDatabase.updateLastShowTime(this.messageId);
        try {
            JSONObject json = new JSONObject(this.showJson);
            // Null when the action has no "show" object.
            json = json.optJSONObject("show");
            this.center.doActionShow(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
