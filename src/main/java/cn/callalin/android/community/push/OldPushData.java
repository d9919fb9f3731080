/*
 * Holds one legacy push message as filled in by CallalinPushReceiver.parseOldPushData and read by
 * PushManager.showOldPushNotification, through plain getters and setters with no checks.
 */
package cn.callalin.android.community.push;

import org.json.JSONObject;

public class OldPushData {

    /**
     * Key/value pairs copied into the click intent as string extras; null when the payload had
     * neither data nor userId.
     */
    private JSONObject data;
    private String message;
    private boolean ring;
    /**
     * Intent action launched on click; when it is empty or null, the notification opens nothing.
     */
    private String showAction;
    private boolean sticky;
    private String title;
    private boolean vibrate;

    public JSONObject getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getShowAction() {
        return showAction;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRing() {
        return ring;
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRing(boolean ring) {
        this.ring = ring;
    }

    public void setShowAction(String showAction) {
        this.showAction = showAction;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

}
