/*
 * Keeps the captcha progress indicator in step one of RestorePasswordActivity in line with the
 * image load. The indicator is shown when loading starts and hidden on completion, failure or
 * cancellation, so every outcome clears it. The ImageView is cleared at the start and set only on
 * success.
 */
package cn.callalin.android.share.auth.account.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import cn.callalin.android.share.ViewIdRes;

/**
 *  验证码图片加载回调
 */
class CaptchaImageLoadingListener implements ImageLoadingListener {
    final RestorePasswordActivity activity;

    CaptchaImageLoadingListener(RestorePasswordActivity restorePasswordActivity) {
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        this.activity.stepOneView.findViewById(ViewIdRes.captcha_progress).setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        this.activity.stepOneView.findViewById(ViewIdRes.captcha_progress).setVisibility(View.GONE);
        ((ImageView)view).setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.activity.stepOneView.findViewById(ViewIdRes.captcha_progress).setVisibility(View.GONE);
    }

    /**
     * Clearing the old bitmap first keeps a stale captcha from showing while a new one loads, and
     * the image stays blank if that load fails.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ((ImageView)view).setImageBitmap(null);
        this.activity.stepOneView.findViewById(ViewIdRes.captcha_progress).setVisibility(View.VISIBLE);
    }
}
