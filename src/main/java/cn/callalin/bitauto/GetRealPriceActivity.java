/*
 * Loads dealers for the selected city and car, lets the user tick dealers, and saves one order per
 * ticked dealer. afterViews reads serial, car, carIds and orderType from the intent and, if a city
 * is selected, starts the background loadDealers; its result goes to showDealers on the UI thread.
 * In GET_PRICE_SERIAL mode an empty result moves on to the next car id until one has dealers or
 * the list runs out. submit validates the form, builds orders from the adapter and passes them to
 * the background submitOrders, which ends in showSubmitResult. A new city from AreaActivity
 * restarts loading.
 */
package cn.callalin.bitauto;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.bitauto.api.exception.ApiException;
import cn.callalin.android.wuhan.widget.ListViewSimple2;
import cn.callalin.bitauto.adapter.DealerPriceAdapter;
import cn.callalin.bitauto.api.ApiUrlBuilder;
import cn.callalin.bitauto.api.DealerListParser;
import cn.callalin.bitauto.area.AreaActivity;
import cn.callalin.bitauto.area.CityManager;
import cn.callalin.bitauto.base.BaseTitleBarActivity;
import cn.callalin.bitauto.db.OrderDatabase;
import cn.callalin.bitauto.prefs.BitAutoPrefs;
import cn.callalin.bitauto.data.CarEntity;
import cn.callalin.bitauto.data.CityEntity;
import cn.callalin.bitauto.data.DealerEntity;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.entity.Order;
import cn.callalin.bitauto.order.OrderSubmitter;
import cn.callalin.bitauto.order.OrderType;
import cn.callalin.bitauto.util.PriceFormatter;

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
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(resName = "bitauto_activity_get_real_price")
public class GetRealPriceActivity extends BaseTitleBarActivity {

    @ViewById
    TextView serialNameText;

    @ViewById
    TextView carNameText;

    @ViewById
    TextView cityText;

    @ViewById
    FormEditText nameEdit;

    @ViewById
    FormEditText phoneEdit;

    @ViewById
    Button confirmButton;

    @ViewById
    RelativeLayout cityLayout;

    @ViewById
    RelativeLayout carLayout;

    @ViewById
    ImageView serialImage;

    @ViewById
    ListViewSimple2 dealerList;

    @ViewById
    LinearLayout dealerLayout;

    @Pref
    BitAutoPrefs prefs;

    @ViewById
    LinearLayout loadingLayout;

    @ViewById
    LinearLayout errorLayout;

    @ViewById
    LinearLayout retryLayout;

    @ViewById
    LinearLayout emptyLayout;

    @ViewById
    TextView emptyText;

    @ViewById
    ImageView headerImage;

    @ViewById
    ImageButton submitButton;

    /**
     * Null when no dealer list is shown. submit treats null like an empty list, and the item click
     * listener reads this field directly.
     */
    DealerPriceAdapter dealerAdapter;

    private CarEntity car;

    /**
     * Car ids from the intent, read only in GET_PRICE_SERIAL mode, where loadDealers needs the
     * list to be non-empty.
     */
    private ArrayList<Integer> carIds;

    /**
     * Position in carIds. loadDealers advances it, so the shown car is at carIndex - 1, and a city
     * change resets it to 0.
     */
    private int carIndex = 0;

    private SerialEntity serial;

    private CityEntity city;

    /**
     * URL of the last dealer query; loadDealers writes it and it is copied onto every order.
     */
    private String pageUrl;

    private ProgressDialog progressDialog;

    /**
     * Replaced by the intent's orderType extra in afterViews. GET_PRICE_SERIAL makes dealer
     * loading walk carIds, and TEST_DRIVE changes the title and header image.
     */
    private int orderType = OrderType.GET_PRICE.getId();

    /**
     * Makes one order per checked dealer, in adapter order. Returns an empty list if the adapter
     * is null or nothing is checked. city must be non-null whenever a dealer is checked, and
     * dealer and city ids are parsed as ints.
     */
    private List<Order> buildOrders() {
        List<Order> orders = new ArrayList<Order>();
        if (dealerAdapter != null) {
            int count = dealerAdapter.getCount();
            for (int i = 0; i < count; i++) {
                DealerEntity dealer = dealerAdapter.getItem(i);
                if (!dealer.isChecked()) {
                    continue;
                }
                String did = dealer.getDealerId();
                Order order = new Order();
                order.setSubmitPoint(orderType);
                order.setDealerId(Integer.parseInt(did));
                order.setLocationId(Integer.parseInt(city.getId()));
                order.setMobile(phoneEdit.getText().toString());
                order.setUserName(nameEdit.getText().toString());
                order.setPageUrl(pageUrl);
                if (orderType == OrderType.GET_PRICE_SERIAL.getId()) {
                    // In serial mode each order takes the car id whose dealers are shown, which
                    // loadDealers read just before advancing carIndex.
                    order.setCarId(carIds.get(carIndex - 1));
                } else {
                    order.setCarId(car.getCarID());
                }
                // serialId always comes from serial, even when car is set.
                order.setSerialId(serial.getCsID());
                orders.add(order);
            }
        }
        return orders;
    }

    final void submit() {
        boolean isValid = true;
        for (FormEditText et : new FormEditText[]{nameEdit, phoneEdit}) {
            // et.testValidity() comes first so every field is validated and shows its own error, instead of
            // stopping at the first failure.
            isValid = et.testValidity() && isValid;
        }
        if (isValid) {
            String errorMessage = "";
            // Orders are built before the checks because the third check counts them.
            List<Order> orders = buildOrders();
            // Errors are tested in this order: no city, no dealers loaded, no dealer checked. Only
            // the first match is shown.
            if (city == null) {
                errorMessage = getString(StringIds.qing_xuan_ze_cheng_shi);
            } else if (dealerAdapter == null || dealerAdapter.getCount() == 0) {
                errorMessage = getString(StringIds.bao_qian_zhan_wu_jing_xiao_shang_xin_xi);
            } else if (orders.size() == 0) {
                errorMessage = getResources().getString(StringIds.xun_jia_need_dealers);
            }
            if (!TextUtils.isEmpty(errorMessage)) {
                showSubmitResult(errorMessage, false);
            } else {
                StatHelper.trackEvent(this, "bitautoClick", "提交询底价");
                // Outside touches cannot close the dialog while the background submit runs;
                // showSubmitResult dismisses it.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage("提交中，请稍候...");
                progressDialog.show();
                StatHelper.trackEvent(this, "bitautoClick", OrderType.parse(orderType).getText() + "点击提交");
                submitOrders(orders);
            }
        }
    }

    /**
     * Dismisses the progress dialog even when finishing. Otherwise it toasts the message in both
     * cases; success saves name and phone to prefs and finishes, and failure re-enables
     * confirmButton.
     */
    @UiThread
    void showSubmitResult(String errorMessage, boolean success) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!isFinishing()) {
            StringUtils.showToast(errorMessage);
            if (success) {
                prefs.edit().userName().put(nameEdit.getText().toString()).apply();
                prefs.edit().mobile().put(phoneEdit.getText().toString()).apply();
                finish();
            } else {
                this.confirmButton.setEnabled(true);
            }
        }
    }

    /**
     * Handles one dealer query result on the UI thread. A null or empty result in serial mode with
     * cars left triggers loadDealers for the next car id; otherwise it drops the adapter and shows
     * the empty text. A non-empty result replaces the adapter with a fresh one.
     */
    @UiThread
    void showDealers(List<DealerEntity> list) {
        if (this == null || isFinishing()) { // 本Activity已经销毁
            return;
        }
        if (list == null || list.size() == 0) {
            // Example with three carIds: the first load uses index 0 and leaves carIndex at 1.
            // Empty results retry at indexes 1 and 2, and after the third empty result carIndex is
            // 3, so the empty view shows. Outside serial mode the first test is true and carIds is
            // never read, so it may be null there.
            if (orderType != OrderType.GET_PRICE_SERIAL.getId() || carIndex >= carIds.size()) {
                PriceFormatter.hideAll(loadingLayout, retryLayout, errorLayout);
                dealerAdapter = null;
                dealerList.setAdapter(dealerAdapter);
                dealerLayout.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            } else {
                // 当前车型没有经销商时，继续查询下一个车型
                loadDealers();
            }
            return;
        }
        PriceFormatter.hideAll(loadingLayout, retryLayout, errorLayout);
        dealerLayout.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        // 默认勾选前三家经销商
        for (int i = 0, limit = list.size() > 3 ? 3 : list.size(); i < limit; i++) {
            // A list of 5 dealers checks indexes 0–2; a list of 2 checks both.
            list.get(i).setChecked(true);
        }
        dealerAdapter = new DealerPriceAdapter(this);
        dealerAdapter.setItems(list);
        dealerList.setAdapter(dealerAdapter);
        dealerList.refresh();
    }

    /**
     * Saves each order locally and schedules a sync, then posts a success or failure runnable
     * carrying the ti_shi_content or xun_jia_shi_bai text; both reach showSubmitResult. Orders
     * saved before an exception stay saved.
     */
    @Background
    void submitOrders(List<Order> orders) {
        try {
            for (Order order : orders) {
                OrderDatabase.getInstance().saveOrder(order);
            }
            OrderSubmitter.getInstance().scheduleSync();

            String tips = getResources().getString(StringIds.ti_shi_content);

            AppConfig.post(new GetRealPriceSuccessRunnable(this, tips));
        } catch (Exception e) {
            String tips = getResources().getString(StringIds.xun_jia_shi_bai);

            AppConfig.post(new GetRealPriceFailRunnable(this, tips));
        }
    }

    @AfterViews
    void afterViews() {
        initViews();
        submitButton.setOnClickListener(new GetRealPriceSubmitClickListener(this));
        // The intent must carry serial, which is used below unchecked. car may be absent only in
        // GET_PRICE_SERIAL mode, because the other mode reads car.getCarID() when loading and
        // building orders.
        serial = (SerialEntity) getIntent().getSerializableExtra("serial");
        car = (CarEntity) getIntent().getSerializableExtra("car");
        carIds = getIntent().getIntegerArrayListExtra("carIds");
        orderType = getIntent().getIntExtra("orderType", OrderType.GET_PRICE.getId());
        progressDialog = new ProgressDialog(this);
        if (getIntent() == null) {
            finish();
        }

        // The title defaults to xun_di_jia and is replaced by a title extra; TEST_DRIVE overrides
        // both. confirmButton shows the same text.
        String title = getResources().getString(StringIds.xun_di_jia);
        if (getIntent().getExtras().containsKey("title")) {
            title = getIntent().getExtras().getString("title");
        }
        if (orderType == OrderType.TEST_DRIVE.getId()) {
            title = getResources().getString(StringIds.yue_shi_jia);
            headerImage.setImageResource(DrawableResourceIds.bitauto_b_test_drive);
        }

        setTitle(title);

        city = CityManager.getInstance().getSelectedCity();
        if (city == null) {
            cityText.setText("请选择地区");
        } else {
            cityText.setText(city.getName());
        }

        dealerList.setCurrPage(1);
        confirmButton.setText(title);
        nameEdit.addValidator(new GetRealPriceNameValidator(this));
        nameEdit.setText(prefs.userName().get());
        phoneEdit.setText(prefs.mobile().get());
        serialNameText.setText(serial.getCsShowName());
        if (car == null) {
            carNameText.setVisibility(View.GONE);
        } else {
            carNameText.setText(car.getCarYear() + "款 " + car.getCarName());
        }
        String pic = cn.callalin.bitauto.util.ImageLoaderHelper.replaceImageIndex(serial.getCsPic(), 3);

        ImageLoader.getInstance().displayImage(pic, serialImage, ImageLoaderHelper.displayOptions);
        dealerList.setOnItemClickListener(new GetRealPriceDealerItemClickListener(this));

        city = CityManager.getInstance().getSelectedCity();
        // Dealers load only when a city is already selected. Otherwise the user must pick one, and
        // onActivityResult then starts the load.
        if (city != null) {
            PriceFormatter.showFirstOnly(loadingLayout, retryLayout, errorLayout);
            loadDealers();
        }
    }

    @Override
    public String getStatName() {
        return "询底价";
    }

    /**
     * Queries dealers for the city and one car with endRecord 1000, stores the URL in pageUrl and
     * hands the parsed list to showDealers. In serial mode the car is carIds at the current
     * carIndex. An ApiException toasts its message and hides the loading views instead.
     */
    @Background
    void loadDealers() {

        dealerList.setCurrPage(1);
        ApiUrlBuilder urlBuilder = new ApiUrlBuilder("recommend_dealers_carid");
        urlBuilder.addParam("cityId", "" + city.getId());
        if (orderType == OrderType.GET_PRICE_SERIAL.getId()) {
            urlBuilder.addParam("carid", "" + carIds.get(carIndex++));
        } else {
            urlBuilder.addParam("carid", "" + car.getCarID());
        }
        urlBuilder.addParam("endRecord", "1000");

        String url = urlBuilder.toString();
        this.pageUrl = url;

        Log.d("bitauto", url);
        try {
            showDealers(DealerListParser.parseDealers(url));
        } catch (ApiException e) {
            e.printStackTrace();
            StringUtils.showToast(e.getMessage());
            hideLoading();
        }
    }

    /**
     * Hides the loading, retry and error views after a failed query, unless the activity is
     * finishing.
     */
    @UiThread
    void hideLoading() {
        if (!isFinishing()) {
            PriceFormatter.hideAll(loadingLayout, retryLayout, errorLayout);
        }
    }

    @Click
    void onSubmitClick() {
        this.submit();
    }

    /**
     * Opens AreaActivity for a result with request code 0, which onActivityResult matches;
     * allowQuanGuo is passed as false.
     */
    @Click
    void onChangeCityClick() {
        StatHelper.trackEvent(this, "bitautoClick", OrderType.parse(orderType).getText() + "更改城市");
        Intent intent = new Intent(this, AreaActivity.class);
        intent.putExtra("allowQuanGuo", false);
        startActivityForResult(intent, 0);
    }

    /**
     * A picked city drops the dealer list and, in serial mode, resets carIndex to 0 so the walk
     * restarts at the first car id. Other request codes or results go straight to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == RESULT_OK) {
            city = (CityEntity) data.getSerializableExtra("cityEntity");
            cityText.setText(city.getName());
            dealerAdapter = null;
            PriceFormatter.showFirstOnly(loadingLayout, retryLayout, errorLayout);
            if (orderType == OrderType.GET_PRICE_SERIAL.getId()) {
                carIndex = 0;
            }
            loadDealers();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
