package com.zenranix.jiakao.android.slide;

/**
 * Told how far the left menu is open while it slides: 0 closed, 1 fully open.
 */
public interface OnSlidingListener {
    void onSliding(float fraction);
}
