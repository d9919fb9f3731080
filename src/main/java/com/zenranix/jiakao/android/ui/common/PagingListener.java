package com.zenranix.jiakao.android.ui.common;

/**
 * Told when a PagingView starts and stops scrolling and when its page changes.
 */
public interface PagingListener {
    void onScrollStart();

    void onPageChanged(int oldPage, int newPage);

    void onScrollStop();
}
