/*
 * Shows a topic's likes: a line of text with the like count or a prompt to like, and up to six
 * avatars of members who liked it. bindTopicData stores the topic and then refreshes the text and
 * the avatars. The views come from an inflated layout, and the avatars reuse the first six
 * children of its image panel instead of creating views, so the layout must provide at least six
 * ImageViews there.
 */
package cn.callalin.android.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.community.db.entity.ZanRecordEntity;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class ZanImageListPanelView extends LinearLayout {

    private LinearLayout rootView;
    private LinearLayout zanImagesPanel;
    private TextView zanDescText;
    private TopicSummaryData topicData;
    /**
     * Built once on first use and shared by every panel, so all avatars get the same rounded
     * display.
     */
    private static DisplayImageOptions imageOptions;

    public ZanImageListPanelView(Context context) {
        super(context);
        init();
    }

    public ZanImageListPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflated without a parent and then added with MATCH_PARENT params, which take the place
        // of the layout root's own params.
        rootView = (LinearLayout) View.inflate(getContext(), LayoutRes.zan_list_image_panel, null);
        zanImagesPanel = (LinearLayout) rootView.findViewById(ViewIds.zan_images_panel);
        zanDescText = (TextView) rootView.findViewById(ViewIds.zan_desc_tv);
        addView(rootView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
    }

    private void updateZanText() {
        // A count of 12 shows 12 followed by the suffix with no icon; zero or less shows the
        // prompt with an icon on the left and 5dp padding.
        if (topicData.getZanCount() > 0) {
            zanDescText.setText(topicData.getZanCount() + "人赞过 >");
            zanDescText.setCompoundDrawablePadding(0);
            zanDescText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            zanDescText.setText("赶快赞一个吧");
            zanDescText.setCompoundDrawablePadding(StringUtils.dipToPx(5));
            zanDescText.setCompoundDrawablesWithIntrinsicBounds(
                    AppConfig.getApplication().getResources().getDrawable(Drawable2.icon_community_management), null, null, null);
        }
    }

    private void updateZanImages() {
        List<ZanRecordEntity> zanList = topicData.getZanList();
        if (StringUtils.isNotEmpty(zanList)) {
            zanImagesPanel.setVisibility(View.VISIBLE);
            // Exactly six slots are walked: slot i shows the i-th liker's avatar while the list
            // has one and is hidden otherwise; e.g. 4 likers fill slots 0 to 3 and hide 4 and 5,
            // and beyond six only the first six appear.
            for (int i = 0; i < 6; i++) {
                if (topicData.getZanList().size() > i) {
                    // Set visible again because an earlier bind with fewer likers may have hidden
                    // this slot.
                    ImageView imageView = (ImageView) zanImagesPanel.getChildAt(i);
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getImageLoader().displayImage(zanList.get(i).getMemberAvatar(), imageView,
                            getDisplayImageOptions());
                } else {
                    zanImagesPanel.getChildAt(i).setVisibility(View.GONE);
                }
            }
        } else {
            // With no likers the whole avatar row is hidden.
            zanImagesPanel.setVisibility(View.GONE);
        }
    }

    private DisplayImageOptions getDisplayImageOptions() {
        if (imageOptions == null) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            // 带圆角的图片
            builder.displayer(new RoundedBitmapDisplayer(StringUtils.dipToPx(10)));
            builder.showImageOnLoading(Drawable2.zan_user);
            imageOptions = builder.build();
        }
        return imageOptions;
    }

    public void bindTopicData(TopicSummaryData topicData) {
        this.topicData = topicData;
        updateZanText();
        updateZanImages();
    }
}
