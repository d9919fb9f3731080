/*
 * Plain holder of texts, button params and pixel sizes that ConfirmDialog reads once, in its
 * constructor.
 */
package cn.callalin.android.community.view;

import android.widget.LinearLayout;

public class DialogConfig {
    public String title;
    public String message;
    public String leftText;
    public String rightText;
    public LinearLayout.LayoutParams leftParams;
    public LinearLayout.LayoutParams rightParams;
    public int width;
    public int height;
    public int textSize;
}
