package cn.callalin.android.comment;

/**
 * Entry point for the host app: picks the comment server that ApiConfig builds its URLs on.
 */
public class CommentConfig {

    private static boolean customServerEnabled;

    /**
     * Must be switched on before setServerUrl, which is ignored otherwise.
     */
    public static void setCustomServerEnabled(boolean enabled) {
        customServerEnabled = enabled;
    }

    public static void setServerUrl(String url) {
        if (customServerEnabled) {
            ApiConfig.setBaseUrl(url);
        }
    }
}
