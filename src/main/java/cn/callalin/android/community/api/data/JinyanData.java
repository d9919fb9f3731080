/*
 * Pairs a shutup flag with a message string; both are plain fields, false and null until set.
 */
package cn.callalin.android.community.api.data;

public class JinyanData {

    private boolean shutup;

    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isShutup() {
        return shutup;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShutup(boolean shutup) {
        this.shutup = shutup;
    }
}
