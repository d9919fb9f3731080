package cn.callalin.android.core.message_popup;

import android.content.DialogInterface;
import android.util.Log;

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
        MessageDatabase.recordShow(this.messageId);
        MessageDatabase.incrementShowCount(this.messageId);
        MessageDatabase.updateLastShowTime(this.messageId);
        try {
            JSONObject json = new JSONObject(this.showJson);
            JSONObject okAction = json.optJSONObject("ok");
            json = json.optJSONObject("show");
            if (okAction != null) {
                String trackUrl = okAction.optString("trackurl");
                Log.i("info", "trackUrl: " + trackUrl);
                PopupCache.trackUrl(trackUrl);
            }
            this.center.doActionShow(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
