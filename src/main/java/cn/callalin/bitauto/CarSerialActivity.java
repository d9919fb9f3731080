/*
 * Shows one car series: a header with the series name, cover image, country, level and
 * displacement, a row of model-year tabs, and a list of that series' cars grouped by displacement.
 * After the views are bound, initViews2 reads the series from the intent, builds the header, shows
 * the loading state and starts loadCarList on a background thread. The result comes back to
 * onCarsLoaded on the UI thread. That method derives the year tabs, stores the cars in carList and
 * shows the newest year through showCarsForYear. Each later year switch regroups the stored
 * carList with groupByEngine and refreshes the one adapter.
 */
package cn.callalin.bitauto;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.wuhan.widget.TabTextIndicator;
import cn.callalin.bitauto.adapter.CarGroupAdapter;
import cn.callalin.bitauto.api.ApiExecutor;
import cn.callalin.bitauto.api.ApiRequest;
import cn.callalin.bitauto.api.SignedUrlBuilder;
import cn.callalin.bitauto.base.BaseTitleBarActivity;
import cn.callalin.bitauto.data.BitAutoCarEntity;
import cn.callalin.bitauto.data.BitAutoCarGroupeEntity;
import cn.callalin.bitauto.data.BitAutoCarParser;
import cn.callalin.bitauto.data.BitAutoSeriaEntity;
import cn.callalin.bitauto.util.PriceFormatter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(resName="bitauto_activity_car_serial_2")
public class CarSerialActivity
  extends BaseTitleBarActivity
{
  /**
   * Null until the first showCarsForYear call. After that the same adapter is kept and only its
   * year and groups are replaced.
   */
  private CarGroupAdapter adapter;
  private TextView countryView;
  private View headerView;
  @ViewById
  LinearLayout loadingLayout;
  private TextView levelView;
  @ViewById
  LinearLayout netErrorLayout;
  @ViewById
  LinearLayout noDataLayout;
  @ViewById
  ListView listView;
  private BitAutoSeriaEntity serial;
  private ImageView serialImageView;
  private TextView serialNameView;
  @ViewById
  TabTextIndicator tabIndicator;
  /**
   * Every car of the series from the last successful load. groupByEngine filters it per year, so
   * it must be set before any showCarsForYear call.
   */
  private List<BitAutoCarEntity> carList;
  private TextView displacementView;
  /**
   * Distinct model years, newest first. Entry i matches tab i in tabTexts.
   */
  List<String> yearTypes;
  private List<String> tabTexts;
  
  final void showCarsForYear(String year)
  {
    // This branch runs only while adapter is null, so the header is added once. It is added before
    // setAdapter because ListView on older platform versions accepts header views only before an
    // adapter is set.
    if (this.adapter == null)
    {
      this.adapter = new CarGroupAdapter(this, groupByEngine(year));
      this.adapter.setSerial(this.serial);
      this.adapter.setYear(year);
      this.listView.addHeaderView(this.headerView);
      this.listView.setAdapter(this.adapter);
      return;
    }
    this.adapter.setYear(year);
    this.adapter.setCarGroups(groupByEngine(year));
    this.adapter.notifyDataSetChanged();
  }
  
  @UiThread
  void onCarsLoaded(List<BitAutoCarEntity> cars)
  {
    // A result that arrives after the activity began finishing is dropped, so no views are
    // touched.
    if (!isFinishing())
    {
      PriceFormatter.hideAll(this.loadingLayout, this.netErrorLayout, this.noDataLayout);
      if (cars.isEmpty())
      {
        this.noDataLayout.setVisibility(View.VISIBLE);
        hideTabs();
        return;
      }
      showTabs();
      this.yearTypes = new ArrayList();
      // contains keeps each year once. For example, cars of 2013, 2014 and 2013 give 2013, 2014
      // here. After the sort and reverse below this becomes 2014, 2013, shown as the tabs 2014款
      // and 2013款.
      for (BitAutoCarEntity car : cars)
      {
        if (!this.yearTypes.contains(car.getCar_YearType())) {
          this.yearTypes.add(car.getCar_YearType());
        }
      }
      // newest model year first
      Collections.sort(this.yearTypes);
      Collections.reverse(this.yearTypes);
      this.tabTexts = new ArrayList();
      for (String year : this.yearTypes) {
        this.tabTexts.add(year + "款");
      }
      this.tabIndicator.setTabTexts(this.tabTexts);
      // Stored before showCarsForYear runs, because groupByEngine reads carList.
      this.carList = cars;
      // The list is not empty here, so there is a year at index 0.
      showCarsForYear(this.yearTypes.get(0));
    }
  }
  
  @AfterViews
  void initViews2()
  {
    initViews();
    this.serial = ((BitAutoSeriaEntity)getIntent().getSerializableExtra("serial"));
    setTitle(this.serial.getAliasName());
    // Inflated without a parent. It is attached to the list only on the first showCarsForYear
    // call.
    this.headerView = LayoutInflater.from(this).inflate(LayoutResources.bitauto_activity_car_serial_header, null);
    this.serialNameView = ((TextView)this.headerView.findViewById(ViewIdRes.tvSerialName));
    this.serialNameView.setText(this.serial.getAliasName());
    this.serialImageView = ((ImageView)this.headerView.findViewById(ViewIdRes.ivSerialImg));
    // The cover photo URL is a template. Its {0} placeholder is filled with 4 before the image is
    // loaded.
    ImageLoader.getInstance().displayImage(this.serial.getCoverPhoto().replace("{0}", "4"), this.serialImageView, ImageLoaderHelper.displayOptions);
    this.countryView = ((TextView)this.headerView.findViewById(ViewIdRes.tvCountry));
    this.countryView.setText("国别：" + this.serial.getCountry());
    this.levelView = ((TextView)this.headerView.findViewById(ViewIdRes.tvLevel));
    this.levelView.setText("级别：" + this.serial.getLevel());
    this.displacementView = ((TextView)this.headerView.findViewById(ViewIdRes.tvPl));
    this.displacementView.setText("排量：" + this.serial.getDisplacement());
    this.tabIndicator.setOnTabSelectedListener(new CarTypeItemClickListener(this));
    // Starts in the loading state with the tabs hidden. onCarsLoaded or showLoading later switch
    // to the list, the no-data view or the error view.
    PriceFormatter.showFirstOnly(this.loadingLayout, this.netErrorLayout, this.noDataLayout);
    hideTabs();
    // Because of the Background annotation this call returns at once and the request runs on
    // another thread.
    loadCarList();
  }
  
  @Background
  void loadCarList()
  {
    // Asks the car.carlist method for this series' id, sent as serialid. The response is parsed
    // with BitAutoCarParser and handed to a CarListCallback that holds this activity.
    SignedUrlBuilder urlBuilder = new SignedUrlBuilder("car.carlist");
    urlBuilder.addParam("serialid", "" + this.serial.getSerialID());
    ApiRequest request = new ApiRequest(urlBuilder.toString());
    request.setParserClass(BitAutoCarParser.class);
    ApiExecutor executor = new ApiExecutor(request);
    executor.setDebug(true);
    executor.execute(new CarListCallback(this));
  }
  
  // groups the cars of one model year by engine displacement
  private List<BitAutoCarGroupeEntity> groupByEngine(String year)
  {
    // First pass: keeps only the cars whose year matches, ignoring case.
    ArrayList yearCars = new ArrayList();
    Iterator iterator = this.carList.iterator();
    while (iterator.hasNext())
    {
      BitAutoCarEntity car = (BitAutoCarEntity)iterator.next();
      if (car.getCar_YearType().equalsIgnoreCase(year)) {
        yearCars.add(car);
      }
    }
    // Sorting uses the cars' own ordering, and the grouping below depends on it.
    Collections.sort(yearCars);
    ArrayList groups = new ArrayList();
    // lastEngine holds the previous car's displacement. A car with the same value joins the
    // current group; any other value starts a new group named with an L suffix. For example, 1.6,
    // 1.6, 2.0 gives a 1.6L group with two cars and a 2.0L group with one. Equal values that are
    // not next to each other after the sort form separate groups.
    String lastEngine = "";
    BitAutoCarGroupeEntity group = null;
    iterator = yearCars.iterator();
    while (iterator.hasNext())
    {
      BitAutoCarEntity car = (BitAutoCarEntity)iterator.next();
      if (!car.getEngine_ExhaustForFloat().equals(lastEngine))
      {
        group = new BitAutoCarGroupeEntity();
        group.setGroupName(car.getEngine_ExhaustForFloat() + "L");
        ArrayList groupCars = new ArrayList();
        groupCars.add(car);
        group.setList(groupCars);
        groups.add(group);
      }
      else
      {
        group.getList().add(car);
      }
      lastEngine = car.getEngine_ExhaustForFloat();
    }
    return groups;
  }
  
  @Override
  public String getStatName()
  {
    return "车系";
  }
  
  void hideTabs()
  {
    this.tabIndicator.setVisibility(View.GONE);
  }
  
  @UiThread
  void showLoading()
  {
    // Called when the car list fails: only the network error view shows, without tabs.
    PriceFormatter.hideAll(this.loadingLayout, this.netErrorLayout, this.noDataLayout);
    this.netErrorLayout.setVisibility(View.VISIBLE);
    hideTabs();
  }
  
  void showTabs()
  {
    this.tabIndicator.setVisibility(View.VISIBLE);
  }
}
