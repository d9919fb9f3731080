/*
 * Lets a user ask for a price on a car model: the dealer, series and spec come from the starting
 * intent, the city from system config, the last submitted order or the cached location, and the
 * name and phone from the user. On submit the inputs are checked and saved for next time, one
 * order is written to SubmitOrderDb and SubmitOrderHelper is told to upload it in the background,
 * and the screen closes without waiting for the result. When opened from seriesDealer it also
 * loads the dealer's specs and preselects the first one.
 */
package com.miravex.choosecar.lib.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.utils.StatHelper;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.base.NewBaseActivity;
import com.miravex.choosecar.lib.data.Constants;
import com.miravex.choosecar.lib.db.SubmitOrderDb;
import com.miravex.choosecar.lib.entity.SpecEntity;
import com.miravex.choosecar.lib.internet.UrlHelper;
import com.miravex.choosecar.lib.jsonparser.SubmitOrderSpecParser;
import com.miravex.choosecar.lib.ui.more.activity.AreaActivity;
import com.miravex.choosecar.lib.ui.order.SubmitOrderHelper;
import com.miravex.choosecar.lib.ui.order.entity.SubmitOrderEntity;
import com.miravex.choosecar.lib.utils.AreaHelper;
import com.miravex.choosecar.lib.utils.SPHelper;
import com.miravex.choosecar.lib.utils.SpOrderHelper;
import com.miravex.choosecar.lib.utils.StringHelper;
import com.miravex.choosecar.lib.volley.entry.Response;

import java.util.ArrayList;
import java.util.List;

/*通用提交界面*/
public class SubmitNormalOrderActivity extends NewBaseActivity {

	/**
	 * Which screen opened this one; here only seriesDealer (spec list fetch and arrow) and
	 * specSummary_HJK (the ishjkdealer flag on the order) change behavior.
	 */
	public enum From {
		priceList,
		priceDetail,
		priceDetailMore,
		seriesPrice,
		seriesDealer,
		specSummary,
		specSummary_HJK,
		specPrice,
		dealerHotSpec,
		dealerSpec,
		dealerSellDetail
	}

	private ScrollView scrollview;
	private LinearLayout locationlayout;
	private RelativeLayout speclayout;
	private TextView tvcityname;
	private TextView tvsubmit;
	private TextView tvspec;
	private TextView tvspecname;
	private ImageView ivrightgo;
	private ImageView ivback;
	
	private EditText etusername;
	private EditText etphone;
	
	/**
	 * Request codes used by startActivityForResult and the network callbacks to tell results
	 * apart.
	 */
	private final int SelectCity_Request = 100;
	private final int DEALERSPECLIST_REQUEST = 300;
	private final int SelectDealerSpec_Request = 400;
	
	int mCityId;//选择的城市Id
	String mCityName;//选择的城市Name
	int mProvinceId;
	String mProvinceName;
	private int mDealerId;
	private int mSeriesId; 
	private String mSeriesName;
	private int mSpecId;
	private String mSpecName;
	private ArrayList<SpecEntity> mDealerSpecList = new ArrayList<SpecEntity>();
	
	private int mFilterCityId;//从系统配置值里面获取的城市Id,不为0时作为下订单的CityId,并且隐藏location条目
	
	View nowifi;
	
	private Handler handler;
	private View loading;
	
	private From mFrom;
	
	/**
	 * One listener for all clickable views, dispatched by view id.
	 */
	private View.OnClickListener onClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.ivback) {
				finish();
			} else if (v.getId() == R.id.tvsubmit) {
				submitOrder();
			} else if (v.getId() == R.id.locationlayout) {
				// The current province and city go along so the area screen can start from them;
				// the choice returns through onActivityResult under SelectCity_Request.
				Intent intent = new Intent();
				intent.putExtra("from", AreaActivity.From.fromOrder);
				intent.putExtra("pid", mProvinceId);
				intent.putExtra("pname", mProvinceName);
				intent.putExtra("cid", mCityId);
				intent.putExtra("cname", mCityName);
				intent.setClass(SubmitNormalOrderActivity.this, AreaActivity.class);
				startActivityForResult(intent, SelectCity_Request);
			} else if(v.getId() == R.id.nowifi) {
				// Retry after a failed spec fetch: hide the error view and request again.
				nowifi.setVisibility(View.GONE);
				getDealerSpecList();
			}
		}
	};
	
	/**
	 * Runs once, one second after fillStaticUI finds no cached location. Both branches make the
	 * city row clickable again, so on failure the user can still pick a city by hand.
	 */
	final void doLocation() {
		if(LocationHelper.getCachedLocation() != null) {
			String provincecode = AreaHelper.getProvinceCodeByCityCode(LocationHelper.getCachedLocation().getCityCode());
			// Province and city ids are derived from the location's city code through AreaHelper
			// and parsed as integers.
			mProvinceId = Integer.parseInt(provincecode);
			mProvinceName = AreaHelper.getProvinceName(LocationHelper.getCachedLocation().getProvince());
			mCityId = Integer.parseInt(AreaHelper.getCityCode(provincecode, LocationHelper.getCachedLocation().getCityCode()));
			mCityName = AreaHelper.getCityName(LocationHelper.getCachedLocation().getCity());
			
			tvcityname.setTextColor(getResources().getColor(R.color.black_txt));
			tvcityname.setText(mCityName);
			locationlayout.setClickable(true);
		}else {
			locationlayout.setClickable(true);
			tvcityname.setTextColor(this.getResources().getColor(R.color.orange_txt));
			tvcityname.setText("定位失败，请手动选择城市");
		}
	}
	
	
	final void getDealerSpecList() {
		// Only the seriesDealer entry fetches specs; for others the spec from the intent is used
		// as is. The answer arrives in onRequestSucceed or onRequestError under
		// DEALERSPECLIST_REQUEST.
		if(mFrom == From.seriesDealer) {
			loading.setVisibility(View.VISIBLE);
			doGetRequest(DEALERSPECLIST_REQUEST, UrlHelper.makeDealerSeriesDetailUrl(mDealerId, mSeriesId, 0), SubmitOrderSpecParser.class);
		}
	}
	
	
	/**
	 * 显示车系和车型名称
	 */
	private void setSpecName() {
		tvspecname.setText(mSeriesName + " " + mSpecName);
	}
	
	/**
	 * 提交订单
	 */
	final void submitOrder() {
		final String username = etusername.getText().toString();
		final String phone = etphone.getText().toString();
		// Checks run in order name, phone, city and stop at the first failure with a toast; name
		// and phone are saved before the city check, so they are kept for next time even if no
		// city is chosen.
		if(!StringHelper.isUserName(username)) {
			toast("姓名为2~10个字母或汉字");
			return ;
		}
		if(!StringHelper.getIsPhone(phone)) {
			toast("请输入有效的手机号码.");
			return ;
		}
		
		SpOrderHelper.getInstance().commitString("orderusername", username);
		SpOrderHelper.getInstance().commitString("orderuserphone", phone);
		
		// A city id of 0 means none was set by config, a past order, location or the picker.
		if (mCityId == 0) {
			toast("请选择一个城市，方便当地经销商为您服务");
			return;
		}
		SpOrderHelper.getInstance().commitInt("orderprovinceid", mProvinceId);
		SpOrderHelper.getInstance().commitString("orderprovincename", mProvinceName);
		SpOrderHelper.getInstance().commitInt("ordercityid", mCityId);
		SpOrderHelper.getInstance().commitString("ordercityname", mCityName);
		
		ArrayList<SubmitOrderEntity> list = new ArrayList<SubmitOrderEntity>();
		SubmitOrderEntity order = new SubmitOrderEntity();
		order.setCityId(mCityId);
		order.setDealerId(mDealerId);
		order.setSeriesId(mSeriesId);
		order.setSpecId(mSpecId);
		order.setUserName(username);
		order.setUserPhone(phone);
		order.setSiteId(Constants.SITE_ID);
		// ishjkdealer is true only when the screen was opened as specSummary_HJK.
		order.setIshjkdealer(mFrom==From.specSummary_HJK);
		list.add(order);
		StatHelper.trackEvent(AppConfig.getApplication(), "baojia", "车型库-车型提交询底价");
		// The order must be in the database before begin, since the helper's thread reads pending
		// orders from there; the toast and finish follow at once, without waiting for the upload.
		SubmitOrderDb.getInstance().insertOrder(list);
		SubmitOrderHelper.getInstance().begin();
		toast("询问成功，会有销售顾问尽快与您联系");
		finish();//提交成功直接返回
	}

	@Override
	protected void fillStaticUI() {
		
		ivback = (ImageView) findViewById(R.id.ivback);
		ivback.setOnClickListener(onClick);
		tvsubmit = (TextView) findViewById(R.id.tvsubmit);
		tvsubmit.setOnClickListener(onClick);
		scrollview = (ScrollView) findViewById(R.id.scrollview);
		speclayout = (RelativeLayout) findViewById(R.id.speclayout);
		speclayout.setOnClickListener(onClick);
		tvspec = (TextView) findViewById(R.id.tvspec);
		tvspecname = (TextView) findViewById(R.id.tvspecname);
		ivrightgo = (ImageView) findViewById(R.id.ivrightgo);
		// The arrow is shown only for seriesDealer.
		ivrightgo.setVisibility(mFrom == From.seriesDealer ? View.VISIBLE : View.GONE);
		setSpecName();
		
		locationlayout = (LinearLayout) findViewById(R.id.locationlayout);
		locationlayout.setOnClickListener(onClick);
		tvcityname = (TextView) findViewById(R.id.tvcityname);
		
		etusername = (EditText) findViewById(R.id.etname);
		etphone = (EditText) findViewById(R.id.etphone);
		
		loading = findViewById(R.id.loading);
		nowifi = findViewById(R.id.nowifi);
		nowifi.setVisibility(View.GONE);
		nowifi.setOnClickListener(onClick);
		
		// The form is prefilled with the name and phone saved by the last submit attempt that
		// passed their validation, or left empty.
		String orderUsername = SpOrderHelper.getInstance().getString("orderusername", "");
		String orderPhone = SpOrderHelper.getInstance().getString("orderuserphone", "");
		
		etusername.setText(orderUsername);
		etphone.setText(orderPhone);
		
		getDealerSpecList();
		//已有配置的城市时隐藏location条目
		if(mFilterCityId == 0) {
			locationlayout.setVisibility(View.VISIBLE);
			locationlayout.setClickable(true);
		}else {
			locationlayout.setVisibility(View.GONE);
			locationlayout.setClickable(false);
		}
		
		// mCityId is still 0 only when onCreate found neither a configured city nor a saved order
		// city; the row is then made unclickable and shows a locating message until a location is
		// set.
		if(mCityId == 0) {
			locationlayout.setClickable(false);
			tvcityname.setText("正在定位...");
			
			if(LocationHelper.getCachedLocation() != null) {
				String provincecode = AreaHelper.getProvinceCodeByCityCode(LocationHelper.getCachedLocation().getCityCode());
				mProvinceId = Integer.parseInt(provincecode);
				mProvinceName = AreaHelper.getProvinceName(LocationHelper.getCachedLocation().getProvince());
				mCityId = Integer.parseInt(AreaHelper.getCityCode(provincecode, LocationHelper.getCachedLocation().getCityCode()));
				mCityName = AreaHelper.getCityName(LocationHelper.getCachedLocation().getCity());
				
				tvcityname.setTextColor(getResources().getColor(R.color.black_txt));
				tvcityname.setText(mCityName);
				locationlayout.setClickable(true);
			}else {
				// No cached location yet: try once more after 1000 ms through doLocation.
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						doLocation();
					}
				}, 1000);
			}
		}else {
			// A city from config or a past order is shown as is; with a configured city the row is
			// hidden anyway.
			tvcityname.setText(mCityName);
			tvcityname.setTextColor(getResources().getColor(R.color.black_txt));
			locationlayout.setClickable(true);
		}
		
	}

	@Override
	public String getStatName() {
		return "车型询底价";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are used. Missing extras default to 0, and a city id of 0 leads
		// submitOrder to ask for a city again.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case SelectCity_Request:
				mProvinceId = data.getIntExtra("pid", 0);
				mProvinceName = data.getStringExtra("pname");
				mCityId = data.getIntExtra("cid", 0);
				mCityName = data.getStringExtra("cname");
				tvcityname.setText(mCityName);
				tvcityname.setTextColor(getResources().getColor(R.color.black_txt));
				break;
			// Picking a spec replaces the current one and refreshes the series and spec label.
			case SelectDealerSpec_Request:
				mSpecId = data.getIntExtra("specid", 0);
				mSpecName = data.getStringExtra("specname");
				setSpecName();
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler is kept for the delayed location retry in fillStaticUI.
		handler = new Handler();
		Intent intent = this.getIntent();
		
		mDealerId = intent.getIntExtra("dealerid", 0);
		mSeriesId = intent.getIntExtra("seriesid", 0);
		mSeriesName = intent.getStringExtra("seriesname");
		mSpecId = intent.getIntExtra("specid", 0);
		mSpecName = intent.getStringExtra("specname");
		mFrom = (From) intent.getSerializableExtra("from");
		
		// City precedence: a configured city id, if not 0, wins; otherwise the city of the last
		// submitted order; otherwise none. For example, with config cityid 0 and saved ordercityid
		// 5, the screen starts with city 5 and its saved province.
		mFilterCityId = SPHelper.getInstance().getInt("cityid", 0);
		if(mFilterCityId == 0) {
			int orderCityId = SpOrderHelper.getInstance().getInt("ordercityid", 0);
			if(orderCityId == 0) {
				mProvinceId = 0;
				mProvinceName = "";
				mCityId = 0;
				mCityName = "";
			}else {
				mProvinceId = SpOrderHelper.getInstance().getInt("orderprovinceid", 0);
				mProvinceName = SpOrderHelper.getInstance().getString("orderprovincename", "");
				mCityId = orderCityId;
				mCityName = SpOrderHelper.getInstance().getString("ordercityname", "");
			}
		}else {
			mProvinceId = SPHelper.getInstance().getInt("provinceid", 0);
			mProvinceName = SPHelper.getInstance().getString("provincename", "");
			mCityId = mFilterCityId;
			mCityName = SPHelper.getInstance().getString("cityname", "");
		}
		setContentView(R.layout.order_normalorder_activity);
	}

	

	@Override
	protected void onRequestError(int taskId, int errorType, String message, Object[] params) {
		switch (taskId) {
		// A failed spec fetch hides the form and shows the retry view, whose click fetches again.
		case DEALERSPECLIST_REQUEST:
			toastException();
			nowifi.setVisibility(View.VISIBLE);
			scrollview.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onRequestSucceed(int action, Response response, Object[] params) {
		loading.setVisibility(View.GONE);
		switch (action) {
		case DEALERSPECLIST_REQUEST:
			// The parser's result is cast to a list of SpecEntity. The first spec becomes the
			// selection; an empty list keeps the spec from the intent. The form is shown again in
			// either case.
			List<SpecEntity> dealerSpecList = (List<SpecEntity>)response.getResult();
			mDealerSpecList.clear();
			mDealerSpecList.addAll(dealerSpecList);
			if(mDealerSpecList.size() > 0) {
				mSpecId = mDealerSpecList.get(0).getSpecId();
				mSpecName = mDealerSpecList.get(0).getSpecName();
				setSpecName();
			}
			scrollview.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
}
