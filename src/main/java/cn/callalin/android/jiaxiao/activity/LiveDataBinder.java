package cn.callalin.android.jiaxiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.entity.LiveEntity;
import cn.callalin.android.jiaxiao.storage.DataHelper;

/**
 * Fills the live preview section: how many shots, when, and the preview images (shown only when at
 * least four came).
 */
class LiveDataBinder implements Runnable {
    final SchoolDetailsActivity activity;
    final LiveEntity live;

    LiveDataBinder(SchoolDetailsActivity activity, LiveEntity live) {
        this.activity = activity;
        this.live = live;
    }

    @Override
    public void run() {
        List<String> urls = new ArrayList<String>();
        activity.parseImageUrls(live.getImages(), urls);
        if (urls.isEmpty()) {
            return;
        }
        activity.findViewById(ViewIds.school_details_xuechezhibo).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(ViewIds.school_details_live_count)).setText("" + live.getCount());
        ((TextView) activity.findViewById(ViewIds.school_details_live_time)).setText(DataHelper.formatDate(live.getTime()));
        LinearLayout content = (LinearLayout) activity.findViewById(ViewIds.school_details_live_image_content);
        content.removeAllViews();
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(activity);
            content.addView(imageView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            ImageLoader.getInstance().displayImage(urls.get(i), imageView, activity.imageOptions);
        }
    }
}
