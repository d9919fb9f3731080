/*
 * Supplies the view binding and preference setup for BitAutoMainActivity. onCreate makes
 * viewHelper_ the current notifier while bindAnnotations creates the preferences and registers
 * this activity. setContentView on the main layout then makes viewHelper_ call onViewChanged. That
 * method fills the six view fields, wires the clicks on the close button and the banner, and calls
 * initActivity, so the parent's setup sees bound views and ready preferences.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.wuhan.widget.CustomScrollViewPager;
import cn.callalin.android.wuhan.widget.viewpagerindicator.TabPageIndicatorCirle;
import cn.callalin.bitauto.prefs.BitAutoPrefs;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BitAutoMainActivity_ extends BitAutoMainActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }

    private final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();

    private void bindAnnotations(Bundle bundle)
    {
        // Created before super.onCreate, so it is in place when initActivity reads buyGuide.
        preferences = new BitAutoPrefs(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        indicator = (TabPageIndicatorCirle)hasViews.findViewById(ViewIdRes.indicator);
        tvAdText = (TextView)hasViews.findViewById(ViewIdRes.tvAdText);
        flAd = (FrameLayout)hasViews.findViewById(ViewIdRes.flAd);
        ivAd = (ImageView)hasViews.findViewById(ViewIdRes.ivAd);
        pager = (CustomScrollViewPager)hasViews.findViewById(ViewIdRes.pager);
        ibtnClose = (ImageButton)hasViews.findViewById(ViewIdRes.ibtnClose);
        // Each click listener is attached only when its view was found in the layout.
        if (ibtnClose != null)
        {
            ibtnClose.setOnClickListener(new MainFirstClickListener(this));
        }
        if (flAd != null)
        {
            flAd.setOnClickListener(new MainSecondClickListener(this));
        }
        // Calls the parent's @AfterViews method. It runs again on every later setContentView,
        // because each overload notifies viewHelper_ and so rebuilds the pager.
        initActivity();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper_);
        bindAnnotations(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The notifier has already been restored, but viewHelper_ keeps this activity's
        // registration, so binding still happens here.
        setContentView(LayoutResources.bitauto_activity_main);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is the back key. Below platform version 5, an unrepeated press is also sent
        // to onBackPressed.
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

    public BitAutoMainActivity_()
    {
    }
}
