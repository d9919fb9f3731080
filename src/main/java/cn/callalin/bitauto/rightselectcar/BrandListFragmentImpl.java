/*
 * Binds BrandListFragment's views to the brand layout and starts its requests once the view
 * exists. onCreate registers this fragment with its own OnViewChangedNotifier. onCreateView keeps
 * the root view, inflating the brand layout when the superclass supplies none. onViewCreated fires
 * the notifier, which calls onViewChanged to look up listView and letterIndexBar and then run
 * sendRequests. The root view serves findViewById and is released in onDestroyView.
 */
package cn.callalin.bitauto.rightselectcar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.wuhan.widget.PinnedHeaderListView;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.rightselectcar.view.LetterIndexBarBrand;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BrandListFragmentImpl
  extends BrandListFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Lookups go through findViewById below, which searches the root view kept from onCreateView.
    this.listView = ((PinnedHeaderListView)hasViews.findViewById(ViewIdRes.listView));
    this.letterIndexBar = ((LetterIndexBarBrand)hasViews.findViewById(ViewIdRes.letterIndexBar));
    sendRequests();
  }

  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

  @Override
  public View findViewById(int id)
  {
    // rootView is null before onCreateView and after onDestroyView, so lookups in those windows
    // yield null instead of throwing.
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(id);
  }

  private void injectAnnotations(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The notifier is swapped in only while registration runs, so registerOnViewChangedListener
    // attaches this fragment to annotationHelper. Putting the previous notifier back afterwards
    // leaves other registrations untouched.
    OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    injectAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousHelper);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null) {
      // Inflated with attachToRoot false, because the fragment manager attaches the view to the
      // container itself.
      this.rootView = inflater.inflate(LayoutResources.bitauto_comm_right_select_layout_brand, container, false);
    }
    return this.rootView;
  }

  @Override
  public void onDestroyView()
  {
    this.rootView = null;
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires only after the view exists, so sendRequests runs on every view creation, including
    // when a destroyed view is rebuilt.
    this.annotationHelper.notifyViewChanged(this);
  }
}
