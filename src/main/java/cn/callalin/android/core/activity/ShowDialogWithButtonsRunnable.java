/*
 * Defers the four-argument webView.showMyDialog with a title, text and two action strings, so a
 * dialog with buttons can be opened from a posted task.
 */
package cn.callalin.android.core.activity;

class ShowDialogWithButtonsRunnable implements Runnable {
    ShowDialogWithButtonsRunnable(HTML5WebView webView, String title, String text, String action1, String action2) {
        this.webView = webView;
        this.title = title;
        this.text = text;
        this.action1 = action1;
        this.action2 = action2;
    }

    final HTML5WebView webView;
    final String title;
    final String text;
    final String action1;
    final String action2;

    @Override
    public void run() {
        webView.showMyDialog(title, text, action1, action2);
    }
}
