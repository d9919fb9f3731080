/*
 * Holds the saved brightness percent and page, plus whether dismissing keeps the window's values.
 */
package com.zenranix.jiakao.android;

class BrightnessState{
    public int brightnessPercent;
    boolean brightnessFromWindow = true;
    public int pageIndex;
}
