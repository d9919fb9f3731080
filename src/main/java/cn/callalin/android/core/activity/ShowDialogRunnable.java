/*
 * Defers webView.showMyDialog(title, text), so the dialog can be opened from a posted task with
 * title and text passed unchanged.
 */
package cn.callalin.android.core.activity;

class ShowDialogRunnable implements Runnable {
    ShowDialogRunnable(HTML5WebView webView, String title, String text) {
        this.webView = webView;
        this.title = title;
        this.text = text;
    }

    final HTML5WebView webView;
    final String title;
    final String text;

    @Override
    public void run() {
        webView.showMyDialog(title, text);
    }
}
