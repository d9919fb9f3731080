/*
 * Builds a banner from AdvertData as a FrameLayout: one page view per image, proxy or text item, a
 * ViewPager for slide adverts, and an optional close button stacked on top. When auto-slide
 * applies it starts AutoRotateThread, which shares pageLock with the pager adapter and
 * currentIndex with PageChangeListener and SwitchPageTask. Close and rotation-end events reach the
 * advert's AdCallback through posted tasks.
 */
package cn.callalin.android.sdk.advert.loader.banner;

import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.resource.Drawable2;
import cn.callalin.android.sdk.advert.loader.Clickable;
import cn.callalin.android.sdk.advert.request.AdvertData;
import cn.callalin.android.sdk.advert.request.AdvertItem;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {

    BannerController controller;

    /**
     * Shared with the pager adapter, whose first page load notifies it so the rotation thread can
     * begin.
     */
    final Object pageLock = new Object();
    ViewPager viewPager;
    private ArrayList<View> items;
    /**
     * Kept so PageChangeListener can interrupt rotation when the user swipes.
     */
    Thread autoThread;
    /**
     * Page index advanced by the rotation thread and adjusted by PageChangeListener on swipes.
     */
    int currentIndex;

    public BannerView(BannerController controller) {
        super(AppConfig.getApplication());
        this.controller = controller;
        // Items must exist first because setupViewPager hands this same list to the adapter.
        initItems();
        initCloseButton();
    }

    /**
     * Sets up the content before the close button so the button is added last and drawn above it
     * in the FrameLayout.
     */
    private void initCloseButton() {
        if ("slide".equals(controller.advert.getSlideType())) {
            setupViewPager();
        } else {
            setupStaticLayout();
        }
        final AdvertData temp = controller.advert;
        if (temp.isCloseable()) {
            ImageView closeBtn = new ImageView(getContext());
            closeBtn.setScaleType(ImageView.ScaleType.FIT_XY);
            // Advert id 52 keeps a 40dp square; others shrink it to 25dp; both sit 10dp from the
            // top and right.
            LayoutParams lp = new LayoutParams(StringUtils.dipToPx(40), StringUtils.dipToPx(40));
            lp.topMargin = StringUtils.dipToPx(10);
            lp.rightMargin = StringUtils.dipToPx(10);
            lp.gravity = Gravity.RIGHT;
            if (controller.advert.getId() == 52) {
                closeBtn.setImageResource(Drawable2.start_up_close);
            } else {
                closeBtn.setImageResource(Drawable2.chaping_close);
                lp.height = StringUtils.dipToPx(25);
                lp.width = StringUtils.dipToPx(25);
            }
            closeBtn.setOnClickListener(new CloseClickListener(this));
            addView(closeBtn, lp);
        }
    }

    private void setupViewPager() {
        viewPager = new ViewPager(getContext());
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        PagerHolder pagerHolder = new PagerHolder();
        pagerHolder.views = items;
        pagerHolder.title = controller.advert.getTitle();
        pagerHolder.slot = controller.advert.getConfig();
        pagerHolder.ads = controller.advert.getAdverts();
        pagerHolder.lock = pageLock;
        viewPager.setAdapter(new BannerPagerAdapter(pagerHolder));
        // The pager takes the advert's own width and height; adjustPagerHeight may then replace a
        // WRAP_CONTENT height.
        addView(viewPager, new LayoutParams(controller.advert.getWidth(),controller.advert.getHeight()));
        adjustPagerHeight();
    }

    private void setupStaticLayout() {
    }


    /**
     * Passes a click to the page the ViewPager shows if it is Clickable, as AdItemView is; text
     * pages and non-slide banners get nothing, and the result is null in every case.
     */
    public String clickCurrentItem() {
        if (viewPager != null) {
            View activeView = items.get(viewPager.getCurrentItem());
            if (activeView instanceof Clickable) {
                ((Clickable) activeView).click();
            }
        }
        return null;
    }

    // ------------ 小功能

    private void initItems() {
        items = new ArrayList<View>();
        for (AdvertItem adv : controller.advert.getAdverts()) {
            String type = adv.getType();
            // Items of any other type get no page, so this list can be shorter than getAdverts().
            if ("image".equals(type) || "proxy".equals(type)) {
                items.add(createAdItemView(adv));
            } else if ("text".equals(type)) {
                items.add(createTextView(adv));
            }
        }
        // 开启自动轮播时，若广告位为52或广告页数不止一页，轮询
        if (controller.advert.isAutoSlide() && (controller.getAdvert().getId() == 52 || items.size() > 1)) {
            // The thread starts before the ViewPager exists; it waits on pageLock, which only the
            // first page's image load notifies.
            startAutoThread();
        }
    }

    private AdItemView createAdItemView(AdvertItem adv) {
        AdItemView adItemView = new AdItemView(getContext(), adv, controller.advert.getConfig(), controller.callback);
        AdImageView imageView = new AdImageView(getContext(),controller.advert.getConfig(), adv, controller.callback);
        
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(controller.advert.getWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);

        adItemView.setupImage(imageView, rllp);
        return adItemView;
    }

    private TextView createTextView(AdvertItem adv) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // -1 means unset: the item's color wins, then the advert's, and if both are -1 the
        // TextView keeps its default.
        int color = adv.getColor() != -1 ? adv.getColor() : controller.advert.getTextColor();
        if (color != -1) {
            textView.setTextColor(color);
        }
        int backgroundColor = adv.getBackgroundColor() != -1 ? adv.getBackgroundColor() : controller.advert.getBackgroundColor();
        if (backgroundColor != -1) {
            textView.setBackgroundColor(backgroundColor);
        }
        int fontSize = adv.getFontSize();
        textView.setTextSize(fontSize);
        textView.setText(adv.getText());
        return textView;
    }

    private void startAutoThread() {
        Thread autoThread = new AutoRotateThread(this);
        this.autoThread = autoThread;
        // Daemon, so it does not keep the process alive on its own.
        autoThread.setDaemon(true);
        autoThread.start();
    }

    /**
     * 根据广告原始大小和广告展示位宽度，计算广告的展示高度
     *
     * @return 广告展示需要占用的高度，单位：像素
     */
    private int computeScaledHeight(int adHeight, int adWidth) {
        // Example: a 600-wide, 300-high image in a 720-wide banner gives ratio 0.5 and 360 pixels.
        double ratio = adHeight / (double) adWidth;
        return (int) (ratio * controller.advert.getWidth());
    }

    private void adjustPagerHeight() {
        // Takes the tallest scaled height over image and proxy items; text items are skipped.
        int height = 0;
        for (AdvertItem ad : controller.advert.getAdverts()) {
            String type = ad.getType();
            if (!"image".equals(type) && !"proxy".equals(type)) {
                continue;
            }
            int h = computeScaledHeight(ad.getHeight(), ad.getWidth());
            height = Math.max(h, height);
        }
        // Only a WRAP_CONTENT advert height is replaced, and only when some image produced a
        // positive height.
        if (height > 0 && controller.advert.getHeight() == LayoutParams.WRAP_CONTENT) {
            //对viewPager的大小进行粗略调整
            FrameLayout.LayoutParams vprl = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
            vprl.height = height;
            viewPager.setLayoutParams(vprl);
        }
    }

    // ----------------------- convenient methods ------------------------

    public ViewGroup.LayoutParams getViewPagerLayoutParams() {
        // null for non-slide banners, which have no ViewPager.
        return viewPager != null ? viewPager.getLayoutParams() : null;
    }

    public String[] getTitles() {
        // Sized by all adverts, including types that got no page.
        String[] titles = new String[controller.advert.getAdverts().size()];
        for (int i = 0; i < controller.advert.getAdverts().size(); ++i) {
            titles[i] = controller.advert.getAdverts().get(i).getTitle();
        }
        return titles;
    }

    public long getTotalDuration() {
        // Sum of every item's show duration, in the same unit getShowDuration returns.
        int duration = 0;
        List<AdvertItem> list = controller.advert.getAdverts();
        for (AdvertItem ad : list) {
           duration += ad.getShowDuration();
        }
        return  duration;
    }

}
