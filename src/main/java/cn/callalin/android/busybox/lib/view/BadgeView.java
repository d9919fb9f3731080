/*
 * Badge built around a ViewSwitcher from an inflated layout that holds an image and a number text.
 * Callers choose which child is shown and set the image or the number. hide keeps the badge's
 * space by using INVISIBLE, and setDisplayChild always makes the badge visible again before
 * switching.
 */
package cn.callalin.android.busybox.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.busybox.lib.IdRes;
import cn.callalin.android.busybox.lib.LayoutRes;

public class BadgeView extends LinearLayout {
    public static int MODE_DOT = 0;
    public static int MODE_NUMBER = 1;
    private ViewSwitcher switcher;
    private ImageView image;
    private TextView badgeText;

    public BadgeView(Context context) {
        super(context);
        initView(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, LayoutRes.view_badge, null);
        switcher = (ViewSwitcher) view.findViewById(IdRes.switcher);
        image = (ImageView) view.findViewById(IdRes.image);
        badgeText = (TextView) view.findViewById(IdRes.badge_number);
        addView(view);
    }

    public void hide() {
        switcher.setVisibility(INVISIBLE);
    }

    public void show() {
        switcher.setVisibility(VISIBLE);
    }

    public ImageView getImage() {
        return image;
    }

    public void setBadgeText(int value) {
        // The value is shown in plain decimal, with no cap or formatting.
        badgeText.setText(String.valueOf(value));
    }

    /**
     * The index goes to ViewSwitcher.setDisplayedChild, which wraps values out of range; with two
     * children, 2 shows child 0.
     */
    public void setDisplayChild(int childIndex) {
        show();
        switcher.setDisplayedChild(childIndex);
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }

}
