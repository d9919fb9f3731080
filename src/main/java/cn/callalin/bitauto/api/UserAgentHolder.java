/*
 * Lazily created shared holder of the user agent that ApiHttpRequest sends when the value is
 * non-empty.
 */
package cn.callalin.bitauto.api;

public class UserAgentHolder {
    private String userAgent;
    private static UserAgentHolder instance;

    public static UserAgentHolder getInstance() {
        if (instance == null) {
            instance = new UserAgentHolder();
        }
        return instance;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
