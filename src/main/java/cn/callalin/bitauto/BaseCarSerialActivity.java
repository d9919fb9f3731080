/*
 * Shows one car serial, taken from the "serial" intent extra, as a header above a list of its cars
 * grouped by year. The header holds the cover image, country, level, displacement and three action
 * buttons. init builds the header, logs the click, removes the serial from the stored recommend
 * list and starts loadCarTypes on a background thread. CarSerialCallback then calls showCarTypes
 * on success or showRetry on failure, both on the UI thread. The listeners read the adapter that
 * showCarTypes sets, through randomCar, collectCarIds and carTypeAdapter, so they work only once
 * the list has loaded.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.android.wuhan.api.ApiBatchTask;
import cn.callalin.android.wuhan.api.ApiRequest;
import cn.callalin.android.wuhan.util.ConfigUtil;
import cn.callalin.android.wuhan.util.ListUtil;
import cn.callalin.android.wuhan.widget.HeaderAwareItemClickListener;
import cn.callalin.android.wuhan.widget.PinnedHeaderListView;
import cn.callalin.bitauto.adapter.CarYearListAdapter;
import cn.callalin.bitauto.base.BaseTitleBarActivity;
import cn.callalin.bitauto.data.CarEntity;
import cn.callalin.bitauto.data.GroupedCarTypeListResultEntity;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.prefs.BitAutoPrefs;
import cn.callalin.bitauto.util.ClickLogger;
import cn.callalin.bitauto.util.ImageLoaderHelper;
import cn.callalin.bitauto.util.PriceFormatter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(resName = "bitauto_activity_car_serial")
public class BaseCarSerialActivity extends BaseTitleBarActivity {

	/**
	 * Read from the intent in init and passed on by the click listeners to the screens they open.
	 */
	SerialEntity serial;
	/**
	 * Null until showCarTypes runs, so randomCar, collectCarIds and the listeners that use them
	 * need a successful load first.
	 */
	CarYearListAdapter carTypeAdapter;
	
	@ViewById
	PinnedHeaderListView listView;
	
	@ViewById
	LinearLayout progressLayout;
	@ViewById
	LinearLayout contentLayout;
	@ViewById
	LinearLayout emptyLayout;
	
	@Pref
	BitAutoPrefs prefs;
	
	HeaderAwareItemClickListener itemClickListener = new CarItemClickListener(this);
	View.OnClickListener buttonClickListener = new SerialButtonClickListener(this);
	
	private View headerView;
	private FrameLayout coverImageLayout;
	private RelativeLayout imageInfoLayout;
	private TextView serialNameText;
	private ImageView serialImage;
	private TextView imageCountText;
	private TextView countryText;
	private TextView levelText;
	private TextView displacementText;
	
	private Button usedCarButton;
	private Button groupBuyButton;
	private Button askPriceButton;
	
	/**
	 * Picks a year section at random, then a car at random inside that section, so cars in small
	 * sections come up more often; e.g. sections of 1 and 4 cars give the lone car a 1 in 2
	 * chance. nextInt(n) already returns 0 to n-1 and throws when n is 0, so the chosen section
	 * must hold at least one car.
	 */
	final CarEntity randomCar() {
		Random random = new Random(System.currentTimeMillis());
		int yearIndex = Math.abs(random.nextInt(carTypeAdapter.getSectionCountInternal()));
		int carIndex = Math.abs(random.nextInt(carTypeAdapter.getChildrenCount(yearIndex)));
		return carTypeAdapter.getCar(yearIndex, carIndex);
	}
	
	/**
	 * Flattens every car ID, section by section and in order within each section; e.g. sections of
	 * 2 and 3 cars give 5 IDs, the first section's first. No sections gives an empty list, and
	 * repeated IDs are kept.
	 */
	final ArrayList<Integer> collectCarIds() {
		ArrayList<Integer> carIds = new ArrayList<Integer>();
		int yearCount = carTypeAdapter.getSectionCountInternal();
		for (int i = 0; i < yearCount; i++) {
			int carCount = carTypeAdapter.getChildrenCount(i);
			for (int j = 0; j < carCount; j++) {
				CarEntity car = carTypeAdapter.getCar(i, j);
				carIds.add(car.getCarID());
			}
		}
		return carIds;
	}
	
	@UiThread
	void showCarTypes(GroupedCarTypeListResultEntity result) {
		// The result arrives after the background load, so the activity may already be closing; in
		// that case the views are left alone.
		if (!isFinishing()) {
			PriceFormatter.hideAll(progressLayout, contentLayout, emptyLayout);

			// A new adapter is built for each successful load and is given the serial.
			carTypeAdapter = new CarYearListAdapter(this, result.getList());
			carTypeAdapter.setSerial(serial);
			// headerView was inflated in init before the load started, so it exists here; it is
			// the single header that setHeaderCount(1) counts.
			listView.addHeaderView(headerView);
			listView.setAdapter(carTypeAdapter);
			onDataReady();
		}
	}
	
	@AfterViews
	void init() {
		initViews();
		// A missing extra leaves serial null, and the next line then throws.
		serial = (SerialEntity) getIntent().getSerializableExtra("serial");
		setTitle(serial.getCsShowName());
		
		// 记录点击
		ClickLogger.logSerialClick(serial.getBsID(), serial.getCsID());
		
		// One header view sits above the cars, so the listener skips one position before it maps a
		// row to a year section and a car.
		itemClickListener.setHeaderCount(1);
		listView.setOnItemClickListener(itemClickListener);
		
		// 车型基本信息布局
		headerView = LayoutInflater.from(this).inflate(R.layout.bitauto_activity_car_serial_header, null);
		coverImageLayout = (FrameLayout) headerView.findViewById(R.id.flCoverImage);
		imageInfoLayout = (RelativeLayout) headerView.findViewById(R.id.rlImageInfo);
		// 车系名称
		serialNameText = (TextView) headerView.findViewById(R.id.tvSerialName);
		serialNameText.setText(serial.getCsShowName());
		// 车型图片
		serialImage = (ImageView) headerView.findViewById(R.id.ivSerialImg);
		String imageUrl = ImageLoaderHelper.replaceImageIndex(serial.getCoverImage(), 4);
        ImageLoader.getInstance().displayImage(imageUrl, serialImage, cn.callalin.bitauto.ImageLoaderHelper.displayOptions);
		// 国别
		countryText = (TextView) headerView.findViewById(R.id.tvCountry);
		countryText.setText("国别：" + serial.getCountry());
		// 级别
		levelText = (TextView) headerView.findViewById(R.id.tvLevel);
		levelText.setText("级别：" + serial.getLevel());
		// 排量
		displacementText = (TextView) headerView.findViewById(R.id.tvPl);
		displacementText.setText("排量：" + serial.getDisplacement());
		// 图片数量
		imageCountText = (TextView) headerView.findViewById(R.id.tvImageInfo);
        // Counts above 5000 show as 5000, the same limit the image list requests; e.g. 7200 shows
        // "5000张" and 36 shows "36张". With no images the info strip is hidden and the cover gets
        // no click listener, so the image grid cannot be opened.
        if (serial.getImageCount() > 0) {
            imageCountText.setText((serial.getImageCount() > 5000 ? "5000" : "" + serial.getImageCount()) + "张");
            coverImageLayout.setOnClickListener(new ImageHeaderClickListener(this));
        } else {
            imageInfoLayout.setVisibility(View.GONE);
        }
		// 二手车按钮
		usedCarButton = (Button) headerView.findViewById(R.id.btnErShouChe);
		usedCarButton.setOnClickListener(buttonClickListener);
		// 组团按钮
		groupBuyButton = (Button) headerView.findViewById(R.id.btnZuTuan);
		groupBuyButton.setOnClickListener(buttonClickListener);
		// 询底价按钮
		askPriceButton = (Button) headerView.findViewById(R.id.btnXunDiJia);
		askPriceButton.setOnClickListener(buttonClickListener);
		
		// The used-car button shows only when the ycbj_show_esc config flag is true; if the flag
		// is missing it stays hidden.
		if (ConfigUtil.getBoolean("ycbj_show_esc", false)) {
			usedCarButton.setVisibility(View.VISIBLE);
		} else {
			usedCarButton.setVisibility(View.GONE);
		}
		 // 减少车系
        String idsStr = prefs.recommendSerials().get();
        if (!TextUtils.isEmpty(idsStr)) {
            // Copied into an ArrayList because the Arrays.asList view does not allow removal;
            // List.remove drops only the first match, so a duplicated ID still stays once.
            List<String> ids = new ArrayList<String>(Arrays.asList(idsStr.split(",")));
            if (ids.contains("" + serial.getCsID())) {
                ids.remove("" + serial.getCsID());
                prefs.edit().recommendSerials().put(ListUtil.join(ids)).apply();
                sendOrderedBroadcast(new Intent("cn.callalin.bitauto.ACTION_REMOVE_RECOMMEND_SERIAL"), null);
            }
        }
        
		// The progress state is set before the load starts; showCarTypes or showRetry replaces it
		// later.
		PriceFormatter.showFirstOnly(progressLayout, contentLayout, emptyLayout);
		onHeaderReady();
		
		loadCarTypes();
	}

	@Override
	public String getStatName() {
		return "车系";
	}

	@Background
	void loadCarTypes() {
        // The batch carries the stored user name and token, and the request asks for this serial's
        // cars grouped by year, parsed into GroupedCarTypeListResultEntity.
        ApiBatchTask batch = new ApiBatchTask(AppSettings.userName, AppSettings.token);
        ApiRequest request = new ApiRequest("api/open/bitauto/car-type-basic/get-grouped-cartype-list.htm?csID=" + serial.getCsID());
        request.setDataClass(GroupedCarTypeListResultEntity.class);
        batch.addRequest(request);
        batch.setDebug(true);
        batch.executeWithCallback(new CarSerialCallback(this));
	}
	
	@UiThread
	void showRetry() {
		PriceFormatter.showWithClick(progressLayout, contentLayout, emptyLayout, new CarSerialRetryClickListener(this));
		// onDataReady runs here too, so the hook fires when loading ends, whether it succeeded or
		// not.
		onDataReady();
	}
	
	/**
	 * Called from init once the header is built, and again on each retry click.
	 */
	void onHeaderReady() {
		// 为子类方法
	}
	
	/**
	 * Called after the list is filled and after the retry state is shown.
	 */
	void onDataReady() {
		// 为子类方法
	}
}
