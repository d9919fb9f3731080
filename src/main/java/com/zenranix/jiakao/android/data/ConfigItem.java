/*
 * Mutable holder for a titled configuration entry with text content and an enabled flag; the flag
 * starts true, so an item counts as enabled until setEnabled(false) is called.
 */
package com.zenranix.jiakao.android.data;

public class ConfigItem {
    private String title;
    private String content;
    private boolean enabled = true;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String s) {
        this.content = s;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
