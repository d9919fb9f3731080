/*
 * DynamicDrawableSpan that draws a link icon in place of the text it covers; linkifyText passes 1,
 * which is DynamicDrawableSpan.ALIGN_BASELINE.
 */
package cn.callalin.android.community.util;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.core.config.AppConfig;

final class LinkIconSpan extends DynamicDrawableSpan {


    LinkIconSpan(int verticalAlignment) {
        super(verticalAlignment);
    }

    @Override
    public Drawable getDrawable() {
        Drawable linkIcon = AppConfig.getApplication().getResources().getDrawable(Drawable2.icon_link);
        // The bounds move the icon 15 px down at its own size: a 20 px tall icon spans 15 to 35.
        linkIcon.setBounds(0, 15, linkIcon.getIntrinsicWidth(), linkIcon.getIntrinsicHeight() + 15);
        return linkIcon;
    }
}
