/*
 * Runs one bridge request from a popup page on a background thread, choosing the work by the path
 * of a callalin-scheme URI and ignoring any other scheme. Message box requests read or change rows
 * through MessageDatabase. Their results go back to the page through the PopupChromeClient's
 * runScript or runJsonScript, along with the URI's callback parameter. View changes are posted
 * with AppConfig.post, and paths it does not know go to JsBridge.handle with the popup's
 * parameters. After every callalin request a ScriptRunnable is posted, and it runs script only
 * when the applet check produced some.
 */
package cn.callalin.android.core.message_popup;

import android.net.Uri;
import android.webkit.WebView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.WebPageState;

import java.io.File;

import org.json.JSONArray;

/**
 * js通信
 */
class CallalinUrlThread extends Thread {
    final PopupChromeClient popup;
    final Uri uri;
    final WebView webView;

    CallalinUrlThread(PopupChromeClient popupClient, Uri uri, WebView wv) {

        super();
        this.popup = popupClient;
        this.uri = uri;
        this.webView = wv;
    }

    @Override
    public void run() {
        if ("callalin".equals(this.uri.getScheme())) {
            // One-element holder handed to ScriptRunnable; only the applet check path fills it, so
            // for every other path the posted runnable does nothing.
            String[] script = new String[]{""};
            String callback = this.uri.getQueryParameter("callback");
            if ("/applet/check".equals(this.uri.getPath())) {
                // pendingCodes lives on the popup client, so check and install requests from the
                // same page see the same pending state.
                script[0] = JsBridge.checkApplet(this.uri, this.popup.pendingCodes);
            } else if ("/applet/install".equals(this.uri.getPath())) {
                JsBridge.installApplet(this.uri, this.popup.pendingCodes, this.webView);
            } else if ("/applet/start".equals(this.uri.getPath())) {
                JsBridge.startApplet(this.uri);
            } else if ("/applet/msgbox/message/list".equals(this.uri.getPath())) {
                ((PopupChromeClient) this.popup).pageIndex = StringUtils.parseInt(this.uri.getQueryParameter("pageindex"), 1);
                int pageSize = StringUtils.parseInt(this.uri.getQueryParameter("pagesize"), 20);
                JSONArray messages = MessageDatabase.getMessageList(((PopupChromeClient) this.popup).pageIndex, pageSize);
                // The list is parked in pendingResults under a fresh UUID and only that key is
                // passed to the script, so the page fetches the data by key instead of receiving
                // it inline.
                String resultKey = StringUtils.generateUuid();
                this.popup.pendingResults.put(resultKey, messages);
                this.popup.runScript(this.webView, resultKey, callback);
            } else if ("/applet/msgbox/message/idlist".equals(this.uri.getPath())) {
                ((PopupChromeClient) this.popup).pageIndex = StringUtils.parseInt(this.uri.getQueryParameter("pageindex"), 1);
                this.popup.runJsonScript(this.webView, MessageDatabase.getMessageIdList(((PopupChromeClient) this.popup).pageIndex, StringUtils.parseInt(this.uri.getQueryParameter("pagesize"), 20)), callback);
            } else if ("/applet/msgbox/message/get".equals(this.uri.getPath())) {
                this.popup.runJsonScript(this.webView, MessageDatabase.getMessageDetail(this.uri.getQueryParameter("nid")), callback);
            } else if ("/applet/msgbox/message/delete".equals(this.uri.getPath())) {
                MessageDatabase.deleteMessage(this.uri.getQueryParameter("nid"));
            } else if ("/applet/msgbox/message/read".equals(this.uri.getPath())) {
                MessageDatabase.markRead(this.uri.getQueryParameter("nid"));
            } else if ("/applet/msgbox/message/detail".equals(this.uri.getPath())) {
                // The detail view is posted only when a cached detail HTML file for this nid
                // exists; otherwise the request has no effect.
                File detailHtmlFile = PopupCache.getDetailHtmlFile(this.popup.params.activity, this.uri.getQueryParameter("nid"));
                if (detailHtmlFile.exists()) {
                    AppConfig.post(new DetailFileRunnable(this, detailHtmlFile));
                }
            } else if ("/show".equals(this.uri.getPath())) {
                // ShowDialogRunnable is posted only while the activity is not finishing and a
                // dialog exists; otherwise /show has no effect.
                if (!(this.popup.params.activity.isFinishing() || this.popup.dialog == null)) {
                    AppConfig.post(new ShowDialogRunnable(this));
                }
            } else if ("/close".equals(this.uri.getPath())) {
                if (this.popup.dialog != null) {
                    this.popup.dialog.dismiss();
                }
            } else if ("/destory".equals(this.uri.getPath())) {
                AppConfig.post(new DestroyRunnable(this));
            } else {
                // Any other path goes to the general bridge. The page state carries the popup's
                // host, title, close rule, tag and name, hides the back button and uses the
                // popup's content view as overlay.
                WebPageState webPageState = new WebPageState();
                webPageState.contentView = this.webView;
                webPageState.uri = this.uri;
                webPageState.host = this.popup.params.host;
                webPageState.showBack = false;
                webPageState.title = this.popup.params.title;
                webPageState.overlay = this.popup.contentView;
                webPageState.closeable = this.popup.params.closeable;
                webPageState.tag = this.popup.params.tag;
                webPageState.name = this.popup.params.name;
                JsBridge.handle(webPageState);
            }
            // Posted for every callalin request, including /close and /destory, after the branch
            // above has run.
            AppConfig.post(new ScriptRunnable(this, script));
        }
    }
}
