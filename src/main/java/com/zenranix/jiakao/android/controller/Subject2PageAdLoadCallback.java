/*
 * Carries one advert request for the page. It reports the subject id as the request id, ignores
 * failures, and posts loaded data as an AdInsertRunnable through AppConfig.post.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.sdk.advert.request.AdvertCallback;
import cn.callalin.android.sdk.advert.request.AdvertData;

class Subject2PageAdLoadCallback implements AdvertCallback {
    final Subject2Page owner;
    /**
     * Holds the subject id passed to the constructor.
     */
    final int position;

    Subject2PageAdLoadCallback(Subject2Page subject2Page, int subjectId) {
        owner = subject2Page;
        position = subjectId;
    }
    @Override
    public int getRequestId() {
        return position;
    }

    @Override
    public void onFailed(String errorMsg) {
    }

    @Override
    public void onLoaded(final AdvertData adData) {
        AppConfig.post(new AdInsertRunnable(this, adData));
    }
}
