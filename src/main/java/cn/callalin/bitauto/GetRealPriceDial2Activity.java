/*
 * Collects a name and mobile number and confirms a phone call to the dealer named in an
 * intent-supplied cut-price result, then saves an order for it. afterViews reads the intent extra,
 * the selected city and the saved contact details. The dial button and the click handler both call
 * submit. submit validates both fields and the city, builds one order and opens a confirm dialog.
 * Confirming dials and calls saveOrders off the main thread, which reports through showResult: on
 * success it stores the name and mobile in prefs and closes the screen; on failure it shows a
 * toast and re-enables the submit button.
 */
package cn.callalin.bitauto;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Button;

import cn.callalin.bitauto.api.ApiUrlBuilder;
import cn.callalin.bitauto.area.CityManager;
import cn.callalin.bitauto.base.BaseTitleBarActivity;
import cn.callalin.bitauto.data.CityEntity;
import cn.callalin.bitauto.data.CutPriceResultEntity;
import cn.callalin.bitauto.db.OrderDatabase;
import cn.callalin.bitauto.entity.Order;
import cn.callalin.bitauto.order.OrderSubmitter;
import cn.callalin.bitauto.order.OrderType;
import cn.callalin.bitauto.prefs.BitAutoPrefs;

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

@EActivity(resName="bitauto_activity_get_real_price_dial")
public class GetRealPriceDial2Activity extends BaseTitleBarActivity
{

  @ViewById
  FormEditText nameInput;
  @ViewById
  FormEditText mobileInput;

  @ViewById
  Button submitButton;

  @Pref
  BitAutoPrefs prefs;
  private CityEntity city;
  CutPriceResultEntity cutPriceResult;
  private Button dialButton;
  /**
   * Defaults to GET_PRICE_DIAL's id and is never reassigned in this class; it becomes each order's
   * submit point.
   */
  private int orderType = OrderType.GET_PRICE_DIAL.getId();

  /**
   * Returns a one-element list. cutPriceResult and city must be non-null, and the city id must
   * parse as an int or parseInt throws NumberFormatException.
   */
  private List<Order> buildOrders()
  {
    List<Order> orderList = new ArrayList<Order>();

    Order order = new Order();
    order.setSubmitPoint(this.orderType);
    order.setDealerId(this.cutPriceResult.getDealerId());
    order.setLocationId(Integer.parseInt(this.city.getId()));
    order.setMobile(this.mobileInput.getText().toString());
    order.setUserName(this.nameInput.getText().toString());
    order.setCarId(this.cutPriceResult.getCarId());
    order.setSerialId(this.cutPriceResult.getSerialId());

    // The URL reads the location and car ids already set on the order, so it must come after the
    // setters; e.g. city id "201" and car 5 add cityId "201" and carid "5".
    ApiUrlBuilder urlBuilder = new ApiUrlBuilder("recommend_dealers_carid");
    urlBuilder.addParam("cityId", order.getLocationId() + "");
    urlBuilder.addParam("carid", order.getCarId() + "");
    order.setPageUrl(urlBuilder.toString());

    orderList.add(order);

    return orderList;
  }
  @UiThread
  void showResult(String message, boolean success) {
    // Skips all UI work once the activity is finishing, since the background save can complete
    // after the user has left.
    if (!isFinishing())
    {
      if (success) {
    	  // Saving the entered name and mobile lets afterViews prefill them on the next visit.
    	  this.prefs.edit().userName().put(this.nameInput.getText().toString()).apply();
    	  this.prefs.edit().mobile().put(this.mobileInput.getText().toString()).apply();
    	  finish();
      } else {
    	cn.callalin.android.core.utils.StringUtils.showToast(message);
        // Re-enabling the button lets the user retry after a failed save or a missing city.
        this.submitButton.setEnabled(true);
      }
    }
  }
  /**
   * Runs off the main thread. A sync is scheduled only after every order is saved; if any save
   * throws, the loop stops and a failure is shown.
   */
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
      showResult("", true);
    }
    catch (Exception localException) {
      showResult(getString(StringIds.xun_jia_shi_bai), false);
    }
  }

  final void submit()
  {
    // testValidity is on the left of &&, so it runs for every field even after an earlier one
    // fails, and each field shows its own error.
    boolean valid = true;
    for (FormEditText formEditText : new FormEditText[] {
    	this.nameInput, this.mobileInput
    
        })
    {
     valid = formEditText.testValidity() && valid;
    }

    if (valid)
    {
      String msg = "";
      // The city is the only extra check; msg stays empty when a city is selected.
      if (this.city == null)
      {
        msg = msg + getString(StringIds.qing_xuan_ze_cheng_shi);
      }
      if (!TextUtils.isEmpty(msg))
      {
        // Sending this through showResult with false shows the message as a toast and re-enables
        // the submit button.
        showResult(msg, false);
      }
      else
      {
        // building the orders needs the selected city
        List<Order> orders = buildOrders();
        // The orders are built before the dialog opens and passed to the confirm listener. The
        // cancel listener does nothing, so cancelling leaves no order saved.
        new AlertDialog.Builder(this)
        .setTitle("系统提示")
        .setMessage("确定拔打电话？")
        .setNegativeButton("确定", new GetRealPriceDial2ConfirmListener(this, orders))
			.setPositiveButton("取消", new GetRealPriceDial2CancelListener(this))
			.create()
			.show(); 
      }
    }
  }

  @AfterViews
  void afterViews()
  {
    initViews();

    // btnDial is looked up by id, not injected, and its clicks go through the same submit path.
    this.dialButton = ((Button)findViewById(ViewIdRes.btnDial));
    this.dialButton.setOnClickListener(new GetRealPriceDial2DialClickListener(this));



    // cutPriceResult must be present in the intent: buildOrders and the confirm listener both read
    // it.
    this.cutPriceResult = ((CutPriceResultEntity)getIntent().getSerializableExtra("cutPriceResult"));
    if (getIntent() == null)
    {
      finish();
    }
    String title = "拔打电话";



    setTitle(title);

    // The city is CityManager's current selection; if it is null, submit shows the choose-city
    // message instead of building orders.
    this.city = CityManager.getInstance().getSelectedCity();


    this.submitButton.setText("拔号");

    // Names must be 2–10 Chinese characters or 2–30 Latin letters; see
    // GetRealPriceDial2NameValidator.
    this.nameInput.addValidator(new GetRealPriceDial2NameValidator(this));
    // Prefills the fields from the prefs values written after an earlier successful save.
    this.nameInput.setText(this.prefs.userName().get());
    this.mobileInput.setText(this.prefs.mobile().get());
    this.city = CityManager.getInstance().getSelectedCity();
  }

  @Override
  public String getStatName()
  {
    return "拔打电话";
  }
  
  @Click
  void onDialClick()
  {
    submit();
  }
}
