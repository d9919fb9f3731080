/*
 * Mutable state shared by the popup listeners: the saved page, the saved brightness, and whether
 * the popup was confirmed.
 */
package com.zenranix.jiakao.android;

class PopupState {

    public int savedPage;
    public int savedBrightness;
    boolean confirmed = true;

}
