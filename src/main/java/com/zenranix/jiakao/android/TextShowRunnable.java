/*
 * Puts content2 into the TextView. As a Runnable it can be posted to the thread that owns the
 * view.
 */
package com.zenranix.jiakao.android;

import android.widget.TextView;

class TextShowRunnable implements Runnable {

    final ShowTextContent content;
    final TextView textView;
    final String content2;

    TextShowRunnable(ShowTextContent content, TextView textView, String content2) {
        this.content = content;
        this.textView = textView;
        this.content2 = content2;
    }

    @Override
    public void run() {
        textView.setText(content2);
    }
}
