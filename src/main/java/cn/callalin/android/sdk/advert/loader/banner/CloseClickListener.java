/*
 * Handles the banner's close button by posting ClickAdTask, which reports dismissal to the
 * advert's AdCallback.
 */
package cn.callalin.android.sdk.advert.loader.banner;

import android.util.Log;
import android.view.View;

import cn.callalin.android.core.config.AppConfig;

class CloseClickListener implements View.OnClickListener {

    final BannerView banner;

    CloseClickListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        Log.e("info", "点击广告" + (banner.controller.advert.getListener() == null));
        // With no listener the tap only logs; the banner itself is not removed here.
        if (banner.controller.advert.getListener() != null) {
            AppConfig.post(new ClickAdTask(this));
        }
    }
}
