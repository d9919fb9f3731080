/*
 * Screen where the user asks dealers for a price on one car. It reads the serial, car and year
 * from the intent. It then loads dealers for the selected city in the background and lets the user
 * submit a name, a phone number and the checked dealers as one order. initViews3 starts
 * loadDealers only when a city is already selected, and onActivityResult starts it again after a
 * city is picked. showDealers and hideLoading apply the results on the UI thread. submit validates
 * the form, builds the order list and sends it through postForm with an ApiCallback bound to this
 * activity.
 */
package cn.callalin.bitauto;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.wuhan.api.ApiPostTask;
import cn.callalin.bitauto.api.exception.ApiException;
import cn.callalin.android.wuhan.widget.ListViewSimple2;
import cn.callalin.bitauto.adapter.DealerPriceAdapter;
import cn.callalin.bitauto.api.ApiUrlBuilder;
import cn.callalin.bitauto.api.DealerListParser;
import cn.callalin.bitauto.area.AreaActivity;
import cn.callalin.bitauto.area.CityManager;
import cn.callalin.bitauto.base.BaseTitleBarActivity;
import cn.callalin.bitauto.data.BitAutoCarEntity;
import cn.callalin.bitauto.data.BitAutoSeriaEntity;
import cn.callalin.bitauto.data.CityEntity;
import cn.callalin.bitauto.data.DealerEntity;
import cn.callalin.bitauto.util.PriceFormatter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.andreabaccega.widget.FormEditText;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EActivity(resName = "bitauto_activity_get_real_price")
@SuppressWarnings("deprecation")
public class RealPriceActivity extends BaseTitleBarActivity {

	@ViewById
	LinearLayout loadingView;
	@ViewById
	LinearLayout errorView;
	@ViewById
	TextView emptyView;
	/**
	 * Stays null until a city is known. submit refuses to send without one, and buildOrderList and
	 * loadDealers read its id.
	 */
	private CityEntity selectedCity;
	private SharedPreferences prefs;
	/**
	 * Set to null when there are no dealers or the city changes; submit and buildOrderList treat
	 * null as having no dealers.
	 */
	DealerPriceAdapter dealerAdapter;
	private BitAutoSeriaEntity serial;
	private BitAutoCarEntity car;
	private String year;
	/**
	 * The last dealer query URL, sent as pageUrl in every order.
	 */
	private String requestUrl;
	private ProgressDialog progressDialog;
	@ViewById
	TextView carTitleView;
	@ViewById
	TextView subtitleView;
	@ViewById
	TextView cityView;
	@ViewById
	FormEditText userNameInput;
	@ViewById
	FormEditText phoneInput;
	@ViewById
	Button submitButton;
	@ViewById
	RelativeLayout headerLayout;
	@ViewById
	RelativeLayout footerLayout;
	@ViewById
	ImageView carImage;
	@ViewById
	ListViewSimple2 dealerList;
	@ViewById
	LinearLayout listContainer;
	@ViewById
	LinearLayout resultLayout;
	@ViewById
	LinearLayout stateLayout;

	/**
	 * Builds one JSON object for each checked dealer, and each object repeats the city, contact,
	 * page URL, car and serial ids. For example, five dealers with the default three checked give
	 * an array of three. With no adapter the array is empty.
	 */
	private JSONArray buildOrderList() {
		JSONArray array = new JSONArray();
		if (dealerAdapter != null) {
			int count = dealerAdapter.getCount();
			for (int i = 0; i < count; i++) {
				if (dealerAdapter.getItem(i).isChecked()) {
					String dealerId = dealerAdapter.getItem(i).getDealerId();
					JSONObject obj = new JSONObject();
					obj.put("dealerId", dealerId);
					obj.put("locationId", selectedCity.getId());
					obj.put("mobile", phoneInput.getText());
					obj.put("userName", userNameInput.getText());
					obj.put("pageUrl", requestUrl);
					obj.put("carId", car.getCar_ID());
					obj.put("serialId", serial.getSerialID());
					array.add(obj);
				}
			}
		}
		return array;
	}

	@Background
	void postForm(String url, List<NameValuePair> params) {
		ApiPostTask apiTask = new ApiPostTask(url, AppSettings.token);
		apiTask.setDebug(true);
		apiTask.executeAsync(new ApiCallback(this), params);
	}

	@UiThread
	void onSubmitResult(String result, boolean success) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (this == null || isFinishing()) {
			return;
		}
		StringUtils.showToast(result);
		// On success the name and phone are saved for initViews3 to prefill, and the screen
		// closes. On failure the button that submit disabled is enabled again.
		if (success) {
			// 把填写的用户姓名和电话记录下来，下次提交由默认用上。
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("customPhone", phoneInput.getText().toString());
			editor.putString("customName", userNameInput.getText().toString());
			editor.apply();
			editor.commit();
			
			finish();
		} else {
			submitButton.setEnabled(true);
		}
	}

	@UiThread
	void showDealers(List<DealerEntity> dealerEntities) {
		if (this == null || isFinishing()) {
			return;
		}
		PriceFormatter.hideAll(resultLayout, stateLayout, loadingView);
		if (dealerEntities != null && dealerEntities.size() != 0) {
			listContainer.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			// 默认勾选前三个经销商
			int count = dealerEntities.size() > 3 ? 3 : dealerEntities.size();
			for (int i = 0; i < count; i++) {
				DealerEntity dealer = dealerEntities.get(i);
				dealer.setChecked(true);
			}
			dealerAdapter = new DealerPriceAdapter(this);
			dealerAdapter.setItems(dealerEntities);
			dealerList.setAdapter(dealerAdapter);
			dealerList.onLoadComplete();
		} else {
			dealerAdapter = null;
			dealerList.setAdapter(dealerAdapter);
			listContainer.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}

	}

	@AfterViews
	void initViews3() {
		serial = (BitAutoSeriaEntity) getIntent().getSerializableExtra("serial");
		car = (BitAutoCarEntity) getIntent().getSerializableExtra("car");
		year = getIntent().getStringExtra("year");
		progressDialog = new ProgressDialog(this);
		if (getIntent() == null) {
			finish();
		}
		String title = getResources().getString(StringIds.xun_di_jia);
		setTitle(title);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		selectedCity = CityManager.getInstance().getSelectedCity();
		if (selectedCity == null) {
			cityView.setText("请选择地区");
		} else {
			cityView.setText(selectedCity.getName());
		}
		dealerList.setCurrPage(1);
		submitButton.setText(title);
		userNameInput.addValidator(new NameFieldValidator(this));
		userNameInput.setText(prefs.getString("customName", ""));
		phoneInput.setText(prefs.getString("customPhone", ""));
		carTitleView.setText(year + "款 " + car.getCar_Name());
		ImageLoader.getInstance().displayImage(serial.getPicture().replace("{0}", "3"), carImage, ImageLoaderHelper.displayOptions);
		dealerList.setOnItemClickListener(new RealPriceDealerItemClickListener(this));
		selectedCity = CityManager.getInstance().getSelectedCity();
		// Without a city, cityView shows a prompt; picking a city loads the dealers through
		// onActivityResult.
		if (selectedCity != null) {
			PriceFormatter.showFirstOnly(resultLayout, stateLayout, loadingView);
			loadDealers();
		}

	}

	@Override
	public String getStatName() {
		return "询底价";
	}

	@Background
	void loadDealers() {
		String url;
		dealerList.setCurrPage(1);
		ApiUrlBuilder urlBuilder = new ApiUrlBuilder("recommend_dealers_carid");
		urlBuilder.addParam("cityId", selectedCity.getId() + "");
		urlBuilder.addParam("carid", car.getCar_ID() + "");
		urlBuilder.addParam("endRecord", "1000");
		url = urlBuilder.toString();
		requestUrl = url;
		Log.d("bitauto", url);

		try {
			List<DealerEntity> dealers = DealerListParser.parseDealers(url);
			showDealers(dealers);
		} catch (ApiException e) {
			StringUtils.showToast(e.getMessage());
			hideLoading();
		}

	}

	@UiThread
	void hideLoading() {
		if (isFinishing()) {
			return;
		} else {
			PriceFormatter.hideAll(resultLayout, stateLayout, loadingView);
		}
	}

	@Click
	void submit() {
		FormEditText[] ets = { userNameInput, phoneInput };
		boolean valid = true;
		for (FormEditText et : ets) {
			// testValidity is called before the && so every field runs its check and shows its own
			// error; reversed, evaluation would stop after the first invalid field.
			valid = et.testValidity() && valid;
		}
		if (valid) {
			JSONArray array = buildOrderList();
			String validateReslut = "";

			// Only the first failing check sets the message: no city, then no dealers, then none
			// checked. With no city and no dealers, only the city message appears.
			if (selectedCity == null) {
				validateReslut = getString(StringIds.qing_xuan_ze_cheng_shi);
			} else if (dealerAdapter == null || dealerAdapter.getCount() == 0) {
				validateReslut = getString(StringIds.bao_qian_zhan_wu_jing_xiao_shang_xin_xi);
			} else if (array.size() == 0) {
				validateReslut = getResources().getString(StringIds.xun_jia_need_dealers);
			}

			if (!TextUtils.isEmpty(validateReslut)) {
				// Goes through onSubmitResult as a failure, which shows the message and enables
				// the button again; the dialog is not showing yet.
				onSubmitResult(validateReslut, false);
			} else {
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setMessage("提交中，请稍候...");
				progressDialog.show();
				// Stays disabled until onSubmitResult either re-enables it on failure or finishes
				// the activity.
				submitButton.setEnabled(false);
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// The whole order list travels as one orderList form field holding the JSON text.
				params.add(new BasicNameValuePair("orderList", array.toJSONString()));
				postForm("api/open/bitauto-order/create.htm", params);
			}
		}
	}

	@Click
	void onSelectCityClick() {
		StatHelper.trackEvent(this, "bitautoClick", "询底价约试驾页，选择城市自动定位");

		Intent intent = new Intent(this, AreaActivity.class);
		intent.putExtra("allowQuanGuo", false);
		// Request code 0 is the one onActivityResult checks.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0 && resultCode == RESULT_OK) {
			selectedCity = (CityEntity) data.getSerializableExtra("cityEntity");
			cityView.setText(selectedCity.getName());
			// Saving the city lets the next screen start in initViews3 with it already selected.
			CityManager.getInstance().saveSelectedCity(selectedCity);
			// Dropping the adapter stops submit from sending the previous city's dealers while the
			// new list loads.
			dealerAdapter = null;
			PriceFormatter.showFirstOnly(resultLayout, stateLayout, loadingView);
			loadDealers();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
