/*
 * Contract for objects that can be told to refresh themselves.
 */
package com.zenranix.jiakao.android.ui;

public interface Refreshable {
    void refresh();
}
