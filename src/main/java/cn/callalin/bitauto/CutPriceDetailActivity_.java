/*
 * Binds the cut-price detail screen's views and its one click handler, then hands over to
 * initViews. onCreate registers this activity with its own OnViewChangedNotifier while the base
 * onCreate runs, restores the previous notifier and sets the layout. Each setContentView overload
 * notifies that instance, which calls onViewChanged to assign fourteen view fields by id, attach a
 * listener to the btnXundijia view if it exists and call initViews. Nothing here switches threads.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CutPriceDetailActivity_
    extends CutPriceDetailActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }

    /**
     * Per-instance notifier; each setContentView overload notifies it after the base call.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    private void initFromBundle(Bundle bundle)
    {
        // onCreate has made annotationHelper current just before this, so the registration lands
        // on it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        carImageView = (ImageView)hasViews.findViewById(ViewIdRes.ivCover);
        dealerNameView = (TextView)hasViews.findViewById(ViewIdRes.tvDealerName);
        dealerTypeView = (TextView)hasViews.findViewById(ViewIdRes.tvDealerType);
        referPriceView = (TextView)hasViews.findViewById(ViewIdRes.tvGuidePrice);
        mapImageView = (ImageView)hasViews.findViewById(ViewIdRes.ivMap);
        dealerFullNameView = (TextView)hasViews.findViewById(ViewIdRes.tvDealerFullName);
        dateRangeView = (TextView)hasViews.findViewById(ViewIdRes.tvCutPriceTimeInfo);
        depreciateView = (TextView)hasViews.findViewById(ViewIdRes.tvCutPrice);
        dealerAddressView = (TextView)hasViews.findViewById(ViewIdRes.tvDealerAddress);
        remainDaysView = (TextView)hasViews.findViewById(ViewIdRes.tvCutPriceInfo);
        // Kept as a plain View, so the lookup needs no cast whatever widget the layout uses for
        // it.
        phoneDivider = hasViews.findViewById(ViewIdRes.vButtonDivider);
        carTitleView = (TextView)hasViews.findViewById(ViewIdRes.tvCarName);
        phoneButton = (Button)hasViews.findViewById(ViewIdRes.btnDial);
        salePriceView = (TextView)hasViews.findViewById(ViewIdRes.tvPrice);
        // Looked up only to attach a listener; it is not kept in a field.
        View xundijiaButton = hasViews.findViewById(ViewIdRes.btnXundijia);
        // The check skips the listener when the layout lacks this id; the unchecked lookups above
        // just leave their fields null.
        if (xundijiaButton != null)
        {
            xundijiaButton.setOnClickListener(new CutPriceDetailClickListener(this));
        }
        // Runs after binding and the listener, and again after any later setContentView, because
        // every overload notifies.
        initViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initFromBundle(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Set after the previous notifier is restored; the override notifies annotationHelper
        // directly, so onViewChanged still runs.
        setContentView(LayoutResources.bitauto_activity_cut_price_detail);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Below SDK 5, the first non-repeated press of keycode 4, the back key, calls
        // onBackPressed; super.onKeyDown runs either way and its result is returned.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        // The base call comes first so onViewChanged finds the views of the new layout.
        super.setContentView(i);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        annotationHelper.notifyViewChanged(this);
    }
}
