/*
 * Binds the image detail screen for ImageDetailActivity. onCreate registers this activity with
 * viewHelper_ while that notifier is current, and setContentView on the detail layout then makes
 * it call onViewChanged. onViewChanged stores eleven views in fields, attaches two click listeners
 * and runs initViews. Unlike the list screens, this class adds no thread dispatch, so each of its
 * methods runs on the caller's thread.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.android.wuhan.widget.CustomScrollViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarImageDetailActivity_ extends ImageDetailActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }

    /**
     * Owned by this activity and fired by each setContentView overload, so a replaced content view
     * gets its fields rebound and initViews runs again.
     */
    private final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();

    private void bindAnnotations(Bundle bundle)
    {
        // Lands on viewHelper_ because onCreate makes it the current notifier around this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Each field receives the view with the id on its line, and stays null when the layout
        // lacks that id.
        viewPager = (CustomScrollViewPager)hasViews.findViewById(ViewIdRes.viewPager);
        contentLayout = (RelativeLayout)hasViews.findViewById(ViewIdRes.rlBottom);
        priceText = (TextView)hasViews.findViewById(ViewIdRes.tvLink);
        titleText = (TextView)hasViews.findViewById(ViewIdRes.tvGetPrice);
        toolbarLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgLoading);
        rootLayout = (FrameLayout)hasViews.findViewById(ViewIdRes.mainContentLayout);
        bottomText = (TextView)hasViews.findViewById(ViewIdRes.tvGuidePrice);
        indexText = (TextView)hasViews.findViewById(ViewIdRes.tvCons);
        bottomLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNetError);
        loadingBar = (ProgressBar)hasViews.findViewById(ViewIdRes.progressBar);
        actionLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNoData);
        // Only bottomText (id tvGuidePrice) and priceText (id tvLink) get click listeners, and
        // each only when found.
        if (bottomText != null)
        {
            bottomText.setOnClickListener(new ImageDetailPriceClickListener(this));
        }
        if (priceText != null)
        {
            priceText.setOnClickListener(new BrowseClickListener(this));
        }
        // Runs after every field and listener above is set.
        initViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The previous notifier is restored right after super.onCreate, so registrations outside
        // that span are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper_);
        bindAnnotations(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(LayoutResources.bitauto_cxk_cx_activity_image_detail);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is the back key. On platform versions below 5, an unrepeated press also calls
        // onBackPressed.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        viewHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper_.notifyViewChanged(this);
    }

    public CarImageDetailActivity_()
    {
    }
}
