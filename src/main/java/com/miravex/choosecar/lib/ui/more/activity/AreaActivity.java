/*
 * Lets the user pick a province and then a city, and returns the choice to the caller as the
 * extras "pid", "pname", "cid" and "cname". onCreate reads the caller's From value and the
 * starting selection, then sets the layout. LoadData parses the provinces, and also the cities
 * when a non-municipality city was already chosen. FillStaticUI and FillUI bind those lists to the
 * views. Tapping a province either finishes at once (nationwide and the four municipalities) or
 * opens the drawer and loads its cities on a worker thread, which hands them back through
 * mHandler. The header row shows the cached location, and picking it returns that location
 * directly.
 */
package com.miravex.choosecar.lib.ui.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import cn.callalin.android.core.location.LocationHelper;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.base.BaseActivity;
import com.miravex.choosecar.lib.data.AreaData;
import com.miravex.choosecar.lib.ui.more.adapter.AreaAdapter;
import com.miravex.choosecar.lib.ui.more.entity.AreaEntity;
import com.miravex.choosecar.lib.utils.AreaHelper;
import com.miravex.choosecar.lib.utils.CommonHelper;
import com.miravex.choosecar.lib.utils.SPHelper;
import com.miravex.choosecar.lib.widget.MySlidingDrawer;

import java.util.ArrayList;

/**
 * 地区列表(省/市)
 * 根据flag不同来区分地区列表入口
 * */
public class AreaActivity extends BaseActivity{
	
	/**
	 * The worker thread sends the literal 1 rather than this name, so the two values must stay
	 * equal or the city list never refreshes.
	 */
	private final static int LOAD_CITYDATA_FINISH = 1;//加载城市数据
	
	private ImageView ivback;
	private RelativeLayout currentlayout;
	TextView tvcurrentname;
	MySlidingDrawer myDrawer;
	private ListView lvprovince,lvcity;
	private View headerView;
	private RelativeLayout handlelayout;
	private RelativeLayout contentlayout;
	private View loading;
	private String mCName;
	/**
	 * A value above 0 makes LoadData and FillUI open the drawer with the current province's cities
	 * already listed.
	 */
	private int mCid;
	private ArrayList<AreaEntity> mProvinceDataList = new ArrayList<AreaEntity>();//省数据
	/**
	 * The city adapter is given this same instance in FillStaticUI, so it is always cleared and
	 * refilled in place; assigning a new list would leave the adapter showing the old one.
	 */
	ArrayList<AreaEntity> mCityDataList = new ArrayList<AreaEntity>();//城市数据
	
	/**
	 * Filled either by LoadData or by loadCityRunnable off the UI thread, then copied into
	 * mCityDataList on the UI thread.
	 */
	ArrayList<AreaEntity> mCityDataList_temp = new ArrayList<AreaEntity>();//临时城市数据
	
	AreaAdapter mCityAdapter,mProvinceAdapter;
	String mPName;
	private static final String LocationFiled = "定位失败，请点击重试..";
	/**
	 * LocationPid stays 0 when no location is available, and the header click uses that to choose
	 * between retrying and returning the location.
	 */
	int mPid,LocationPid,locationCid;
	String locationPName ="",locationCName ="";
	/**
	 * Set from the "from" extra in onCreate; it decides whether the choice is saved to
	 * preferences, whether a whole-province row is offered, and which animations run.
	 */
	From mFrom;//跳转来源
	Handler handler;
	
	//告知请求来源
	public enum From {
		
		fromFilter, // 车型切换-筛选
		fromOrder, // 供职
		fromMore // 车型切换-更多
	}
	
	/**
	 * 根据定位名称选择地区
	 * */
	final void doLocation(){
		// The location source LocationHelper.getCachedLocation() may return null before a fix exists; every field is read from
		// it again on each call rather than cached.
		if (null != LocationHelper.getCachedLocation()) {
			tvcurrentname.setText(AreaHelper.getCityName(LocationHelper.getCachedLocation().getCity()));
			// The province code is derived from the city code and must parse as an int; the city
			// code is then looked up with that province code.
			String provinceID = AreaHelper.getProvinceCodeByCityCode(LocationHelper.getCachedLocation().getCityCode());
			LocationPid = Integer.parseInt(provinceID);
			locationPName = AreaHelper.getProvinceName(LocationHelper.getCachedLocation().getProvince());
			locationCid = Integer.parseInt(AreaHelper.getCityCode(provinceID,LocationHelper.getCachedLocation().getCityCode()));
			locationCName = AreaHelper.getCityName(LocationHelper.getCachedLocation().getCity());
			// Replaces the plain city name set above with the province-plus-city title.
			setLocationTitle();
		} else {
			// Resetting LocationPid to 0 makes the next header click retry location instead of
			// returning stale values.
			LocationPid = 0;
			locationPName = "";
			locationCid = 0;
			locationCName = "";
			tvcurrentname.setText(LocationFiled);
		}
	}

	/**
	 * 将地区信息传递给UI层 
	 * */
	final void finishActivityForResult(int cityid, String cityName) {
		
		//写入sharepreferance
		switch (mFrom) {
		case fromFilter://车型切换-筛选
		case fromMore://车型切换-更多
			// mPid and mPName are read from fields, so every caller sets them before calling; only
			// the city arrives as arguments.
			SPHelper.getInstance().commitInt("provinceid",  mPid);
			SPHelper.getInstance().commitString("provincename", mPName);
			
			SPHelper.getInstance().commitInt("cityid",  cityid);
			SPHelper.getInstance().commitString("cityname", cityName);
			
			// The county is cleared so that a county from an earlier choice does not outlive the
			// newly chosen city.
			SPHelper.getInstance().commitInt("countyid",  0);
			SPHelper.getInstance().commitString("countyname", "");
			
			
			break;

		default:
			break;
		}
		
		// fromOrder callers get the result only through this intent, because nothing is written to
		// preferences for them.
		Intent intent = new Intent();
		intent.putExtra("pid", mPid);
		intent.putExtra("pname", mPName);
		intent.putExtra("cid", cityid);
		intent.putExtra("cname", cityName);
		setResult(RESULT_OK, intent);
		
		finish();
	}
	
	/**
	 * 设置标题是省份
	 * */
	private void setLocationTitle(){
		// For a municipality the province and city names match, e.g. both "北京", so the name is
		// shown once rather than as "北京  北京".
		if(locationPName.equals(locationCName))//直辖市
		{
			tvcurrentname.setText(locationCName);
		}	
		else
		{
			tvcurrentname.setText(locationPName+"  "+locationCName);
		}
	}
	
/**********************************BaseActivity重载方法***──start──*******************************************************/
	@Override
	protected void FillStaticUI() {
		
		loading = findViewById(R.id.loading);
		
		ivback = (ImageView)findViewById(R.id.ivback);
		ivback.setOnClickListener(onClick);
		
		// Adding the header shifts the province rows down by one, which is why the click handler
		// reads position - 1.
		headerView = LayoutInflater.from(this).inflate(R.layout.more_area_header, null);
		currentlayout = (RelativeLayout)headerView.findViewById(R.id.currentlayout);
		currentlayout.setOnClickListener(onClick);
		tvcurrentname = (TextView)headerView.findViewById(R.id.tvcurrentname);
		
		
		//左侧省份listview
		mProvinceAdapter = new AreaAdapter(this);
		// mPid here is the starting selection from onCreate, so the current province is
		// highlighted.
		mProvinceAdapter.setSelectId(mPid);
		lvprovince = (ListView)findViewById(R.id.lvprovince);
		lvprovince.addHeaderView(headerView);
		lvprovince.setOnItemClickListener(onItemClick);
		lvprovince.setAdapter(mProvinceAdapter);
		
		
		//右侧slidingdrawer
		myDrawer = (MySlidingDrawer)findViewById(R.id.slidingdrawer);
		myDrawer.setOnDrawerCloseListener(onClose);
		myDrawer.setOnDrawerOpenListener(onOpen);
		
		handlelayout = (RelativeLayout)findViewById(R.id.handle);
		contentlayout= (RelativeLayout)findViewById(R.id.content);
		myDrawer.setView(handlelayout,contentlayout);
		mCityAdapter = new AreaAdapter(this);
		lvcity = (ListView)findViewById(R.id.lvcity);
		lvcity.setAdapter(mCityAdapter);
		lvcity.setOnItemClickListener(onItemClick);
		mCityAdapter.setList(mCityDataList);
		
		
		//根据定位名称选择地区
		if (null != LocationHelper.getCachedLocation()) {
			tvcurrentname.setText(AreaHelper.getCityName(LocationHelper.getCachedLocation().getCity()));
			String provinceID = AreaHelper.getProvinceCodeByCityCode(LocationHelper.getCachedLocation().getCityCode());
			LocationPid = Integer.parseInt(provinceID);
			locationPName = AreaHelper.getProvinceName(LocationHelper.getCachedLocation().getProvince());
			locationCid = Integer.parseInt(AreaHelper.getCityCode(provinceID,LocationHelper.getCachedLocation().getCityCode()));
			locationCName = AreaHelper.getCityName(LocationHelper.getCachedLocation().getCity());
		} else {
			//定位失败 再次定位
			this.handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					doLocation();
				}
			}, 1000);
		}
	}

	@Override
	protected void FillUI() {
		
		// The province list is bound here because LoadData replaces the list object.
		mProvinceAdapter.setList(mProvinceDataList);
		
		// mCityDataList_temp holds cities only when this same condition held in LoadData.
		if (mCid > 0 && !CommonHelper.getIsMunicipalitiesByProvinceId(mPid)) {
			myDrawer.open();
			
			mCityDataList.clear();
			//供职
			if (mFrom != From.fromOrder) {
				AreaEntity entity = new AreaEntity();
				entity.setAreaId(0);
				// Area id 0 marks the whole-province row; picking it returns city id 0 while
				// keeping the province.
				entity.setName(mPName + "全省");
				entity.setLetter("   ");
				mCityDataList.add(entity);
			}
			mCityDataList.addAll(mCityDataList_temp);
			mCityAdapter.setSelectId(mCid);
			mCityAdapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void LoadData() {
		// Removing index 0 for fromOrder relies on the nationwide entry being first in the parsed
		// list.
		mProvinceDataList = com.miravex.choosecar.lib.internet.manager.MoreMgr.getInstance().getProvinceList(AreaData.getAreaJson(this));
		
		// 供职不需要全国
		if (mFrom == From.fromOrder) {
			mProvinceDataList.remove(0);
		}

		if (mCid > 0
				&& !CommonHelper.getIsMunicipalitiesByProvinceId(mPid)) {
			// Parsed synchronously here, unlike the worker-thread load used after a province tap.
			mCityDataList_temp = com.miravex.choosecar.lib.internet.manager.MoreMgr.getInstance().getCityList(
					AreaData.getAreaJson(this), mPid);

		}
	}
/**************************BaseActivity重载方法***────end──*******************************************************/
	
	/*****************************抽屉打开监听***────start──*******************************************************/
	private SlidingDrawer.OnDrawerOpenListener onOpen = new SlidingDrawer.OnDrawerOpenListener() {
		@Override
		public void onDrawerOpened() {
			// GONE on close removes the drawer from layout, and opening it makes it visible again.
			myDrawer.setVisibility(View.VISIBLE);
		}
	};
	/*****************************抽屉打开监听***────end──*******************************************************/
	
	/*****************************抽屉关闭监听***────start──*******************************************************/
	private SlidingDrawer.OnDrawerCloseListener onClose = new SlidingDrawer.OnDrawerCloseListener() {
		@Override
		public void onDrawerClosed() {
			myDrawer.setVisibility(View.GONE);
		}
	};
	/*****************************抽屉关闭监听***────end──*******************************************************/
	
	/*********************************点击ListViewItem监听***────start──*******************************************************/
	private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapter, View view,
				int position, long id) {
			//省份
			if (adapter.getId() == R.id.lvprovince) {
				//position为0是列表头部的定位项
				if (position != 0) {
					AreaEntity provinceEntity = (AreaEntity) mProvinceAdapter.getItem(position - 1);
					mPid = provinceEntity.getAreaId();
					mPName = provinceEntity.getName();

					// Nationwide and the four municipalities return at once with a fixed city id
					// (e.g. 110000 returns 110100, "北京") and skip the city list.
					switch (mPid) {
					case 0://全国
						finishActivityForResult(0,"全国");
						break;
					case 110000://北京
						finishActivityForResult(110100,"北京");
						break;
					case 120000://天津
						finishActivityForResult(120100,"天津");
						break;
					case 310000://上海
						finishActivityForResult(310100,"上海");
						break;
					case 500000://重庆
						finishActivityForResult(500100,"重庆");
						break;
					default:
						myDrawer.open();
						// The city list is parsed off the UI thread; loadCityRunnable then posts
						// to mHandler to refresh the drawer.
						new Thread(new loadCityRunnable(provinceEntity.getAreaId())).start();
						break;
					}
				}
			}
			//城市
			else if(adapter.getId() == R.id.lvcity){
				// The city list has no header, so the position indexes the adapter directly.
				AreaEntity cityEntity = (AreaEntity) mCityAdapter.getItem(position);
				if (cityEntity.getAreaId() == 0) {
					// mPid and mPName still hold the province tapped earlier, so the caller gets
					// that province with city 0 and an empty name.
					finishActivityForResult(0,"");
				} else {
					Log.d("AreaActivity", "areaId:" + cityEntity.getAreaId() + ", areaName:" + cityEntity.getName());
					finishActivityForResult(cityEntity.getAreaId(), cityEntity.getName());
				}
			}
		}
	};
	/*********************************点击ListViewItem监听***────end──*******************************************************/
	
	@Override
	public void finish() {
		super.finish();
		// The exit animation mirrors the entry: fromFilter slid in from the bottom, and the others
		// came from the right.
		if (mFrom == From.fromFilter) {
			overridePendingTransition(R.anim.stack_pop, R.anim.out_to_bottom);//上下切换
		} else {
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);//左右切换
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first back press finishes, and repeats are ignored; the method returns true for
		// every key, so all key events are consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0)
		{
			finish();
		}
		return true;

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//实例化handler给非UI线程使用
		handler = new Handler();
		
		//从哪个界面过来不同的切换动画
		mFrom = (From) getIntent().getSerializableExtra("from");
		switch (mFrom) {
		//从“车型切换-筛选”过来的顶部地区选择
		case fromFilter:
			// With nothing saved yet, the defaults are nationwide (0, "全国") with no city.
			mPid = SPHelper.getInstance().getInt("provinceid", 0);
			mPName = SPHelper.getInstance().getString("provincename", "全国");
			mCid = SPHelper.getInstance().getInt("cityid",  0);
			mCName = SPHelper.getInstance().getString("cityname", "");
			overridePendingTransition(R.anim.in_from_bottom, R.anim.stack_push);
			break;
		
		//从“车型切换-更多”过来的顶部地区选择
		case fromMore:
			mPid = SPHelper.getInstance().getInt("provinceid", 0);
			mPName = SPHelper.getInstance().getString("provincename", "全国");
			mCid = SPHelper.getInstance().getInt("cityid",  0);
			mCName = SPHelper.getInstance().getString("cityname", "");
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;
			
		case fromOrder:
			// The starting selection comes from the caller's extras rather than preferences,
			// matching that the result is not saved for this source.
			mPid = this.getIntent().getIntExtra("pid", 0);
			mPName = this.getIntent().getStringExtra("pname");
			mCid = this.getIntent().getIntExtra("cid", 0);
			mCName = this.getIntent().getStringExtra("cname");
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;
		default:
			break;
		}
		
		// Called after mFrom and the starting ids are set, since the later setup reads them.
		setContentView(R.layout.more_area_activity);
	}
	
	/************************自动定位按钮***────start───************************************************/
	private View.OnClickListener onClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			if (v.getId() == R.id.ivback)
			{
				finish();
			}
			else if(v.getId() == R.id.currentlayout)
			{
				// LocationPid is 0 when no fix was available; retry after 1000 ms, and otherwise
				// return the located province and city.
				if (LocationPid == 0)
				{
					tvcurrentname.setText("正在定位...");
					//定位失败 再次定位
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							doLocation();
						}
					},1000);
				}
				else
				{
					// Copied into the fields because finishActivityForResult reads the province
					// from mPid and mPName.
					mPid = LocationPid;
					mPName = locationPName;
					finishActivityForResult(locationCid, locationCName);
				}
			}
		}
	};
	/************************自动定位按钮***────end───************************************************/
	
	/**********************Handler***---------start---------**************************************/
	Handler mHandler = new Handler() {
		// A Handler built with no arguments uses the looper of the constructing thread, here the
		// main thread, so this can touch the adapter.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what)
			{
				//加载城市数据
				case LOAD_CITYDATA_FINISH:
				{
					// Rebuilt the same way as in FillUI, but the city selection is not reset here.
					mCityDataList.clear();
					
					//供职不需要全省
					if (mFrom != From.fromOrder) {
						AreaEntity entity = new AreaEntity();
						entity.setAreaId(0);
						entity.setName(mPName + "全省");
						entity.setLetter("   ");
						mCityDataList.add(entity);
					}
					
					mCityDataList.addAll(mCityDataList_temp);
					mCityAdapter.notifyDataSetChanged();
					break;
				}
			}
		};
	};
	/**********************Handler***---------end---------**************************************/
	
	// 加载城市数据
	class loadCityRunnable implements Runnable {
		/**
		 * Captured at tap time so that a later tap cannot change which province this load reads.
		 */
		int pid = 0;

		public loadCityRunnable(int pid) {
			this.pid = pid;
		}

		@Override
		public void run() {
			// Replaces the reference that the handler later copies from.
			mCityDataList_temp = com.miravex.choosecar.lib.internet.manager.MoreMgr.getInstance().getCityList(AreaData.getAreaJson(AreaActivity.this), pid);
			// what = 1 is LOAD_CITYDATA_FINISH.
			mHandler.sendMessage(mHandler.obtainMessage(1));
		}
	}
	
	@Override
	public String getStatName() {
		// The screen name reported for statistics.
		return "车型-区域切换";
	}
}
