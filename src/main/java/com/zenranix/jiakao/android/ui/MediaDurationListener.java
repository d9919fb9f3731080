/*
 * Callback for async media loading. When an index is ready, it posts a runnable through AppConfig
 * that checks the index against the question still shown before playing.
 */
package com.zenranix.jiakao.android.ui;

import cn.callalin.android.core.config.AppConfig;

import com.zenranix.jiakao.android.data.IndexCallback;

class MediaDurationListener implements IndexCallback {
    final MediaShowRunnable owner;

    MediaDurationListener(MediaShowRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onIndexReady(int index) {
        AppConfig.post(new MediaDurationRunnable(this, index));
    }
}
