package cn.callalin.android.share.auth.account.activity;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

// Span that always draws the drawable it was created with
class ImageDrawableSpan extends DynamicDrawableSpan {
    /**
     * Holds the login activity, although getDrawable never uses it.
     */
    final ActivityLogin login;
    final Drawable drawable;

    ImageDrawableSpan(ActivityLogin login, Drawable drawable) {
        this.login = login;
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }
}
