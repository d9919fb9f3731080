/*
 * A scroll view holding one illustration panel: an image loaded from app assets by a config item's
 * title, with the item's content text. Touches reach the scrolling logic only when the content is
 * taller than the view. Tapping the image opens a dialog with the same drawable. showPopup
 * separately places a small fixed-size popup below the image.
 */
package com.zenranix.jiakao.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.data.ConfigItem;
import com.zenranix.jiakao.android.data.MyApplication;
import com.xue.xi.jkbt.R;

public class IllustrationScrollView extends ScrollView {

    private TextView illustrationText;

    private ImageView illustrationImage;

    public IllustrationScrollView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // The child is full width but wraps its height, so its measured height decides whether
        // scrolling is possible.
        View contentView = View.inflate(getContext(), R.layout.illustraion_panel, null);
        addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        illustrationImage = (ImageView) contentView.findViewById(R.id.image_view);
        illustrationText = (TextView) contentView.findViewById(R.id.text_view);
    }

    /**
     * Content scrolls when the first child's height plus vertical padding exceeds this view's
     * height. A 900 px child with 20 px padding at top and bottom in an 800 px view scrolls. No
     * child means no scrolling.
     */
    private boolean canScroll() {
        View childView = getChildAt(0);
        if (childView != null) {
            int childHeight = childView.getHeight();
            return (getHeight() < childHeight + getPaddingTop() + getPaddingBottom());
        }
        return false;
    }

    public void showPopup(Activity currentActivity) {
        View contentView = View.inflate(currentActivity, R.layout.illustraion_pop, null);
        // The popup is 160 by 60 dp, converted to pixels.
        int W = StringUtils.dipToPx(160);
        int H = StringUtils.dipToPx(60);
        PopupWindow mPopupWindow = new PopupWindow(contentView, W, H);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // PopupWindow needs a background drawable for outside touches to dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        int screenWidth = currentActivity.getWindowManager().getDefaultDisplay().getWidth();
        // showAsDropDown's x offset is measured from the image's left edge. On a 1080 px screen
        // with a 480 px popup this gives 540 - 240 = 300.
        int centerLeft = screenWidth / 2 - mPopupWindow.getWidth() / 2;
        mPopupWindow.showAsDropDown(illustrationImage, centerLeft, 0);
    }

    public void bindIllustration(ConfigItem configItem) {
        // Enabled items centre their text horizontally, and the rest align it left.
        if (configItem.isEnabled()) {
            illustrationText.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            illustrationText.setGravity(Gravity.LEFT);
        }
        Drawable drawable = MyApplication.getInstance().getAssetDrawable(configItem.getTitle());
        illustrationImage.setImageDrawable(drawable);
        // The dialog listener keeps the same drawable, so the enlarged view shows exactly what is
        // displayed here.
        illustrationImage.setOnClickListener(new ImageDialogListener(this, drawable));
        illustrationText.setText(configItem.getContent());
    }

    @Override
    public boolean onTouchEvent(MotionEvent et) {
        // When the content fits, this returns false without calling super, so the gesture is
        // neither scrolled nor consumed here.
        return canScroll() && super.onTouchEvent(et);

    }
}
