/*
 * Binds the buy-car guide screen for BuyCarGuideActvity. onCreate creates its preferences and
 * registers this activity with viewHelper_, and setContentView on the guide layout then makes that
 * notifier call onViewChanged. There the experience button is stored in editButton and given a
 * click listener, and the close button gets its own listener without being kept in a field.
 * onViewsReady runs last.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.callalin.bitauto.prefs.BitAutoPrefs;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuyCarGuideActvity_ extends BuyCarGuideActvity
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
        // Ready before super.onCreate and before any view callback can read it.
        prefs = new BitAutoPrefs(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        editButton = (Button)hasViews.findViewById(ViewIdRes.btnExperience);
        if (editButton != null)
        {
            editButton.setOnClickListener(new BuyCarGuideNextClickListener(this));
        }
        // Looked up only to attach the listener; no field keeps a reference to it.
        View view = hasViews.findViewById(ViewIdRes.ibtnClose);
        if (view != null)
        {
            view.setOnClickListener(new BuyCarGuideFinishClickListener(this));
        }
        // Called after both listeners are set, so the parent can rely on editButton being assigned
        // whenever the layout contains it.
        onViewsReady();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper_);
        bindAnnotations(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through viewHelper_, which still holds the registration made in
        // bindAnnotations.
        setContentView(LayoutResources.bitauto_activity_buy_car_guide);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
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

    public BuyCarGuideActvity_()
    {
    }
}
