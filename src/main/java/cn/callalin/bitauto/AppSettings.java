/*
 * Holds app-wide settings as public static fields that any class can read or overwrite. Most start
 * with a default here; screen width and height start at zero, and user id and user name start as
 * null until some code assigns them.
 */
package cn.callalin.bitauto;

import cn.callalin.bitauto.model.ParentApp;

import java.util.ArrayList;
import java.util.List;

public class AppSettings {

    public static String appName = "";
    public static String appId = "";
    public static Integer versionCode = 0;
    public static String channel = "";
    public static String imei = "";
    public static String token = "";

    public static int imageQuality = 96;
    public static int imageSize =50;


    public static int screenWidth;
    public static int screenHeight;

    public static boolean debugMode = false;

    public static int launchCount = 0;

    public static String userId;
    public static String userName;

    public static List<String> cityNames = new ArrayList<String>();

    /**
     * Starts as ParentApp.JKBD unless other code replaces it.
     */
    public static ParentApp parentApp = ParentApp.JKBD;
}
