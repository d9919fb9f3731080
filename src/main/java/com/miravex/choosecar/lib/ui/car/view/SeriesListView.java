/*
 * Shows the car series of one brand, or a hot-car list when the brand id is -20, as sections with
 * pinned headers. loadSeries and the tab clicks set mBrandId and currentType, restyle the tab bar
 * and call the inherited loadThread; LoadData reads those two fields to fill seriesMap from
 * CarMgr. loadOk flattens that map into seriesDataList for DrawSeriesAdapter and registers one
 * section per key with PinnedMainAdapter, while loadError shows a retry view. init creates every
 * view reference, collection and adapter that the other methods use, so it has to have run before
 * any of them.
 */
package com.miravex.choosecar.lib.ui.car.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.core.utils.StatHelper;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.base.BaseView;
import com.miravex.choosecar.lib.base.PinnedMainAdapter;
import com.miravex.choosecar.lib.data.ExceptionMgr;
import com.miravex.choosecar.lib.entity.SeriesEntity;
import com.miravex.choosecar.lib.internet.manager.CarMgr;
import com.miravex.choosecar.lib.ui.car.activity.SeriesSummaryActivity;
import com.miravex.choosecar.lib.ui.car.adapter.DrawSeriesAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SeriesListView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener {
	private View loading;// 加载中效果
	private View nowifi;

	private LinearLayout typelayout;
	private TextView tvhot;
	private TextView tvhaohua;
	private TextView tvsuv;
	private TextView tvother;

	private LinearLayout selllayout;
	private TextView tvonsell;
	private TextView tvstopsell;

	private View nodata;
	private TextView tvnodata;

	private ListView lvSeries; // 车系列表
	private PinnedMainAdapter seriesMainAdapter;
	private DrawSeriesAdapter seriesAdapter;

	/**
	 * Keys become section headers, and LinkedHashMap keeps them in the order CarMgr returned them.
	 */
	private Map<String, ArrayList<SeriesEntity>> seriesMap;
	/**
	 * The same list object is handed to seriesAdapter in init, so it is cleared and refilled in
	 * place and never replaced.
	 */
	private ArrayList<SeriesEntity> seriesDataList; // 车系列表数据

	/**
	 * Kept apart from the hot types 1 to 4, so currentType alone tells onItemClick and LoadData
	 * which tab set is active.
	 */
	private static final int ONSELL = 10;
	private static final int STOPSELL = 11;

	/**
	 * Hot-car categories, passed unchanged to CarMgr.getHotMap as currentType.
	 */
	private static final int HOT = 1;
	private static final int HAOHUA = 2;
	private static final int SUV = 3;
	private static final int OTHER = 4;

	private int mBrandId;
	/**
	 * Either one of HOT to OTHER or ONSELL/STOPSELL once loadSeries has run; it is 0 before that.
	 */
	private int currentType = 0;

	public SeriesListView(Context context) {
		super(context);
	}

	public SeriesListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SeriesListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shared tail of the four hot-tab clicks: the caller restyles the tabs first, and this
	 * switches the adapter to hot mode, shows loading, records the category and starts the load.
	 */
	private void LoadHot(int usetype) {

		seriesAdapter.setIsHotCar(true);
		loading.setVisibility(View.VISIBLE);
		currentType = usetype;
		super.loadThread();
	}

	/**
	 * Resets both sell tabs to the unpressed grey look so that the caller can then highlight just
	 * the chosen one.
	 */
	private void initSellTitle() {
		Resources res = getResources();
		tvonsell.setTextColor(res.getColor(R.color.grey_txt));
		tvstopsell.setTextColor(res.getColor(R.color.grey_txt));
		tvonsell.setBackgroundDrawable(res.getDrawable(R.drawable.bt_snav_left_grey_xml));
		tvstopsell.setBackgroundDrawable(res.getDrawable(R.drawable.bt_snav_right_grey_xml));
	}

	/**
	 * Resets all four category tabs to grey; the left, center and right drawables match each tab's
	 * position in the bar.
	 */
	private void initTypeTitle() {
		Resources res = getResources();
		tvhot.setTextColor(res.getColor(R.color.grey_txt));
		tvhaohua.setTextColor(res.getColor(R.color.grey_txt));
		tvsuv.setTextColor(res.getColor(R.color.grey_txt));
		tvother.setTextColor(res.getColor(R.color.grey_txt));
		tvhot.setBackgroundDrawable(res.getDrawable(R.drawable.bt_snav_left_grey_xml));
		tvhaohua.setBackgroundDrawable(res.getDrawable(R.drawable.bt_snav_center_grey_xml));
		tvsuv.setBackgroundDrawable(res.getDrawable(R.drawable.bt_snav_center_grey_xml));
		tvother.setBackgroundDrawable(res.getDrawable(R.drawable.bt_snav_right_grey_xml));
	}

	@Override
	public void LoadData() throws ExceptionMgr {
		// Cleared first so that sections from the previous brand or tab are not merged into the
		// new result.
		seriesMap.clear();
		switch (mBrandId) {
		// -20 is the hot-car entry, which is queried by category instead of by brand.
		case -20:
			seriesMap.putAll(CarMgr.getInstance().getHotMap(currentType, false,false));
			break;
		default:
			// Maps the tab to CarMgr's sell type: ONSELL gives 1 and STOPSELL gives 3, and any
			// other value falls back to 1. For example, currentType 11 gives selltype 3.
			int selltype = 1;
			if (currentType == ONSELL) {
				selltype = 1;
			} else if (currentType == STOPSELL) {
				selltype = 3;
			}
			seriesMap.putAll(CarMgr.getInstance().getSeriesMap(mBrandId, selltype, false,false));
			break;
		}
	}

	@Override
	public void init() {
		// Inflated without a parent and then added, so this view becomes the container of the
		// whole layout.
		View view = LayoutInflater.from(mContext).inflate(R.layout.car_serieslist_view, null);
		addView(view);// 添加布局文件
		seriesMap = new LinkedHashMap<String, ArrayList<SeriesEntity>>();
		seriesDataList = new ArrayList<SeriesEntity>();

		lvSeries = (ListView) view.findViewById(R.id.lvseries);
		loading = view.findViewById(R.id.loading); // 加载数据界面
		nowifi = view.findViewById(R.id.nowifi); // 无网络连接界面
		nowifi.setVisibility(View.GONE);
		nowifi.setOnClickListener(this);

		// These lookups go through this view, which now holds the inflated layout, so they find
		// the same children as view.findViewById.
		typelayout = (LinearLayout) findViewById(R.id.typelayout);
		tvhot = (TextView) findViewById(R.id.tvhot);
		tvhot.setOnClickListener(this);
		tvhaohua = (TextView) findViewById(R.id.tvhaohua);
		tvhaohua.setOnClickListener(this);
		tvsuv = (TextView) findViewById(R.id.tvsuv);
		tvsuv.setOnClickListener(this);
		tvother = (TextView) findViewById(R.id.tvother);
		tvother.setOnClickListener(this);

		selllayout = (LinearLayout) findViewById(R.id.selllayout);
		tvonsell = (TextView) findViewById(R.id.tvonsell);
		tvonsell.setOnClickListener(this);
		tvstopsell = (TextView) findViewById(R.id.tvstopsell);
		tvstopsell.setOnClickListener(this);

		lvSeries.setOnItemClickListener(this);
		// The list shows the pinned adapter, which wraps seriesAdapter as its child; sections are
		// added later in loadOk.
		seriesMainAdapter = new PinnedMainAdapter(mContext);
		seriesMainAdapter.setHeaders(R.layout.serieslistview_header, R.id.tvtitle);
		seriesAdapter = new DrawSeriesAdapter((Activity) mContext);
		lvSeries.setAdapter(seriesMainAdapter);
		seriesAdapter.setList(seriesDataList);
		seriesMainAdapter.addChildAdatper(seriesAdapter);

		nodata = view.findViewById(R.id.nodatalayout);
		tvnodata = (TextView) findViewById(R.id.tvnodata);
		nodata.setOnClickListener(this);
		tvnodata.setText("抱歉，没有找到您要的车系数据.");
	}

	@Override
	public void loadError() {
		// Hides the list and shows the no-network view, whose click handler retries the load.
		loading.setVisibility(View.GONE);
		lvSeries.setVisibility(View.GONE);
		nowifi.setVisibility(View.VISIBLE);
	}

	@Override
	public void loadOk() {
		loading.setVisibility(View.GONE);
		nowifi.setVisibility(View.GONE);
		nodata.setVisibility(View.GONE);
		// An empty result shows only the no-data view.
		if (seriesMap.size() == 0) {
			nodata.setVisibility(View.VISIBLE);
		} else {
			lvSeries.setVisibility(View.VISIBLE);
			// Both adapters are cleared and rebuilt together so that each section's count lines up
			// with the flat item list. For example, {"A": 3 items, "B": 2 items} gives 5 rows in
			// seriesDataList and sections A(3) and B(2).
			seriesDataList.clear();
			seriesMainAdapter.clear();
			String key;
			ArrayList<SeriesEntity> value; // 车系列表数据
			for (Map.Entry<String, ArrayList<SeriesEntity>> hm : seriesMap.entrySet()) {
				key = hm.getKey();
				value = hm.getValue();
				seriesDataList.addAll(value);
				seriesMainAdapter.addSection(key, value.size());
			}
			seriesMainAdapter.notifyDataSetChanged();
			// Returns to the top, since the content has been replaced.
			lvSeries.setSelection(0);
		}
	}

	/**
	 * Entry point per brand: -20 shows the category tabs starting at HOT, and any other id shows
	 * the sell tabs starting at ONSELL. Both paths log a stat event and then start loading.
	 */
	public void loadSeries(int brandid) {
		loading.setVisibility(View.VISIBLE);
		Resources resouces = getResources();
		mBrandId = brandid;
		switch (mBrandId) {
		case -20: // 车型库热门
			StatHelper.trackEvent(mContext, "baojia", "车型库-首页-点击热销车");
			seriesAdapter.setIsHotCar(true);
			typelayout.setVisibility(View.VISIBLE);
			selllayout.setVisibility(View.GONE);
			currentType = 1;
			initTypeTitle();
			tvhot.setTextColor(resouces.getColor(R.color.white));
			tvhot.setBackgroundDrawable(resouces.getDrawable(R.drawable.bt_snav_left_grey_press));
			break;
		default:
			StatHelper.trackEvent(mContext, "baojia", "车型库-首页-点击品牌");
			seriesAdapter.setIsHotCar(false);
			tvonsell.setTextColor(resouces.getColor(R.color.white));
			tvonsell.setBackgroundDrawable(resouces.getDrawable(R.drawable.bt_snav_left_grey_press));
			tvstopsell.setTextColor(resouces.getColor(R.color.grey_txt));
			tvstopsell.setBackgroundDrawable(resouces.getDrawable(R.drawable.bt_snav_right_grey_xml));
			typelayout.setVisibility(View.GONE);
			selllayout.setVisibility(View.VISIBLE);
			currentType = ONSELL;
			break;
		}
		super.loadThread();
	}

	@Override
	public void onClick(View v) {
		Resources resouces = getResources();
		// Retry reloads with the brand and type unchanged.
		if (v.getId() == R.id.nowifi) {
			loading.setVisibility(View.VISIBLE);
			nowifi.setVisibility(View.GONE);
			super.loadThread();
		} else if (v.getId() == R.id.tvhot) {
			initTypeTitle();
			tvhot.setTextColor(resouces.getColor(R.color.white));
			tvhot.setBackgroundDrawable(resouces.getDrawable(R.drawable.bt_snav_left_grey_press));
			LoadHot(HOT);
		} else if (v.getId() == R.id.tvhaohua) {
			initTypeTitle();
			tvhaohua.setTextColor(resouces.getColor(R.color.white));
			tvhaohua.setBackgroundDrawable(resouces.getDrawable(R.drawable.bt_snav_center_grey_press));
			LoadHot(HAOHUA);
		} else if (v.getId() == R.id.tvsuv) {
			initTypeTitle();
			tvsuv.setTextColor(resouces.getColor(R.color.white));
			tvsuv.setBackgroundDrawable(resouces.getDrawable(R.drawable.bt_snav_center_grey_press));
			LoadHot(SUV);
		} else if (v.getId() == R.id.tvother) {
			initTypeTitle();
			tvother.setTextColor(resouces.getColor(R.color.white));
			tvother.setBackgroundDrawable(resouces.getDrawable(R.drawable.bt_snav_right_grey_press));
			LoadHot(OTHER);
		} else if (v.getId() == R.id.tvonsell) {
			initSellTitle();
			seriesAdapter.setIsHotCar(false);
			loading.setVisibility(View.VISIBLE);
			currentType = ONSELL;
			tvonsell.setTextColor(resouces.getColor(R.color.white));
			tvonsell.setBackgroundDrawable(resouces.getDrawable(R.drawable.bt_snav_left_grey_press));
			super.loadThread();
		} else if (v.getId() == R.id.tvstopsell) {
			seriesAdapter.setIsHotCar(false);
			loading.setVisibility(View.VISIBLE);
			initSellTitle();
			currentType = STOPSELL;
			tvstopsell.setTextColor(resouces.getColor(R.color.white));
			tvstopsell.setBackgroundDrawable(resouces.getDrawable(R.drawable.bt_snav_right_grey_press));
			super.loadThread();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Section headers are also list positions, so only rows that resolve to a SeriesEntity
		// open the summary screen.
		Object object = seriesMainAdapter.getItem(position);
		if (object instanceof SeriesEntity) {
			SeriesEntity itemEntity = (SeriesEntity) object;
			Intent intent = new Intent();
			intent.putExtra("selltype", itemEntity.getSellType());
			intent.putExtra("seriesid", itemEntity.getSeriesId());
			intent.putExtra("seriesname", itemEntity.getSeriesName());			
			
			// The from extra is 4 while a hot category is active and 2 for brand lists; the stat
			// label follows the same split.
			if (currentType == HOT || currentType == HAOHUA || currentType == SUV || currentType == OTHER) {
				StatHelper.trackEvent(mContext, "baojia", "主界面侧边-点击车系-热销车");
				intent.putExtra("from", 4);
			} else {
				StatHelper.trackEvent(mContext, "baojia", "主界面侧边-点击车系");
				intent.putExtra("from", 2);
			}

			intent.setClass(mContext, SeriesSummaryActivity.class);
			mContext.startActivity(intent);
		}
	}

}
