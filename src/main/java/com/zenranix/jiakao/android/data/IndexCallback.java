/*
 * Callback through which QuestionFileLoader reports a question's id once that question's media
 * file has been written.
 */
package com.zenranix.jiakao.android.data;

public interface IndexCallback {

    public void onIndexReady(final int id);

}
