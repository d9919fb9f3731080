/*
 * Collects a name and phone number for a group purchase of the car and series passed in the car
 * and serial intent extras, and stores them as one order for later sync. init fills the form and
 * shows the current city. submitRequest validates the form, builds the Order, shows a progress
 * dialog and calls saveOrders. saveOrders runs off the UI thread, writes to OrderDatabase,
 * schedules OrderSubmitter sync and posts a GroupBuySuccessRunnable or GroupBuyFailureRunnable,
 * and both end in showResult. The city starts out from CityManager and is replaced by the
 * cityEntity that AreaActivity returns.
 */
package cn.callalin.bitauto;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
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
import cn.callalin.bitauto.area.AreaActivity;
import cn.callalin.bitauto.area.CityManager;
import cn.callalin.bitauto.base.BaseTitleBarActivity;
import cn.callalin.bitauto.db.OrderDatabase;
import cn.callalin.bitauto.prefs.BitAutoPrefs;
import cn.callalin.bitauto.data.CarEntity;
import cn.callalin.bitauto.data.CityEntity;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.entity.Order;
import cn.callalin.bitauto.order.OrderSubmitter;
import cn.callalin.bitauto.order.OrderType;
import cn.callalin.bitauto.util.ImageLoaderHelper;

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

@EActivity(resName = "bitauto_activity_group_buy")
public class GroupBuyActivity extends BaseTitleBarActivity {

    @ViewById
    TextView serialNameView;

    @ViewById
    TextView carInfoView;

    @ViewById
    TextView cityNameView;

    @ViewById
    FormEditText nameEdit;

    @ViewById
    FormEditText phoneEdit;

    @ViewById
    Button submitButton;

    @ViewById
    RelativeLayout topPanel;

    @ViewById
    RelativeLayout middlePanel;

    @ViewById
    TextView titleView2;

    @ViewById
    ImageView carImageView;

    @ViewById
    LinearLayout panelA;
    @ViewById
    LinearLayout panelB;
    @ViewById
    LinearLayout panelC;
    @ViewById
    LinearLayout panelD;

    @Pref
    BitAutoPrefs userPreferences;

    private ProgressDialog progressDialog;
    private SerialEntity serial;
    private CarEntity car;
    private CityEntity city;
    /**
     * init overwrites this with the orderType intent extra. That extra falls back to GET_PRICE's
     * id, not GROUP_BUY's, so this initial value lasts only until init runs.
     */
    private int orderType = OrderType.GROUP_BUY.getId();
    private ImageButton finishButton;

    /**
     * This order sets no dealer id or page URL. The car and serial come from the intent, and
     * city.getId() must parse as an int, or this throws before the dialog is shown.
     */
    private List<Order> buildOrders() {
        List<Order> orders = new ArrayList<Order>();
        Order order = new Order();
        order.setSubmitPoint(orderType);
        order.setLocationId(Integer.parseInt(city.getId()));
        order.setMobile(phoneEdit.getText().toString());
        order.setUserName(nameEdit.getText().toString());
        order.setCarId(car.getCarID());
        order.setSerialId(serial.getCsID());
        orders.add(order);
        return orders;
    }

    final void submitRequest() {
        // Both validators run before the results are combined, so the name and phone fields each
        // show their own error.
        final boolean isChecked = nameEdit.testValidity();
        boolean isPhoneChecked = phoneEdit.testValidity();
        if (!(isChecked && isPhoneChecked)) {
            return;
        }
        String errorMessage = "";
        if (city == null) {
            errorMessage = getString(StringIds.qing_xuan_ze_cheng_shi);
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            // Without a city the form stays open, and showResult skips the dismiss because the
            // dialog was never shown.
            showResult(errorMessage, false);
        } else {
            List<Order> orders = buildOrders();
            StatHelper.trackEvent(GroupBuyActivity.this, "bitautoClick", "提交询底价");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("提交中，请稍候...");
            progressDialog.show();
            // saveOrders is annotated @Background, so the UI thread returns at once while the
            // dialog blocks outside touches.
            saveOrders(orders);
        }
    }

    /**
     * Final step of every submission, run on the UI thread. On success it saves the name and
     * mobile for the next init and finishes the activity; on failure it enables submitButton
     * again. A finishing activity gets neither the toast nor these writes.
     */
    @UiThread
    void showResult(String message, boolean shouldFinish) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!isFinishing()) {
            StringUtils.showToast(message);
            if (shouldFinish) {
                userPreferences.edit().userName().put(nameEdit.getText().toString()).apply();
                userPreferences.edit().mobile().put(phoneEdit.getText().toString()).apply();
                finish();
            } else {
                submitButton.setEnabled(true);
            }
        }
    }

    @Background
    void saveOrders(List<Order> orders) {
        // A throw from any save or from scheduling posts the failure message, and orders already
        // saved stay stored.
        try {
            for (Order order : orders) {
                OrderDatabase.getInstance().saveOrder(order);
            }
            OrderSubmitter.getInstance().scheduleSync();
            String tips = getResources().getString(StringIds.ti_shi_content);
            AppConfig.post(new GroupBuySuccessRunnable(this, tips));

        } catch (Exception e) {
            String tips = getResources().getString(StringIds.xun_jia_shi_bai);
            AppConfig.post(new GroupBuyFailureRunnable(this, tips));
        }
    }

    @AfterViews
    void init() {
        initViews();
        finishButton = (ImageButton)findViewById(ViewIdRes.ibtnFinish);
        finishButton.setOnClickListener(new GroupBuySubmitClickListener(this));
        // The serial and car extras must be present, because their getters run unconditionally
        // further down.
        serial = (SerialEntity) getIntent().getSerializableExtra("serial");
        car = (CarEntity) getIntent().getSerializableExtra("car");
        orderType = getIntent().getIntExtra("orderType", OrderType.GET_PRICE.getId());
        progressDialog = new ProgressDialog(this);

        if (getIntent() == null) {
            finish();
        }
        String title = getResources().getString(StringIds.zu_tuan_mai_che);
        setTitle(title);

        city = CityManager.getInstance().getSelectedCity();

        // With no selection yet, cityNameView shows a prompt instead of a name, and submitRequest
        // later rejects the missing city.
        if (city == null) {
            cityNameView.setText("请选择地区");
        } else {
            cityNameView.setText(city.getName());
        }

        submitButton.setText(title);

        nameEdit.addValidator(new GroupBuyNameValidator(this));
        nameEdit.setText(userPreferences.userName().get());
        phoneEdit.setText(userPreferences.mobile().get());

        serialNameView.setText(serial.getCsShowName());
        // carInfoView is hidden, yet its text is still filled, so making it visible again needs no
        // other change.
        carInfoView.setVisibility(View.GONE);
        carInfoView.setText(car.getCarYear() + "款 " + car.getCarName());

        // The image comes from the series picture rather than from the specific car.
        String carImageUrl = ImageLoaderHelper.replaceImageIndex(
                serial.getCsPic(), 3);
        ImageLoader.getInstance().displayImage(carImageUrl, carImageView,
                cn.callalin.bitauto.ImageLoaderHelper.displayOptions);

        city = CityManager.getInstance().getSelectedCity();
    }

    @Override
    public String getStatName() {
        return "询底价";
    }

    @Click
    void confirmClick() {
        submitRequest();
    }

    @Click
    void changeCity() {
        StatHelper.trackEvent(GroupBuyActivity.this, "bitautoClick", "询底价约试驾页，选择城市自动定位");
        // Request code 0 is the code onActivityResult checks, and AreaActivity receives
        // allowQuanGuo set to false.
        Intent intent = new Intent(this, AreaActivity.class);
        intent.putExtra("allowQuanGuo", false);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick (RESULT_OK) replaces city, taking it from the returned cityEntity
        // extra and showing its name. A cancelled pick keeps the previous city.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            city = (CityEntity) data.getSerializableExtra("cityEntity");
            cityNameView.setText(city.getName());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
