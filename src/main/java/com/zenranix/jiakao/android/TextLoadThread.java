/*
 * Loads a text file into the TextView on this separate thread through
 * ShowTextContent.showTextFile. The progress dialog is dismissed in a finally block, so it closes
 * even when loading throws.
 */
package com.zenranix.jiakao.android;

import android.app.ProgressDialog;
import android.widget.TextView;

class TextLoadThread extends Thread {

    final ShowTextContent content;
    final TextView textView;
    final String textFile;
    final ProgressDialog pd;

    TextLoadThread(ShowTextContent content, TextView textView, String textFile, ProgressDialog pd) {
        this.content = content;
        this.textView = textView;
        this.textFile = textFile;
        this.pd = pd;
    }

    @Override
    public void run() {
        try {
            content.showTextFile(textView, textFile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            pd.dismiss();
        }
    }
}
