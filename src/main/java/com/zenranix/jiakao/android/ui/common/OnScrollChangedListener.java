package com.zenranix.jiakao.android.ui.common;

/**
 * Told each time a StaticScrollView scrolls.
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int l, int t, int oldL, int oldT);
}
