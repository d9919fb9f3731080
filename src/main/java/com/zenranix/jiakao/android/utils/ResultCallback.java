/*
 * Callback taking a result string and a status code, passed through SubjectUtils.fetchVideoInfo.
 */
package com.zenranix.jiakao.android.utils;

public interface ResultCallback {

    public void onResult(String result, int resultStatus);
}
