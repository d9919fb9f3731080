package cn.callalin.android.community.util;

/**
 * The steps before replying: the login check (opens the login screen when nobody is logged in) and
 * bringing up the keyboard.
 */
public class ReplyHelper {
    public static boolean checkLoggedIn() {
        return CommunityUtils.checkLoggedIn();
    }

    public static void showKeyboardDelayed() {
        CommunityUtils.showKeyboardDelayed();
    }
}
