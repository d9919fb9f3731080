package cn.callalin.android.share.auth.account.data;

/**
 * The profile fields the account server's update call takes.
 */
public interface UserProfile {
    String getAvatar();

    String getNickname();

    String getGender();
}
