package cn.callalin.android.share.auth.account.data;

/**
 * The profile edits ActivityAccount saves.
 */
public class AccountUpdateInfo extends AccountInfo {
}
