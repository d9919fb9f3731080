// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), which no registry serves. There is no
// social network behind it: a share reports back at once through the listener the caller handed
// it, with the parameters it was given; a sign-in is always answered as cancelled, never granted.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_FOLLOWING_USER = 6;
    public static final int ACTION_SHARE = 9;

    /** What a share sends; each platform's ShareParams reads the fields it knows. */
    public static class ShareParams {
        public String text;
        public String title;
        public String titleUrl;
        public String imageUrl;
        public String url;
        public String site;
        public String siteUrl;
        public int shareType;
        public float latitude;
        public float longitude;

        HashMap<String, Object> toMap() {
            HashMap<String, Object> map = new HashMap<String, Object>();
            put(map, "text", text);
            put(map, "title", title);
            put(map, "titleUrl", titleUrl);
            put(map, "imageUrl", imageUrl);
            put(map, "url", url);
            put(map, "site", site);
            put(map, "siteUrl", siteUrl);
            map.put("shareType", shareType);
            if (latitude != 0 || longitude != 0) {
                map.put("latitude", latitude);
                map.put("longitude", longitude);
            }
            return map;
        }

        private static void put(HashMap<String, Object> map, String key, String value) {
            if (value != null) {
                map.put(key, value);
            }
        }
    }

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    /** No client to sign in with: the sign-in is answered as cancelled. */
    public void authorize() {
        if (listener != null) {
            listener.onCancel(this, ACTION_AUTHORIZING);
        }
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, params.toMap());
        }
    }

    public void followFriend(String account) {
        if (listener != null) {
            HashMap<String, Object> result = new HashMap<String, Object>();
            result.put("account", account);
            listener.onComplete(this, ACTION_FOLLOWING_USER, result);
        }
    }

    public void removeAccount() {
        db.removeAccount();
    }
}
