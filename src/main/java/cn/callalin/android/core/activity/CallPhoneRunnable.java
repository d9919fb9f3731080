/*
 * Carries the text, title, phone-number list and label list for a call prompt, so that
 * webView.showCallPhone can be run later as a posted Runnable.
 */
package cn.callalin.android.core.activity;

import java.util.List;

class CallPhoneRunnable implements Runnable {
    CallPhoneRunnable(HTML5WebView webView, String text, String title, List phoneNumbers, List labels) {
        this.webView = webView;
        this.text = text;
        this.title = title;
        this.phoneNumbers = phoneNumbers;
        this.labels = labels;
    }

    final HTML5WebView webView;
    final String text;
    final String title;
    final List phoneNumbers;
    final List labels;

    @Override
    public void run() {
        // The arguments are passed on unchanged, and the lists are the same instances the
        // constructor received.
        webView.showCallPhone(text, title, phoneNumbers, labels);
    }
}
