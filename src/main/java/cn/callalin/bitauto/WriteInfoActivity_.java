/*
 * Subclass of WriteInfoActivity that binds its form views and button listeners. onCreate registers
 * the activity with its own OnViewChangedNotifier, sets prefs and then sets the layout. Each
 * setContentView makes the notifier call onViewChanged, which fills the input, layout and
 * price-range fields, attaches the skip and next listeners, and then calls the inherited
 * onViewsReady.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.callalin.bitauto.prefs.BitAutoPrefs;
import cn.callalin.bitauto.view.CheckButtonList;

import com.andreabaccega.widget.FormEditText;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WriteInfoActivity_
  extends WriteInfoActivity
  implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }
  /**
   * Gets this activity as its listener in init(Bundle) and notifies it after every setContentView.
   */
  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
  
  private void init(Bundle paramBundle)
  {
    // Set before super.onCreate runs, so prefs is already in place when the base onCreate
    // executes.
    this.prefs = new BitAutoPrefs(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.telephoneInput = ((FormEditText)hasViews.findViewById(ViewIdRes.telEdit));
    this.usernameInput = ((FormEditText)hasViews.findViewById(ViewIdRes.ameEdit));
    this.headerLayout = ((RelativeLayout)hasViews.findViewById(ViewIdRes.rlMainContent));
    this.priceRangeList = ((CheckButtonList)hasViews.findViewById(ViewIdRes.cblPriceRange));
    this.submitButton = ((Button)hasViews.findViewById(ViewIdRes.commitButton));
    this.bodyLayout = ((LinearLayout)hasViews.findViewById(ViewIdRes.llMainContent));
    // A view that is absent from the layout comes back null and gets no listener.
    View view = hasViews.findViewById(ViewIdRes.btnSkip);
    if (view != null) {
      view.setOnClickListener(new WriteInfoSkipClickListener(this));
    }
    View view1 = hasViews.findViewById(ViewIdRes.btnCommit);
    if (view1 != null) {
      view1.setOnClickListener(new WriteInfoNextClickListener(this));
    }
    // Runs only after every view field above is assigned.
    onViewsReady();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // helper is swapped in first, so the registration in init(Bundle) goes to it. The previous
    // notifier is restored after super.onCreate. The setContentView call after that still reaches
    // this activity through helper.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.helper);
    init(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(LayoutResources.bitauto_activity_write_info);
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // On platform levels below 5, a first, non-repeated press of key code 4 calls onBackPressed
    // here. The normal key handling still runs afterwards.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    // Each content change binds all view fields and listeners again.
    super.setContentView(paramInt);
    this.helper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.helper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.helper.notifyViewChanged(this);
  }
}
