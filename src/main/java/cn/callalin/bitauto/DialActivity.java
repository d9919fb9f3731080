/*
 * Confirms and places a call to one dealer and saves one order for it. afterViews reads serial,
 * car and dealer from the intent and the selected city from CityManager, and pre-fills name and
 * phone from prefs. A click on dialButton reaches submit, which validates both fields, builds the
 * order and asks for confirmation. Accepting runs DialConfirmListener, which dials and passes the
 * orders to the background submitOrders, and the outcome comes back to showResult.
 */
package cn.callalin.bitauto;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Button;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.bitauto.api.ApiUrlBuilder;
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

import com.andreabaccega.widget.FormEditText;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(resName = "bitauto_activity_get_real_price_dial")
public class DialActivity extends BaseTitleBarActivity {

    @ViewById
    FormEditText nameEdit;

    @ViewById
    FormEditText phoneEdit;

    @ViewById
    Button submitButton;

    @Pref
    BitAutoPrefs prefs;

    private CarEntity car;

    private SerialEntity serial;

    DealerEntity dealer;

    private CityEntity city;

    private Button dialButton;

    /**
     * Private and never reassigned in this class, so every order this screen builds carries the
     * GET_PRICE_DIAL id.
     */
    private int orderType = OrderType.GET_PRICE_DIAL.getId();

    /**
     * Builds a one-element list from the form and the intent's car and dealer; car, dealer and
     * city must be non-null, and Integer.parseInt throws NumberFormatException if the dealer or
     * city id is not a decimal integer. Both carId and serialId are taken from car.
     */
    private List<Order> buildOrders() {
        List<Order> orders = new ArrayList<Order>();
        Order order = new Order();
        order.setSubmitPoint(orderType);
        order.setDealerId(Integer.parseInt(dealer.getDealerId()));
        order.setLocationId(Integer.parseInt(city.getId()));
        order.setMobile(phoneEdit.getText().toString());
        order.setUserName(nameEdit.getText().toString());

        order.setCarId(car.getCarID());
        order.setSerialId(car.getCsID());

        // pageUrl records a recommend_dealers_carid query for this city and car.
        ApiUrlBuilder urlBuilder = new ApiUrlBuilder("recommend_dealers_carid");
        urlBuilder.addParam("cityId", "" + order.getLocationId());
        urlBuilder.addParam("carid", "" + order.getCarId());
        order.setPageUrl(urlBuilder.toString());

        orders.add(order);
        return orders;
    }

    final void submit() {
        boolean isValid = true;
        // testValidity is called before the && so both fields are checked and each shows its own
        // error, even after the first one fails.
        for (FormEditText et : new FormEditText[]{nameEdit, phoneEdit}) {
            isValid = et.testValidity() && isValid;
        }
        if (isValid) {
            String errorMessage = "";
            if (city == null) {
                errorMessage = getString(StringIds.qing_xuan_ze_cheng_shi);
            }
            if (!TextUtils.isEmpty(errorMessage)) {
                showResult(errorMessage, false);
            } else {
                // Built after the city check; buildOrders reads city.getId().
                List<Order> orders = buildOrders();
                // The dialog only holds the built orders; nothing is saved until
                // DialConfirmListener runs.
                new AlertDialog.Builder(this)
                        .setTitle("系统提示")
                        .setMessage("确定拔打电话？")
                        .setNegativeButton("确定", new DialConfirmListener(this, orders))
                        .setPositiveButton("取消", new DialCancelListener(this))
                        .create().show();
            }
        }
    }

    /**
     * Does nothing if the activity is finishing. On success it stores name and phone for the next
     * form and finishes; on failure it toasts the message and re-enables submitButton.
     */
    @UiThread
    void showResult(String errorMessage, boolean success) {
        if (!isFinishing()) {
            if (success) {
                prefs.edit().userName().put(nameEdit.getText().toString()).apply();
                prefs.edit().mobile().put(phoneEdit.getText().toString()).apply();
                finish();
            } else {
                StringUtils.showToast(errorMessage);
                submitButton.setEnabled(true);
            }
        }
    }

    /**
     * Saves each order locally, then schedules a sync; any Exception reports xun_jia_shi_bai
     * through showResult, even if some orders were already saved.
     */
    @Background
    void submitOrders(List<Order> orders) {
        try {
            for (Order order : orders) {
                OrderDatabase.getInstance().saveOrder(order);
            }
            OrderSubmitter.getInstance().scheduleSync();
            showResult("", true);
        } catch (Exception e) {
            showResult(getString(StringIds.xun_jia_shi_bai), false);
        }
    }

    @AfterViews
    void afterViews() {
        initViews();
        dialButton = (Button)findViewById(ViewIdRes.btnDial);
        dialButton.setOnClickListener(new DialClickListener(this));

        // Extras are cast directly, so a missing one leaves its field null.
        serial = (SerialEntity) getIntent().getSerializableExtra("serial");
        car = (CarEntity) getIntent().getSerializableExtra("car");
        dealer = (DealerEntity) getIntent().getSerializableExtra("dealer");
        if (getIntent() == null) {
            finish();
        }

        String title = "拔打电话";

        setTitle(title);

        city = CityManager.getInstance().getSelectedCity();

        submitButton.setText("拔号");
        nameEdit.addValidator(new DialNameValidator(this));
        // These pre-filled values come from the last successful submit, which showResult stores.
        nameEdit.setText(prefs.userName().get());
        phoneEdit.setText(prefs.mobile().get());

        city = CityManager.getInstance().getSelectedCity();
    }

    @Override
    public String getStatName() {
        return "拔打电话";
    }

    @Click
    void onDialClick() {
        this.submit();
    }
}
