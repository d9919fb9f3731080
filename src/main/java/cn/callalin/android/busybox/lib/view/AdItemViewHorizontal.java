/*
 * Horizontal item tile. initView inflates the horizontal layout, finds the badge, title and
 * subtitle views, and adds the result as this layout's child. It runs during the AdItemView
 * constructor, so these fields are set before this class's constructor body and must stay free of
 * initializers.
 */
package cn.callalin.android.busybox.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.callalin.android.busybox.lib.IdRes;
import cn.callalin.android.busybox.lib.LayoutRes;

public class AdItemViewHorizontal extends AdItemView {
    private TextView titleView;
    private TextView subTitleView;
    private BadgeView badgeView;

    public AdItemViewHorizontal(Context context) {
        super(context);
    }

    public AdItemViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showSubTitle() {
        subTitleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(Context context) {
        // With a null root the inflated root's own layout attributes are dropped; addView then
        // gives it this LinearLayout's default parameters.
        View view = View.inflate(context, LayoutRes.view_ad_item_horizontal, null);
        badgeView = (BadgeView) view.findViewById(IdRes.ad_item_badge_view);
        titleView = (TextView) view.findViewById(IdRes.ad_item_title);
        subTitleView = (TextView) view.findViewById(IdRes.ad_item_sub_title);
        addView(view);
    }

    @Override
    public void setSubTitleShown(boolean gone) {
        // GONE frees the subtitle's space while INVISIBLE keeps it; showSubTitle undoes either
        // one.
        if (gone) {
            subTitleView.setVisibility(GONE);
        } else {
            subTitleView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public BadgeView getBadgeView() {
        return badgeView;
    }

    @Override
    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setTitlePaddingTop(int paddingTop) {
        // Only the top padding changes; the other three sides keep their current values.
        titleView.setPadding(titleView.getPaddingLeft(), paddingTop, titleView.getPaddingRight(), titleView.getPaddingBottom());
    }

}
