/*
 * Saves the profile edits. On click it copies the activity's current avatarUrl, gender and
 * nickname into a fresh AccountProfile and passes it to AccountManager.syncAccount with the
 * account's access token. The result goes to AccountUpdateListener, which receives this listener
 * and so can reach its activity and dialog.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.account.data.AccountProfile;

/**
 *  点击保存账户信息
 */
class AccountSaveClickListener implements View.OnClickListener {
    final ActivityAccount activity;
    final AccountInfo callbackArg;
    final Dialog dialog;

    AccountSaveClickListener(ActivityAccount activityAccount, AccountInfo account, Dialog dialog) {
        this.activity = activityAccount;
        this.callbackArg = account;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AccountProfile info = new AccountProfile();
        info.setAvatar(this.activity.avatarUrl);
        info.setGender(this.activity.gender);
        info.setNickname(this.activity.nickname);
        AccountManager.getInstance().syncAccount(this.callbackArg.getAccessToken(), info, new AccountUpdateListener(this));
    }
}
