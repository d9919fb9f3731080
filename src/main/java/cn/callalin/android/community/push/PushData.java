package cn.callalin.android.community.push;

/**
 * A forum push in the current format: {"type": "reply" or "system", "title", "message"}.
 */
public class PushData {
    private String type;
    private String title;
    private String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
