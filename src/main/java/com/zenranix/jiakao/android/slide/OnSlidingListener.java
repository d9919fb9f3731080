package com.zenranix.jiakao.android.slide;

/**
 * Told how far the left menu is closed while it slides: 1 closed, 0 fully open.
 */
public interface OnSlidingListener {
    void onSliding(float fraction);
}
