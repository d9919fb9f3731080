/*
 * Field holder that TwoButtonDialog reads once to set its title, message, button texts and
 * layouts, and window size.
 */
package com.zenranix.jiakao.android.ui;

import android.widget.LinearLayout;

public class DialogParams {
    public String title;
    public String message;

    public String leftText;
    public String rightText;

    public LinearLayout.LayoutParams leftParams;
    public LinearLayout.LayoutParams rightParams;

    public int width;
    public int height;
    /**
     * Pixels; zero or less keeps the layout's default text size.
     */
    public int messageSize;

}
