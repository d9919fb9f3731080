package cn.callalin.android.share.auth.account.data;

/**
 * The profile edits saved from the unsaved-changes dialog.
 */
public class AccountProfile extends AccountInfo {
    public void setAvatar(String avatar) {
        setAvatarUrl(avatar);
    }
}
