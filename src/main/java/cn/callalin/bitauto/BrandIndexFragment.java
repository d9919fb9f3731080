/*
 * Shows car brands as a letter-grouped, pull-to-refresh list with a side drawer that holds a panel
 * for one brand. setupViews runs each time the view is built: it wires the listeners, registers a
 * broadcast receiver and starts loadBrands, whose result reaches showBrandList, which creates the
 * adapter. A pull calls loadAllData instead, and its result reaches refreshBrandList, which swaps
 * new data into that same adapter. Both paths pass response 0 (hot brands) and response 1 (letter
 * groups) through mergeBrands, which prepends the special groups and publishes the letters used by
 * the index bar. panelOpen, rightFragment and adapter are shared with the package's listener
 * classes.
 */
package cn.callalin.bitauto;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.Toast;

import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.wuhan.api.ApiBatchTask;
import cn.callalin.android.wuhan.api.ApiRequest;
import cn.callalin.android.wuhan.api.WuhanApiResponse;
import cn.callalin.android.wuhan.network.NetworkUtil;
import cn.callalin.android.wuhan.widget.PullToRefreshPinnedHeaderListView;
import cn.callalin.android.wuhan.widget.SiderDrawerLayout;
import cn.callalin.android.wuhan.widget.viewpagerindicator.TabFragment;
import cn.callalin.bitauto.adapter.CarTypeIndexAdapter;
import cn.callalin.bitauto.adapter.CarTypeIndexAdapter.ListDataType;
import cn.callalin.bitauto.data.BrandEntity;
import cn.callalin.bitauto.data.BrandLetterGroupEntity;
import cn.callalin.bitauto.model.ParentApp;
import cn.callalin.bitauto.prefs.BitAutoPrefs;
import cn.callalin.bitauto.view.LetterIndexBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(resName = "bitauto_cxk_layout_index")
public class BrandIndexFragment extends TabFragment {
	/**
	 * Matched in onActivityResult: an activity that returns RESULT_OK with a "brand" extra under
	 * this code opens that brand's panel.
	 */
	public static int brandRequestCode = 0;
	@ViewById
	PullToRefreshPinnedHeaderListView listView;
	@ViewById
	LetterIndexBar letterIndexBar;
	@ViewById
	SiderDrawerLayout drawerLayout;
	CarTypeIndexAdapter adapter;
	@Pref
	BitAutoPrefs prefs;

	/**
	 * Default shared preferences, assigned in setupViews; they hold the time of the last initial
	 * load.
	 */
	private SharedPreferences sharedPrefs;
	private DisplayMetrics displayMetrics;
	/**
	 * Created on the first brand click and kept afterwards; later clicks only show it again.
	 */
	RightFragment rightFragment = null;
	/**
	 * True from a brand click until HideFragmentListener closes the drawer; it decides whether the
	 * drawer opens at once or after a delay.
	 */
	boolean panelOpen = false;
	/**
	 * 日期格式化
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");

	/**
	 * 合并热门品牌
	 */
	private List<BrandLetterGroupEntity> mergeBrands(List<BrandEntity> hotBrandList, List<BrandLetterGroupEntity> brandGroupList) {
		// Mutates and returns brandGroupList. The letters are collected before any special group
		// is inserted, so the index bar never lists '#' or '*'. Example: groups A, B, C give the
		// letters [A, B, C]; the list becomes [#, *, A, B, C] under JKBD and [*, A, B, C]
		// otherwise.
		List<String> cityNames = new ArrayList<String>();

		for (int i = 0; i < brandGroupList.size(); i++) {
			BrandLetterGroupEntity brandLetterGroup = brandGroupList.get(i);
			cityNames.add(brandLetterGroup.getFirstLetter());
		}
		AppSettings.cityNames = cityNames;

		// Under JKBD the banner group, which has no brands, becomes section 0;
		// BrandItemClickListener treats section 0, position 0 as this banner.
		if (AppSettings.parentApp.equals(ParentApp.JKBD)) {
			BrandLetterGroupEntity bannerGroup = new BrandLetterGroupEntity();
			bannerGroup.setFirstLetter("#");
			bannerGroup.setListDataType(ListDataType.BANNER.getId());
			bannerGroup.setLists(new ArrayList<BrandEntity>());
			brandGroupList.add(0, bannerGroup);

			BrandLetterGroupEntity hotBrand = new BrandLetterGroupEntity();
			hotBrand.setFirstLetter("*");
			hotBrand.setListDataType(ListDataType.HOT_BARND.getId());
			hotBrand.setLists(hotBrandList);
			brandGroupList.add(1, hotBrand);
		} else {
			// 添加热门品牌
			BrandLetterGroupEntity hotBrand = new BrandLetterGroupEntity();
			hotBrand.setFirstLetter("*");
			hotBrand.setListDataType(ListDataType.HOT_BARND.getId());
			hotBrand.setLists(hotBrandList);
			brandGroupList.add(0, hotBrand);
		}

		return brandGroupList;
	}

	/**
	 * 品牌被点击
	 */
	public void onBrandSelected(BrandEntity brand) {
		StatHelper.trackEvent(getActivity(), "bitautoClick", "首页-点击展开品牌车系列表");
		// update is true only when this call creates rightFragment; the brand then travels in its
		// arguments, so setBrand is skipped.
		boolean update = false;
		if (rightFragment == null) {
			rightFragment = new RightFragment();
			rightFragment.setCallback(this);

			Bundle paramet = new Bundle();
			paramet.putInt("fragmentType", 1);
			paramet.putSerializable("brand", brand);
			rightFragment.setArguments(paramet);

			// commitAllowingStateLoss lets the transaction go through even after the host's state
			// has been saved.
			getChildFragmentManager().beginTransaction().setCustomAnimations(AnimationResources.bitauto_push_right_in, AnimationResources.bitauto_push_right_out,
					AnimationResources.bitauto_push_left_in, AnimationResources.bitauto_push_left_out).replace(ViewIdRes.layout_right, rightFragment).commitAllowingStateLoss();
			update = true;
		} else {
			getChildFragmentManager().beginTransaction().setCustomAnimations(AnimationResources.bitauto_push_right_in, AnimationResources.bitauto_push_right_out).show(rightFragment).commitAllowingStateLoss();
		}

		// When the drawer is already open, the existing panel is pointed at the new brand and
		// stays shown. Otherwise ShowRightPanelRunnable performs the same checks and opens the
		// drawer after 500 ms.
		if (panelOpen) {
			if (rightFragment != null && getChildFragmentManager() != null && getChildFragmentManager().beginTransaction() != null) {
				if (!update) {
					rightFragment.setBrand(brand);
				}
				drawerLayout.setShown(true);
			}
		} else {
			Handler handler = new Handler();
			handler.postDelayed(new ShowRightPanelRunnable(this, update, brand), 500);
		}

		// Set while the delayed open is still pending, so a second click within 500 ms takes the
		// immediate branch.
		panelOpen = true;
	}

	/**
	 * 展示品牌列表
	 */
	@UiThread
	void showBrandList(List<WuhanApiResponse> result) {
		// Returns early when the fragment is detached or the activity is closing, since the
		// adapter is built with the activity as its context.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		//合并热门品牌
		List<BrandLetterGroupEntity> brandGroupList = mergeBrands(result.get(0).getDataAsList(BrandEntity.class), result.get(1).getDataAsList(BrandLetterGroupEntity.class));
		// The response order follows loadBrands: index 0 holds the hot brands and index 1 the
		// letter groups. A new adapter is built here, and refreshBrandList later reuses it.
		adapter = new CarTypeIndexAdapter(getActivity(), this, brandGroupList);
		adapter.setRecommendBrands(prefs.recommendBrands().get());
		listView.setAdapter(adapter);
		// These letters were stored in AppSettings.cityNames by mergeBrands just above.
		letterIndexBar.setLetterIdxData(AppSettings.cityNames);
		letterIndexBar.setVisibility(View.VISIBLE);

		// The load time is persisted so that setupViews can show it in the pull label the next
		// time the view is built.
		Date now = new Date();
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putLong("car_type_index_last_updated", now.getTime());
		editor.commit();
	}

	@AfterViews
	void setupViews() {
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The drawer takes 79% of the screen width; for example, 1080 px gives (int) 853.2, which
		// is 853 px.
		drawerLayout.getLayoutParams().width = (int) (displayMetrics.widthPixels * 0.79d);

		letterIndexBar.setOnTouchingLetterChangedListener(new LetterSelectListener(this));
		listView.getLoadingLayoutProxy().setPullLabel(getString(StringIds.pull_to_refresh_pull_label_));
		listView.getLoadingLayoutProxy().setReleaseLabel(getString(StringIds.pull_to_refresh_release_label_));
		listView.getLoadingLayoutProxy().setRefreshingLabel(getString(StringIds.pull_to_refresh_refreshing_label_));
		listView.setOnRefreshListener(new BrandRefreshListener(this));
		listView.setOnItemClickListener(new BrandItemClickListener(this));

		// A value of 0 means no load has been recorded yet, so the label keeps its default text.
		long lastUpdated = sharedPrefs.getLong("car_type_index_last_updated", 0);
		if (lastUpdated > 0) {
			listView.getLoadingLayoutProxy().setLastUpdatedLabel("上次更新：" + dateFormat.format(new Date(lastUpdated)));
		}

		// Starts the initial load; its callback reaches showBrandList.
		loadBrands();

		drawerLayout.setOnShowFragmentListener(new ShowFragmentListener(this));

		drawerLayout.setOnHideFragmentListener(new HideFragmentListener(this));

		drawerLayout.setOnNotifyOuterScrollableListener(new OuterScrollableListener(this));

		// A receiver from an earlier view is unregistered here, the current one in onDestroy; if
		// setupViews never ran the field is still null there.
		if (userChangeReceiver != null) {
			getActivity().unregisterReceiver(userChangeReceiver);
		}
		// Either action makes the receiver reload the recommended brands into the adapter.
		userChangeReceiver = new UserChangeReceiver(this);
		IntentFilter userFilter = new IntentFilter();
		userFilter.addAction("cn.callalin.bitauto.ACTION_USER_INFO_CHANGED");
		userFilter.addAction("cn.callalin.bitauto.ACTION_REMOVE_RECOMMEND_BRAND");
		getActivity().registerReceiver(userChangeReceiver, userFilter);
	}

	/**
	 * 刷新品牌列表
	 */
	@UiThread
	void refreshBrandList(List<WuhanApiResponse> result) {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}

		// Runs the same merge as showBrandList but feeds the existing adapter, which the list
		// wraps in a HeaderViewListAdapter and so must be unwrapped first. Unlike showBrandList,
		// it persists no load time and only updates the label.
		List<BrandLetterGroupEntity> brandGroupList = mergeBrands(result.get(0).getDataAsList(BrandEntity.class), result.get(1).getDataAsList(BrandLetterGroupEntity.class));
		CarTypeIndexAdapter wrappedAdapter = (CarTypeIndexAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
		wrappedAdapter.setRecommendBrands(prefs.recommendBrands().get());
		wrappedAdapter.setData(brandGroupList);
		wrappedAdapter.notifyDataSetChanged();

		Date now = new Date();
		listView.getLoadingLayoutProxy().setLastUpdatedLabel("上次更新：" + dateFormat.format(now));
		// Ends the pull spinner. The toast below appears whenever no network is connected, even
		// though data was delivered.
		listView.onRefreshComplete();

		if (!NetworkUtil.isAnyNetworkConnected(getActivity())) {
			Toast.makeText(getActivity(), getString(StringIds.net_error), 0).show();
		}
	}

	@Background
	void loadBrands() {
		// Requests are added in the order showBrandList reads them, hot brands first and letter
		// groups second, and both allow cached answers.
		ApiBatchTask task = new ApiBatchTask(AppSettings.userName, AppSettings.token);
		// 获取热门品牌列表
		ApiRequest request = new ApiRequest();
		request.setTag("bitauto-get-all-hot-brand");
		request.setCacheEnabled(true);

		task.addRequest(request);

		// 获取品牌首字母分组
		request = new ApiRequest();
		request.setTag("bitauto-get-grouped-brand");
		request.setCacheEnabled(true);
		task.addRequest(request);

		task.setDebug(true);
		task.executeWithCallback(new HotBrandCallback(this));
	}

	/**
	 * 加载品牌数据
	 */
	@Background
	void loadAllData() {
		// Pull-to-refresh load: the same first two requests, here built with explicit paths, plus
		// a city-list request at index 2. refreshBrandList reads only indices 0 and 1.
		ApiBatchTask task = new ApiBatchTask(AppSettings.userName, AppSettings.token);
		// 获取热门品牌列表
		ApiRequest request = new ApiRequest("api/open/bitauto/car-type-basic/get-all-hot-brand.htm");
		request.setTag("bitauto-get-all-hot-brand");
		task.addRequest(request);

		// 获取品牌首字母分组
		request = new ApiRequest("api/open/bitauto/car-type-basic/get-grouped-brand.htm");
		request.setTag("bitauto-get-grouped-brand");
		task.addRequest(request);

		// 获取所有开通的城市列表
		request = new ApiRequest("api/open/bitauto/car-type-basic/get-all-city.htm");
		request.setTag("bitauto-get-all-city");
		task.addRequest(request);

		task.setDebug(true);
		task.executeWithCallback(new BrandDataCallback(this));
	}

	@UiThread
	void onRequestError() {
		// Reached through BrandDataCallback.onError and always toasts, whereas onRefreshError
		// toasts only when offline; a duration of 0 is Toast.LENGTH_SHORT.
		listView.onRefreshComplete();
		Toast.makeText(getActivity(), getString(StringIds.net_error), 0).show();
	}

	@UiThread
	void onRefreshError() {
		listView.onRefreshComplete();
		if (!NetworkUtil.isAnyNetworkConnected(getActivity())) {
			Toast.makeText(getActivity(), getString(StringIds.net_error), 0).show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// brandRequestCode is static, so every instance of this fragment matches the same code.
		if (requestCode == brandRequestCode && resultCode == Activity.RESULT_OK) {
			BrandEntity brand = (BrandEntity) data.getSerializableExtra("brand");
			onBrandSelected(brand);
		}
	}

	/**
	 * Holds the receiver registered in setupViews so that it can be unregistered later.
	 */
	private BroadcastReceiver userChangeReceiver = null;

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(userChangeReceiver);
	}

}
