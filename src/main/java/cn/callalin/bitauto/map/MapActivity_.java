/*
 * Binds BaseMapActivity to its layout through AndroidAnnotations. onCreate swaps in its own
 * view-change notifier only while init_ and super.onCreate run, then calls setContentView. Each
 * setContentView overload notifies the listeners, so onViewChanged binds mapView to the bmapView
 * view and then runs initMap.
 */
package cn.callalin.bitauto.map;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;

import com.baidu.mapapi.map.MapView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapActivity_
  extends BaseMapActivity
  implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private void init_(Bundle bundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.mapView = ((MapView)hasViews.findViewById(ViewIdRes.bmapView));
    // initMap runs only after mapView is assigned, so the map view exists before the delayed init
    // task reads it.
    initMap();
  }

  public void onCreate(Bundle bundle)
  {
    // init_ registers with whichever notifier is current, so the swap must bracket init_ and
    // super.onCreate. The previous notifier is then put back.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(LayoutResources.bitauto_comm_map);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On SDK levels below 5, a first press of key code 4 with no repeat is routed to
    // onBackPressed. The event is still passed on to super.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}
