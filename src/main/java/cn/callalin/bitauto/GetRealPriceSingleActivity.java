/*
 * Collects a name and phone number for one car, read from a CutPriceResultEntity intent extra, and
 * stores them as an order for later sync. init fills the form from the intent and from saved
 * preferences. A click on the confirmClick view or on the ibtnFinish button reaches submitRequest,
 * which validates the form, builds one Order, shows a progress dialog and calls saveOrders off the
 * UI thread. saveOrders writes to OrderDatabase, schedules OrderSubmitter sync and posts a
 * SuccessRunnable or FailureRunnable, and both of these end in showResult on the UI thread. The
 * selected city is read from CityManager and read again when the area picker returns.
 */
package cn.callalin.bitauto;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.bitauto.api.ApiUrlBuilder;
import cn.callalin.bitauto.area.AreaActivity;
import cn.callalin.bitauto.area.CityManager;
import cn.callalin.bitauto.base.BaseTitleBarActivity;
import cn.callalin.bitauto.db.OrderDatabase;
import cn.callalin.bitauto.prefs.BitAutoPrefs;
import cn.callalin.bitauto.data.CityEntity;
import cn.callalin.bitauto.data.CutPriceResultEntity;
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

@EActivity(resName = "bitauto_activity_get_real_price_single")
public class GetRealPriceSingleActivity extends BaseTitleBarActivity {

    @ViewById
    TextView serialNameView;

    @ViewById
    TextView carInfoView;

    @ViewById
    FormEditText nameEdit;

    @ViewById
    FormEditText phoneEdit;

    @ViewById
    Button submitButton;

    @ViewById
    ImageView carImageView;

    @ViewById
    LinearLayout topPanel;

    @ViewById
    LinearLayout middlePanel;

    @ViewById
    LinearLayout bottomPanel;

    @ViewById
    TextView priceView;

    /**
     * Holds the last successfully submitted userName and mobile; init pre-fills the form from
     * them, and showResult writes them back only after a successful save.
     */
    @Pref
    BitAutoPrefs userPreferences;

    @ViewById
    ImageView carTypeImage;

    private ProgressDialog progressDialog;
    private CutPriceResultEntity cutPriceResult;
    private CityEntity city;
    /**
     * Written as each order's submit point; init also compares it with TEST_DRIVE to choose the
     * title and the type image.
     */
    private int orderType = OrderType.GET_PRICE.getId();
    private ImageButton finishButton;

    /**
     * Builds a one-order list from the form and cutPriceResult. Both cutPriceResult and city must
     * be non-null, and city.getId() must parse as an int, or this throws on the UI thread before
     * the progress dialog appears.
     */
    private List<Order> buildOrders() {
        List<Order> orders = new ArrayList<Order>();
        Order order = new Order();
        order.setSubmitPoint(orderType);
        order.setDealerId(cutPriceResult.getDealerId());
        order.setLocationId(Integer.parseInt(city.getId()));
        order.setMobile(phoneEdit.getText().toString());
        order.setUserName(nameEdit.getText().toString());
        // The page URL records the recommend_dealers_carid request for this city and car. For
        // example, city id 201 and car id 1234 add the params cityId "201" and carid "1234". It
        // reuses the already parsed location id, so it agrees with the order's own field.
        ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder("recommend_dealers_carid");
        apiUrlBuilder.addParam("cityId", order.getLocationId() + "");
        apiUrlBuilder.addParam("carid", cutPriceResult.getCarId() + "");
        order.setPageUrl(apiUrlBuilder.toString());
        order.setCarId(cutPriceResult.getCarId());
        order.setSerialId(cutPriceResult.getSerialId());
        orders.add(order);
        return orders;

    }

    final void submitRequest() {
        // Both fields are tested before the results are combined, so each runs its validators and
        // shows its own error; a short-circuit && would skip the phone check whenever the name
        // fails.
        final boolean isChecked = nameEdit.testValidity();
        boolean isPhoneChecked = phoneEdit.testValidity();
        if (!(isChecked && isPhoneChecked)) {
            return;
        }
        // errorMessage stays empty unless a check fails. The only check is for a missing city,
        // which is reported through showResult with shouldFinish false, so the form stays open.
        String errorMessage = "";
        if (city == null) {
            errorMessage = getString(StringIds.qing_xuan_ze_cheng_shi);
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            showResult(errorMessage, false);
        } else {
            List<Order> orders = buildOrders();
            StatHelper.trackEvent(GetRealPriceSingleActivity.this, "bitautoClick", "提交询底价");
            // An outside touch cannot dismiss the dialog, so it stays up until showResult
            // dismisses it after saveOrders reports back.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("提交中，请稍候...");
            progressDialog.show();

            StatHelper.trackEvent(GetRealPriceSingleActivity.this, "bitautoClick", "询问底价点击提交");
            // saveOrders is annotated @Background, so this call returns at once and the database
            // work runs off the UI thread.
            saveOrders(orders);
        }
    }

    @UiThread
    void showResult(String message, boolean shouldFinish) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Once the activity is finishing, a late result neither shows a toast nor saves the
        // fields.
        if (!isFinishing()) {
            StringUtils.showToast(message);
            if (shouldFinish) {
                // On success, the entered name and mobile are saved so the next init pre-fills
                // them, and then the screen closes. On failure the form stays open and
                // submitButton is enabled for a retry.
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
        // Orders are saved one by one. If any save or the sync scheduling throws, orders saved
        // earlier stay stored and the failure message is posted instead of the success message.
        try {
            for (Order order : orders) {
                OrderDatabase.getInstance().saveOrder(order);
            }
            OrderSubmitter.getInstance().scheduleSync();
            String tips = getResources().getString(StringIds.ti_shi_content);
            AppConfig.post(new SuccessRunnable(this, tips));

        } catch (Exception e) {
            String tips = getResources().getString(StringIds.xun_jia_shi_bai);
            AppConfig.post(new FailureRunnable(this, tips));
        }

    }

    @AfterViews
    void init() {
        initViews();
        finishButton = (ImageButton) findViewById(ViewIdRes.ibtnFinish);
        finishButton.setOnClickListener(new SubmitClickListener(this));

        cutPriceResult = (CutPriceResultEntity) getIntent()
                .getSerializableExtra("cutPriceResult");
        progressDialog = new ProgressDialog(this);

        if (getIntent() == null) {
            finish();
        }
        String title = getResources().getString(StringIds.xun_di_jia);
        if (orderType == OrderType.TEST_DRIVE.getId()) {
            title = getResources().getString(StringIds.yue_shi_jia);
            this.carTypeImage.setImageResource(DrawableResourceIds.bitauto_b_test_drive);
        }

        setTitle(title);

        // Takes the city chosen through CityManager. It may be null, and submitRequest then
        // reports the missing city instead of building an order.
        city = CityManager.getInstance().getSelectedCity();

        submitButton.setText(title);

        // NameValidator accepts 2 to 10 Chinese characters or 2 to 30 Latin letters. The
        // pre-filled values come from the last successful submission.
        nameEdit.addValidator(new NameValidator(this));
        nameEdit.setText(userPreferences.userName().get());
        phoneEdit.setText(userPreferences.mobile().get());

        serialNameView.setText(cutPriceResult.getCsShowName());
        carInfoView.setText(cutPriceResult.getCarYear() + "款 " + cutPriceResult.getCarName());
        String carImageUrl = ImageLoaderHelper.replaceImageIndex(
                cutPriceResult.getCarImage(), 4);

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
        StatHelper.trackEvent(GetRealPriceSingleActivity.this, "bitautoClick", "询问底价更改城市");
        // Opens AreaActivity with allowQuanGuo set to false and request code 0, which
        // onActivityResult matches in order to refresh the city.
        Intent intent = new Intent(this, AreaActivity.class);
        intent.putExtra("allowQuanGuo", false);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 0, a cancelled pick included, rereads the city from CityManager
        // rather than from the returned intent.
        if (requestCode == 0) {
            city = CityManager.getInstance().getSelectedCity();
        }
    }

}
