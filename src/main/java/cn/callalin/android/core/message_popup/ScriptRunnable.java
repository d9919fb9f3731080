/*
 * Runnable posted by CallalinUrlThread that loads its script into that thread's web view as a
 * javascript: URL.
 */
package cn.callalin.android.core.message_popup;

import cn.callalin.android.core.utils.StringUtils;

class ScriptRunnable implements Runnable {

    final String[] script;
    final CallalinUrlThread parent;

    ScriptRunnable(CallalinUrlThread urlThread, String[] strArr) {
        this.parent = urlThread;
        this.script = strArr;
    }

    @Override
    public void run() {
        // Does nothing when the holder is empty or the popup's activity is finishing.
        if (StringUtils.isNotEmpty(this.script[0]) && !this.parent.popup.params.activity.isFinishing()) {
            this.parent.webView.loadUrl("javascript:" + this.script[0]);
        }
    }
}
