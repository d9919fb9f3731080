/*
 * Builds one image page of a banner and handles its click. setupImage chooses the layout: slot 52
 * gets a screen-wide bottom image, the ad image above it and, when the item has alt text, an
 * explain panel that takes the click; other slots get just the image with the banner's layout
 * params. onClick, for a non-blank action text, tracks the click when enabled, then opens a web
 * page or dials a number and posts a follow-up task to the slot's AdCallback.
 */
package cn.callalin.android.sdk.advert.loader.banner;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.call.PhoneCallManager;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.resource.Drawable2;
import cn.callalin.android.resource.Id;
import cn.callalin.android.resource.Layout;
import cn.callalin.android.sdk.advert.loader.AdCallback;
import cn.callalin.android.sdk.advert.loader.Clickable;
import cn.callalin.android.sdk.advert.loader.ExposureTracker;
import cn.callalin.android.sdk.advert.request.AdvertConfig;
import cn.callalin.android.sdk.advert.request.AdvertItem;
import cn.callalin.android.sdk.advert.track.TrackManager;
import cn.callalin.android.sdk.advert.track.TrackType;
import cn.callalin.android.sdk.advert.util.AdvertUtils;

public class AdItemView extends RelativeLayout implements View.OnClickListener, Clickable {

    /**
     * Tracker flags for click tracking; not the AdCallback, which onClick reads from the slot.
     */
    private ExposureTracker callback;
    private AdImageView imageView;
    private AdvertConfig slot;
    private AdvertItem ad;

    public AdItemView(Context context, AdvertItem ad, AdvertConfig slot,
                      ExposureTracker callback) {
        super(context);
        this.ad = ad;
        this.slot = slot;
        this.callback = callback;
    }

    /**
     * Inflates the explain panel and sizes its arrow from the bottom strip height: with a
     * 1080-pixel-wide screen the strip is 308, the arrow 123 high and 39 wide.
     */
    private View createExplainView(String txt) {
        View view = View.inflate(getContext(), Layout.start_up_explain_panel, null);
        ImageView arrow = (ImageView) view.findViewById(Id.arrow);
        int bottomIvHeight = getBottomImageViewHeight();
        int arrowHeight = (int) (bottomIvHeight * 0.4f);
        int arrowWidth = (int) (0.32467532f * arrowHeight);
        LayoutParams alp = (LayoutParams) arrow.getLayoutParams();
        alp.height = arrowHeight;
        alp.width = arrowWidth;
        arrow.setLayoutParams(alp);
        TextView textView = (TextView) view.findViewById(Id.explain_text);
        textView.setText(txt);
        return view;
    }

    /**
     * showToolbar true turns on the progress bar and toolbar and hides the top panel; false does
     * the reverse. Needs AppConfig.currentActivity set, since it both builds and starts the
     * intent.
     */
    private void openWebPage(String html, String title, boolean showToolbar) {
    	
        Intent intent = new Intent(AppConfig.currentActivity, HTML5WebView.class);
        intent.putExtra("defaultTitle", title);
        intent.putExtra("change_title", true);
        intent.putExtra("showProgress", showToolbar);
        intent.putExtra("showToolBar", showToolbar);
        intent.putExtra("showRefreshBtn", false);
        intent.putExtra("showTopPanel", !showToolbar);
        intent.putExtra("baseURL", html);
        intent.putExtra("useHashConnectParams", false);
        AppConfig.currentActivity.startActivity(intent);
    }

    private void addBottomViews() {
        ImageView bottomIv = new ImageView(getContext());
        bottomIv.setId(Id.start_up_bottom_image_id);
        bottomIv.setImageResource(Drawable2.start_up_bottom_image);
        int bottomIvHeight = getBottomImageViewHeight();
        LayoutParams ivlp = new LayoutParams(FileUtils.getDisplayMetrics().widthPixels, bottomIvHeight);
        ivlp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomIv, ivlp);

        // The ad image fills the slot above the strip: slot height 1920 with a 308 strip leaves
        // 1612.
        LayoutParams alp = new LayoutParams(slot.getWidth(), slot.getHeight() - bottomIvHeight);
        alp.addRule(ABOVE, bottomIv.getId());
        addView(imageView, alp);

        String alt = imageView.getAdvertListData().getAlt();
        // With alt text the explain panel overlays the bottom of the image area and becomes the
        // click target; otherwise the image itself is.
        if (StringUtils.isNotBlank(alt)) {
            View explainView = createExplainView(alt);
            explainView.setOnClickListener(this);
            LayoutParams elp = new LayoutParams(FileUtils.getDisplayMetrics().widthPixels, bottomIvHeight);
            elp.addRule(ABOVE, bottomIv.getId());
            addView(explainView, elp);
        } else {
            imageView.setOnClickListener(this);
        }
    }

    private int getBottomImageViewHeight() {
        // Worked number: 1080 × 0.2859375 = 308.8, truncated to 308.
        return (int) (FileUtils.getDisplayMetrics().widthPixels * 0.2859375f);
    }


    @Override
    public void click() {
        // Forwards to the image's own click handling; does nothing before setupImage has run.
        if (imageView != null) {
            imageView.performClick();
        }
    }

    public void setupImage(AdImageView imageView, LayoutParams rllp) {
        this.imageView = imageView;
        // In this branch rllp is unused; the size comes from the params addView gave the image in
        // addBottomViews, so they must be read after it.
        if (slot.getId() == 52) {
            addBottomViews();
            LayoutParams layou=(LayoutParams) imageView.getLayoutParams();
            imageView.setImageHeight(layou.height);
            imageView.setImagetWidth(layou.width);
        } else {
        	imageView.setImageHeight(slot.getHeight());
        	imageView.setImagetWidth(slot.getWidth());
            imageView.setOnClickListener(this);
            addView(imageView, rllp);
        }

    }

    public AdImageView getImageView() {
        return imageView;
    }

    @Override
    public void onClick(View v) {
        // This local is the slot's AdCallback and shadows the ExposureTracker field, hence
        // this.callback below.
        AdCallback callback = slot.getListener();
        String actionText = ad.getActionText();
        // A blank action text makes the click a no-op: no log, no track, no action.
        if (StringUtils.isNotBlank(actionText)) {
            AdvertUtils.logError("广告被点击", slot.getId(), null);
            if(this.callback.isClickTrackEnabled()){
            	TrackManager.getInstance().track(slot, ad, TrackType.Click);
            }
            if ("openPage".equals(ad.getActionType())) {
                openWebPage(ad.getActionText(), ad.getTitle(), ad.isShowToolbar());
                if (callback != null) {
                    // Skippable items post ItemClickTask, which reports dismissal; others post
                    // DisplayCallbackTask. Follow-up tasks are only posted when the slot has a
                    // listener.
                    if (ad.isSkippable()) {
                        AppConfig.post(new ItemClickTask(this, callback));
                    } else {
                        AppConfig.post(new DisplayCallbackTask(this, callback));
                    }
                }
            } else if ("callPhone".equals(ad.getActionType())) {
                // The action text is the number; any other action type does nothing beyond the log
                // and track.
                PhoneCallManager.getInstance().callPhone(ad.getActionText(), ad.getActionEvent());
                if (callback != null) {
                    AppConfig.post(new DisplayRetryTask(this, callback));
                }
            }

        }
    }

}
