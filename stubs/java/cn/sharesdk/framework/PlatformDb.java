// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework): the signed-in user of one platform.
// The stand-in never grants a sign-in, so it holds no user and can only be cleared.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<String, String>();

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserGender() {
        return get("gender");
    }

    public String getUserName() {
        return get("nickname");
    }

    public void removeAccount() {
        values.clear();
    }
}
