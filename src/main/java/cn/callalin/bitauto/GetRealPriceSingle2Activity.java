/*
 * Requests a lowest price for one car at one dealer, or a test drive when the intent's orderType
 * says so. afterViews reads the serial, car, dealer and orderType from the intent, shows the car's
 * name, year and image, and prefills the name and mobile from prefs. submit validates both fields
 * and the city, builds one order, shows a progress dialog and calls saveOrders off the main
 * thread. saveOrders posts a success or failure runnable that calls showResult. showResult
 * dismisses the dialog and shows a toast, then either stores the contact details and closes or
 * re-enables the submit button. Tapping the city opens AreaActivity, and the selection is read
 * again on return.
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
import cn.callalin.bitauto.api.ApiUrlBuilder;
import cn.callalin.bitauto.area.AreaActivity;
import cn.callalin.bitauto.area.CityManager;
import cn.callalin.bitauto.base.BaseTitleBarActivity;
import cn.callalin.bitauto.data.CarEntity;
import cn.callalin.bitauto.data.CityEntity;
import cn.callalin.bitauto.data.DealerEntity;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.db.OrderDatabase;
import cn.callalin.bitauto.entity.Order;
import cn.callalin.bitauto.order.OrderSubmitter;
import cn.callalin.bitauto.order.OrderType;
import cn.callalin.bitauto.prefs.BitAutoPrefs;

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

@EActivity(resName="bitauto_activity_get_real_price_single")
public class GetRealPriceSingle2Activity extends BaseTitleBarActivity
{
  @ViewById
  TextView serialName;
  @ViewById
  TextView carInfo;
  @ViewById
  FormEditText nameInput;
  @ViewById
  FormEditText mobileInput;
  @ViewById
  ImageView typeIcon;
  @ViewById
  Button submitButton;
  @ViewById
  ImageView carImage;
  @ViewById
  LinearLayout dealerLayout;
  @ViewById
  LinearLayout serialLayout;
  @ViewById
  LinearLayout carLayout;
  @ViewById
  TextView cityText;
  @Pref
  BitAutoPrefs prefs;
  private SerialEntity serial;
  private CarEntity car;
  private DealerEntity dealer;
  private CityEntity city;
  private ProgressDialog progressDialog;
  private ImageButton finishButton;
  /**
   * Defaults to GET_PRICE's id. afterViews replaces it with the intent's orderType extra, and it
   * becomes the order's submit point.
   */
  private int orderType = OrderType.GET_PRICE.getId();

  /**
   * dealer, city and car must be non-null. The dealer and city ids are strings parsed with
   * parseInt, so a non-numeric id throws NumberFormatException. The serial id comes from the car's
   * getCsID, not from the serial field.
   */
  private List<Order> buildOrders()
  {
    List<Order> orderList = new ArrayList<Order>();

    Order order = new Order();
    order.setSubmitPoint(this.orderType);
    order.setDealerId(Integer.parseInt(this.dealer.getDealerId()));
    order.setLocationId(Integer.parseInt(this.city.getId()));
    order.setMobile(this.mobileInput.getText().toString());
    order.setUserName(this.nameInput.getText().toString());
    order.setCarId(this.car.getCarID());
    order.setSerialId(this.car.getCsID());

    // The URL reads the location and car ids already set on the order; e.g. city id "10" and car
    // 42 add cityId "10" and carid "42".
    ApiUrlBuilder urlBuilder = new ApiUrlBuilder("recommend_dealers_carid");
    urlBuilder.addParam("cityId", order.getLocationId() + "");
    // The URL uses the order values held at this point, after the car and serial ids are set
    // above.
    urlBuilder.addParam("carid", order.getCarId() + "");
    order.setPageUrl(urlBuilder.toString());

    orderList.add(order);

    return orderList;
  }
  @Background
  void saveOrders(List<Order> orders)
  {
    try
    {
      for (Order order : orders)
      {
        OrderDatabase.getInstance().saveOrder(order);
      }
      OrderSubmitter.getInstance().scheduleSync();
      String content = getResources().getString(StringIds.ti_shi_content);

      // Results reach the UI through AppConfig.post runnables rather than a direct showResult
      // call.
      AppConfig.post(new GetRealPriceSingleSuccessRunnable(this, content));
    }
    catch (Exception e) {
      String content = getResources().getString(StringIds.xun_jia_shi_bai);
      AppConfig.post(new GetRealPriceSingleFailureRunnable(this, content));
    }
  }
  @UiThread
  void showResult(String message, boolean success) {
    // progressDialog is created in afterViews, so it exists here. It is dismissed before the
    // finishing check so it is closed in both outcomes.
    if (this.progressDialog.isShowing()) {
      this.progressDialog.dismiss();
    }
    if (!isFinishing())
    {
      // Unlike the dial screen, this screen shows a toast on success too, using the ti_shi_content
      // text.
      cn.callalin.android.core.utils.StringUtils.showToast(message);
      if (success) {
    	  this.prefs.edit().userName().put(this.nameInput.getText().toString()).apply();
    	  this.prefs.edit().mobile().put(this.mobileInput.getText().toString()).apply();
        finish();
      } else {
        // Re-enabling the button lets the user retry after a failed save or a missing city.
        this.submitButton.setEnabled(true);
      }
    }
  }

  final void submit()
  {
    boolean valid = true;
    for (FormEditText formEditText : new FormEditText[] {
    	this.nameInput, this.mobileInput
    
        })
    {
     // testValidity is left of &&, so it runs for every field even after an earlier failure, and
     // each field shows its own error.
     valid = formEditText.testValidity() && valid;
    }

    if (valid)
    {
      String msg = "";
      if (this.city == null)
      {
        // The city is the only extra check; with a city selected msg stays empty and orders are
        // built.
        msg = msg + getString(StringIds.qing_xuan_ze_cheng_shi);
      }
      if (!TextUtils.isEmpty(msg))
      {
        showResult(msg, false);
      }
      else
      {
        // building the orders needs the selected city
        List<Order> orders = buildOrders();
    	// Two click events are logged for each valid submit, one before and one after the progress
    	// dialog is set up.
    	cn.callalin.android.core.utils.StatHelper.trackEvent(this, "bitautoClick", "提交询底价");
        // A touch outside cannot dismiss the dialog, so it stays until showResult closes it.
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setMessage("提交中，请稍候...");
        this.progressDialog.show();
      	cn.callalin.android.core.utils.StatHelper.trackEvent(this, "bitautoClick", "询问底价点击提交");
        saveOrders(orders);
      }
    }
  }

  @AfterViews
  void afterViews()
  {
    initViews();
    // ibtnFinish is looked up by id and wired to submit, so tapping it submits just as the submit
    // button does.
    this.finishButton = ((ImageButton)findViewById(ViewIdRes.ibtnFinish));
    this.finishButton.setOnClickListener(new GetRealPriceSingleFinishClickListener(this));



    this.serial = ((SerialEntity)getIntent().getSerializableExtra("serial"));
    this.car = ((CarEntity)getIntent().getSerializableExtra("car"));
    this.dealer = ((DealerEntity)getIntent().getSerializableExtra("dealer"));
    // If the extra is absent, the order type falls back to GET_PRICE.
    this.orderType = getIntent().getIntExtra("orderType", OrderType.GET_PRICE.getId());
    // Created here so submit and showResult can use it later.
    this.progressDialog = new ProgressDialog(this);
    if (getIntent() == null)
    {
      finish();
    }
    String title = getResources().getString(StringIds.xun_di_jia);
    // Only TEST_DRIVE changes the title and icon; any other order type keeps the lowest-price
    // title.
    if (this.orderType == OrderType.TEST_DRIVE.getId())
    {
      title = getResources().getString(StringIds.yue_shi_jia);
      this.typeIcon.setImageResource(DrawableResourceIds.bitauto_b_test_drive);
    }

    setTitle(title);

    this.city = CityManager.getInstance().getSelectedCity();

    // The submit button shows the same text as the screen title.
    this.submitButton.setText(title);

    this.nameInput.addValidator(new GetRealPriceSingleNameValidator(this));
    this.nameInput.setText(this.prefs.userName().get());
    this.mobileInput.setText(this.prefs.mobile().get());
    // serial and car must have come in the intent, or these calls throw NullPointerException.
    this.serialName.setText(this.serial.getCsShowName());
    this.carInfo.setText(this.car.getCarYear() + "款 " + this.car.getCarName());

    // Requests index 4 of the car's cover image URL through replaceImageIndex, then hands it to
    // ImageLoader with the shared display options.
    String imageUrl = cn.callalin.bitauto.util.ImageLoaderHelper.replaceImageIndex(this.car.getCoverImage(), 4);
    ImageLoader.getInstance().displayImage(imageUrl, this.carImage, ImageLoaderHelper.displayOptions);
    this.city = CityManager.getInstance().getSelectedCity();
  }
  @Override
  public String getStatName() {
    return "询底价";
  }
  @Click
  void onSubmitClick()
  {
    submit();
  }

  @Click
  void onCityClick()
  {
    cn.callalin.android.core.utils.StatHelper.trackEvent(this, "bitautoClick", "询问底价更改城市");
    // Request code 0 is what onActivityResult checks before reading the city again; allowQuanGuo
    // is passed to AreaActivity as false.
    Intent intent = new Intent(this, AreaActivity.class);
    intent.putExtra("allowQuanGuo", false);
    startActivityForResult(intent, 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // The city is read again for request code 0 whatever the resultCode, so a cancelled pick keeps
    // whatever CityManager holds.
    if (requestCode == 0) {
      this.city = CityManager.getInstance().getSelectedCity();
    }
  }
}
