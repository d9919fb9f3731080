/*
 * Wraps a JSON object as {"value": data}, splices it into a JavaScript template and loads the
 * result into the WebView as a javascript: URL. PopupChromeClient posts it through AppConfig.post
 * rather than running it in place.
 */
package cn.callalin.android.core.message_popup;

import android.util.Log;
import android.webkit.WebView;

import org.json.JSONObject;

class JsonScriptRunnable implements Runnable {
    final PopupChromeClient owner;
    final JSONObject data;
    final String script;
    final WebView webView;

    JsonScriptRunnable(PopupChromeClient owner, JSONObject data, String script,
                    WebView webView) {
        this.owner = owner;
        this.data = data;
        this.script = script;
        this.webView = webView;
    }

    @Override
    public void run() {
        // Skips the load once the host activity is finishing, when the popup's WebView is going
        // away.
        if (!owner.params.activity.isFinishing()) {
            try {
                JSONObject root = new JSONObject();
                root.put("value", data);
                Log.i("info", root.toString());
                // Every "$context" in the template is replaced, so the template "render($context)"
                // with data {"a":1} becomes render({"value":{"a":1}}).
                String content = script.replace("$context", root.toString());
                webView.loadUrl("javascript:" + content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
