/*
 * Shows one brand's car series grouped by manufacturer in a pinned-header list, switching between
 * loading, empty and error panels. initViews reads the "type" and "brand" arguments and strips the
 * brand's id from the stored recommendBrands list. It then shows the loading panel, starts
 * loadGroupedSerials on a worker thread and registers a receiver for two broadcast actions. The
 * single API request reports to FactoryLoadCallback, which calls showFactories on success or
 * showLoadError on failure. The adapter built in showFactories is shared with
 * BrandListUserChangeReceiver and SerialItemClickListener, and it stays null until a non-empty
 * result arrives.
 */
package cn.callalin.bitauto;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.callalin.android.wuhan.api.ApiBatchTask;
import cn.callalin.android.wuhan.api.ApiRequest;
import cn.callalin.android.wuhan.util.ListUtil;
import cn.callalin.android.wuhan.widget.PinnedHeaderListView;
import cn.callalin.android.wuhan.widget.viewpagerindicator.TabFragment;
import cn.callalin.bitauto.adapter.FactorySerialAdapter;
import cn.callalin.bitauto.data.BrandEntity;
import cn.callalin.bitauto.data.FactoryEntity;
import cn.callalin.bitauto.data.FactoryParser;
import cn.callalin.bitauto.prefs.BitAutoPrefs;
import cn.callalin.bitauto.util.PriceFormatter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(resName="bitauto_cxk_right_brand_fragment_layout")
public class BrandListFragment extends TabFragment
{

  /**
   * Gets a new FactorySerialAdapter on each successful load; initViews sets its click and scroll
   * listeners.
   */
  @ViewById
  PinnedHeaderListView listView;
  
  /**
   * These three panels are always passed to the PriceFormatter helpers in this order, so a
   * helper's position argument decides which panel it acts on.
   */
  @ViewById
	LinearLayout loadingView;
	@ViewById
	LinearLayout emptyView;
	@ViewById
	LinearLayout errorView;
	
	/**
	 * Holds the recommendBrands and recommendSerials strings that initViews and the receiver read.
	 */
	@Pref
	BitAutoPrefs preferences;
	/**
	 * Null until a load returns a non-empty list, then replaced on every such load; it is
	 * package-private so the receiver and click listener can reach it.
	 */
	FactorySerialAdapter factoryAdapter;
	
  /**
   * Set from the "brand" argument before loadGroupedSerials runs, since both the preference filter
   * and the request URL use its getBsID.
   */
  private BrandEntity brand = null;
  
  /**
   * A value of 1 makes the adapter flag true; any other value, including the default 0, makes it
   * false.
   */
  private int brandType = 0;
  
  /**
   * Starts true and is cleared by the first result delivered to showFactories.
   */
  private boolean firstLoad = true;
 
  private BroadcastReceiver userChangeReceiver = null;

  @UiThread
  void showFactories(List<FactoryEntity> factories)
  {
    // 页面已销毁时不再更新界面
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    // Starts from the first panel; the non-empty branch later hides loadingView directly so the
    // list becomes visible.
    PriceFormatter.showFirstOnly(loadingView, emptyView, errorView);
    // A null list and an empty list take the same path.
    if (factories == null || factories.size() <= 0) {
      PriceFormatter.showThirdOnly(loadingView, emptyView, errorView);
              
      if (firstLoad && brandType == 0) {
        
      }
    } else {

      // A fresh adapter is built from the new data each time, so earlier selections come back only
      // through setSelectedIds.
      factoryAdapter = new FactorySerialAdapter(getActivity(), factories, brandType == 1);
      //reset recommend ids
      factoryAdapter.setSelectedIds(preferences.recommendSerials().get());
      this.listView.setAdapter(factoryAdapter);
      loadingView.setVisibility(View.GONE);

      firstLoad = false;
    }
    // Reached on both branches, so any delivered result, even an empty one, ends the first load.
    firstLoad = false;
  }
  
  
  @AfterViews
  void initViews() {
	// Bundle.getInt gives 0 when "type" is absent.
	brandType = getArguments().getInt("type");
    this.listView.setOnItemClickListener(new SerialItemClickListener(this));

    // 在用户滚动时暂停载入图片
    this.listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

    // Must come before the recommendBrands check and loadGroupedSerials, which both read brand.
    this.brand = (BrandEntity)getArguments().getSerializable("brand");

    // Example: stored "12,34,56" with bsID 34 becomes the list [12, 34, 56]; "34" is removed, the
    // remaining [12, 56] is saved through ListUtil.join, and the broadcast goes out. If the id is
    // absent, nothing is written or sent.
    String ids = preferences.recommendBrands().get();
    if (!TextUtils.isEmpty(ids)) {
      // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would throw
      // on remove.
      List list = new ArrayList(Arrays.asList(ids.split(",")));
      if (list.contains(this.brand.getBsID() + "")) {
        // List.remove(Object) drops only the first match, so a duplicated id leaves one copy
        // behind.
        list.remove(this.brand.getBsID() + "");
        preferences.edit().recommendBrands().put(ListUtil.join(list)).apply();
        Intent intent = new Intent("cn.callalin.bitauto.ACTION_REMOVE_RECOMMEND_BRAND");
        // A null permission means any receiver registered for this action gets it.
        getActivity().sendOrderedBroadcast(intent, null);
      }
    }

    PriceFormatter.showFirstOnly(loadingView, emptyView, errorView);
    // Returns at once; the result arrives later through FactoryLoadCallback.
    loadGroupedSerials();
    
    // The receiver is registered on the activity; a receiver from an earlier view is unregistered
    // here, and the current one in onDestroy.
    if (this.userChangeReceiver != null) {
      getActivity().unregisterReceiver(this.userChangeReceiver);
    }
    this.userChangeReceiver = new BrandListUserChangeReceiver(this);
    IntentFilter filter = new IntentFilter();
    // These two actions match the checks in BrandListUserChangeReceiver.onReceive.
    filter.addAction("cn.callalin.bitauto.ACTION_USER_INFO_CHANGED");
    filter.addAction("cn.callalin.bitauto.ACTION_REMOVE_RECOMMEND_SERIAL");
    getActivity().registerReceiver(this.userChangeReceiver, filter);
  }
  
  @Background
  void loadGroupedSerials()
  {
    ApiBatchTask batchTask = new ApiBatchTask(AppSettings.userName, AppSettings.token);
    // The brand id goes into the query string, so brand must already be set.
    ApiRequest afRequest = new ApiRequest("api/open/bitauto/car-type-basic/get-grouped-serial-list.htm?bsID=" + this.brand.getBsID());
    afRequest.setAdapterClass(FactoryParser.class);
    batchTask.addRequest(afRequest);
    batchTask.setDebug(true);
    batchTask.executeWithCallback(new FactoryLoadCallback(this));
  }
  
  /**
   * Runs on the main thread and shows the error state with a SerialReloadClickListener bound to
   * this fragment.
   */
  @UiThread
  void showLoadError() {
    PriceFormatter.showWithClick(loadingView, emptyView, errorView, new SerialReloadClickListener(this));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Undoes the latest registration made in initViews.
    getActivity().unregisterReceiver(this.userChangeReceiver);
  }
}
