/*
 * Background check, run through AppConfig.execute, of whether the server holds changes newer than
 * the last sync. It sends the access token and the stored last sync time in a request signed by
 * UrlSigner. On a reply whose success and data fields are both true, it posts a SyncDialogTask to
 * show the prompt.
 */
package cn.callalin.android.synchronization;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.UrlSigner;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;

import org.json.JSONObject;

final class SyncCheckTask implements Runnable {

    @Override
    public void run() {
        try {
            AccountInfo accountInfo = AccountManager.getInstance().getCurrentAccount();
            // With no account, nothing is sent.
            if (accountInfo != null) {
                StringBuilder url = new StringBuilder("https://sync.example/api/open/sync/has-changed.htm");
                url.append("?authToken=").append(accountInfo.getAccessToken());
                url.append("&lastSyncTime=").append(SynchronizationManager
                        .getInstance().getLastSyncTime(accountInfo.getAccessToken()));
                AppInfoParams.appendParams(url, "4.3", null, true, null);
                String str = HttpUtils.fetchTextPlain(UrlSigner.signUrl(url.toString(), "APP_SIGN_KEY"));
                JSONObject responseObject = new JSONObject(str);
                if (responseObject.optBoolean("success") && responseObject.optBoolean("data")) {
                    AppConfig.post(new SyncDialogTask(this));
                }
            }
        } catch (Exception e) {
            // Any failure, whether network, signing or JSON, is printed and dropped, so no dialog
            // appears.
            e.printStackTrace();
        }
    }
}
