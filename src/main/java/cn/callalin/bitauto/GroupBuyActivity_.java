/*
 * Subclass of GroupBuyActivity that binds its group-buy form views, attaches listeners and moves
 * some calls onto other threads. onCreate registers the activity with its own
 * OnViewChangedNotifier and then sets the layout. After each setContentView the notifier calls
 * onViewChanged, which fills the panels, text and edit fields, attaches the submit and change-city
 * listeners, and then calls the inherited no-argument init(). showResult is posted to the main
 * thread through GroupBuyUiResultRunnable. saveOrders runs as GroupBuySubmitOrdersTask on
 * BackgroundExecutor.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.bitauto.entity.Order;
import cn.callalin.bitauto.prefs.BitAutoPrefs;

import com.andreabaccega.widget.FormEditText;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupBuyActivity_
  extends GroupBuyActivity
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
  /**
   * Bound to the main looper, so results posted from worker threads update views on the UI thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  private void init(Bundle paramBundle)
  {
    // Set before super.onCreate runs, so userPreferences is already in place when the base
    // onCreate executes.
    this.userPreferences = new BitAutoPrefs(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // The city chooser background is kept as topPanel and also gets the change-city listener
    // below.
    this.topPanel = ((RelativeLayout)hasViews.findViewById(ViewIdRes.choseCityBg));
    this.phoneEdit = ((FormEditText)hasViews.findViewById(ViewIdRes.telEdit));
    this.serialNameView = ((TextView)hasViews.findViewById(ViewIdRes.tvSerialName));
    this.panelB = ((LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNetError));
    this.carInfoView = ((TextView)hasViews.findViewById(ViewIdRes.tvCarName));
    this.middlePanel = ((RelativeLayout)hasViews.findViewById(ViewIdRes.rlMainContent));
    this.panelC = ((LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNoData));
    this.panelA = ((LinearLayout)hasViews.findViewById(ViewIdRes.llMsgLoading));
    this.panelD = ((LinearLayout)hasViews.findViewById(ViewIdRes.llMainContent));
    this.titleView2 = ((TextView)hasViews.findViewById(ViewIdRes.tvMessage));
    this.carImageView = ((ImageView)hasViews.findViewById(ViewIdRes.carLogoView));
    this.nameEdit = ((FormEditText)hasViews.findViewById(ViewIdRes.ameEdit));
    this.cityNameView = ((TextView)hasViews.findViewById(ViewIdRes.localCityName));
    this.submitButton = ((Button)hasViews.findViewById(ViewIdRes.commitButton));
    // A view that is absent from the layout comes back null and gets no listener.
    if (this.submitButton != null) {
      this.submitButton.setOnClickListener(new GroupBuyConfirmClickListener(this));
    }
    if (this.topPanel != null) {
      this.topPanel.setOnClickListener(new GroupBuyChangeCityClickListener(this));
    }
    init();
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
    setContentView(LayoutResources.bitauto_activity_group_buy);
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
  public void saveOrders(List<Order> paramList)
  {
    // The orders are handed to GroupBuySubmitOrdersTask, which runs through BackgroundExecutor and
    // not on the calling thread.
    BackgroundExecutor.execute(new GroupBuySubmitOrdersTask(this, "", 0, "", paramList));
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Each content change binds all view fields and listeners again.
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
  
  @Override
  public void showResult(String paramString, boolean paramBoolean)
  {
    // The base showResult runs later on the main thread.
    this.mainHandler.post(new GroupBuyUiResultRunnable(this, paramString, paramBoolean));
  }

  // Let the helper runnables and tasks run the base implementation
  static void callSuperShowResult(GroupBuyActivity_ activity, String s, boolean flag)
  {
    activity.superShowResult(s, flag);
  }

  static void callSuperSaveOrders(GroupBuyActivity_ activity, List list)
  {
    activity.superSaveOrders(list);
  }

  /**
   * A super call can't be made from another class, so these private wrappers give the static
   * methods access to the base implementations.
   */
  private void superShowResult(String s, boolean flag)
  {
    super.showResult(s, flag);
  }

  private void superSaveOrders(List list)
  {
    super.saveOrders(list);
  }
}
