/*
 * Lazily created singleton that holds feedback settings (enabled flag, category, auth token,
 * application name) and builds the shared request parameter map from them. Whichever getInstance
 * overload runs first fixes the application value: later calls that pass a different application
 * get the existing instance back unchanged. Creating the instance also calls
 * FeedbackDb.getInstance.
 */
package cn.callalin.android.feedback;

import cn.callalin.android.core.deviceid.DeviceIdHelper;
import cn.callalin.android.feedback.db.FeedbackDb;

import java.util.HashMap;

public class FeedbackConfig {

    private static FeedbackConfig instance;

    private static boolean initialized = false;

    public boolean enabled = true;

    private String category = "";

    private String authToken = "";

    private String application = "";

    private HashMap<String, String> params;

    /**
     * Head image URL for the rows MessageAdapter shows with isAdminReply 0. When it is null or
     * empty, those rows fall back to the default head drawable.
     */
    public static String headImageUrl = null;

    private FeedbackConfig(String application) {
        this.application = application;
        this.params = new HashMap<String, String>();
        FeedbackDb.getInstance();
    }

    public static FeedbackConfig getInstance() {
        if (instance == null) {
            instance = new FeedbackConfig("");
        }
        return instance;
    }

    public static FeedbackConfig getInstance(String application) {
        if (instance == null) {
            instance = new FeedbackConfig(application);
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Clears and refills the single params map, so every call returns the same object. A caller
     * holding an earlier result will see it overwritten by the next call.
     */
    public HashMap<String, String> buildParams() {
        params.clear();
        params.put("category", category);
        params.put("authToken", authToken);
        params.put("appuser", DeviceIdHelper.getDeviceId());
        params.put("application", application);
        params.put("protocol", "2.0");
        // protocol and limit are fixed strings, so every map built here carries the same values
        // for them.
        params.put("limit", "20");
        return params;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
        // This also writes into the map last returned by buildParams, so a holder of that map sees
        // the new token without rebuilding it.
        params.put("authToken", authToken);
    }

    public boolean isInitialized() {
        return initialized;
    }
}
