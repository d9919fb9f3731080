/*
 * Background thread that writes a question's in-memory media bytes to an external temp file named
 * after its label. It then records the file's absolute path on the question, drops the bytes and
 * reports the question id to an optional listener.
 */
package com.zenranix.jiakao.android.data;

import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;

import java.io.File;

final class QuestionFileLoader
        extends Thread {

    final Question question;
    final IndexCallback listener;

    QuestionFileLoader(Question question, IndexCallback listener) {
        this.question = question;
        this.listener = listener;
    }

    @Override
    public void run() {
        File mediaFile = JiaKaoDataUtils.getExternalTempFile(question.label);
        File file = JiaKaoDataUtils.saveBytes(question.mediaBytes, mediaFile, true);
        question.mediaPath = file.getAbsolutePath();
        question.mediaBytes = null;
        // The callback runs on this worker thread, so a listener that touches views must post to
        // the UI thread.
        if (listener != null) {
            listener.onIndexReady(question.questionId);
        }
    }

}
