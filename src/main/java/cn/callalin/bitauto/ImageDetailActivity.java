/*
 * Full-screen pager over a list of car images, with a page counter and buttons that ask for a
 * price or open the full image in a web view. initViews reads the start index, series, car, car
 * ids, order type and image list from the intent, builds the display options and calls setupPager.
 * setupPager inflates one page view per image up front. ImagePagerAdapter, ImagePageChangeListener
 * and the zoom listeners then read and change the shared fields images, pageViews, position,
 * displayOptions and viewPager.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.wuhan.widget.CustomScrollViewPager;
import cn.callalin.bitauto.base.BaseFragmentActivity;
import cn.callalin.bitauto.data.CarEntity;
import cn.callalin.bitauto.data.CarImageEntity;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.order.OrderType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName="bitauto_cxk_cx_activity_image_detail")
public class ImageDetailActivity
  extends BaseFragmentActivity
{
  private CarEntity car;
  /**
   * Passed on unchanged to the price screen.
   */
  private ArrayList<Integer> carIds;
  /**
   * Start page taken from the intent. It is used only to set the first counter text and the first
   * selected page.
   */
  private int currentIndex;
  @ViewById
  LinearLayout actionLayout;
  @ViewById
  LinearLayout bottomLayout;
  @ViewById
  TextView bottomText;
  @ViewById
  FrameLayout rootLayout;
  @ViewById
  RelativeLayout contentLayout;
  /**
   * Built in initViews before setupPager, because the adapter reads these options when it loads
   * each page.
   */
  DisplayImageOptions displayOptions;
  List<CarImageEntity> images;
  @ViewById
  TextView indexText;
  @ViewById
  ProgressBar loadingBar;
  /**
   * Stays at the GET_PRICE id unless the intent carries an orderType.
   */
  private int orderType = OrderType.GET_PRICE.getId();
  /**
   * One view per image at the same index. They are inflated once and reused by the adapter.
   */
  List<View> pageViews;
  android.support.v4.view.ViewPager.OnPageChangeListener pageListener;
  private ImagePagerAdapter pagerAdapter;
  /**
   * Index of the selected page. It is updated by ImagePageChangeListener and read by
   * openOriginalImage.
   */
  int position;
  @ViewById
  TextView priceText;
  private SerialEntity serial;
  @ViewById
  LinearLayout toolbarLayout;
  @ViewById
  TextView titleText;
  @ViewById
  CustomScrollViewPager viewPager;
  
  public ImageDetailActivity()
  {
    // The listener needs this activity, so it is created in the constructor and attached to the
    // pager in initViews.
    ImagePageChangeListener localImagePageChangeListener = new ImagePageChangeListener(this);
    this.pageListener = localImagePageChangeListener;
  }
  
  @AfterViews
  void initViews()
  {
    Bundle localBundle = getIntent().getExtras();
    this.currentIndex = localBundle.getInt("currentImageIdx");
    this.serial = ((SerialEntity)getIntent().getExtras().getSerializable("serial"));
    this.car = ((CarEntity)getIntent().getExtras().getSerializable("car"));
    this.carIds = getIntent().getIntegerArrayListExtra("carIds");
    // GET_PRICE's id is the default when no orderType extra is present.
    this.orderType = getIntent().getIntExtra("orderType", OrderType.GET_PRICE.getId());
    this.images = ((List)localBundle.getSerializable("imageList"));
    this.viewPager.setOnPageChangeListener(this.pageListener);
    // The same drawable serves as the placeholder while loading, for an empty URI and on failure.
    // Images are cached on disk but not in memory.
    this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(DrawableResourceIds.bitauto_img_03).showImageForEmptyUri(DrawableResourceIds.bitauto_img_03).showImageOnFail(DrawableResourceIds.bitauto_img_03).cacheInMemory(false).cacheOnDisk(true).build();
    setupPager();
  }
  
  /**
   * A tap on the image shows or hides the bottom bar.
   */
  void toggleBars()
  {
    this.contentLayout.setVisibility(this.contentLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }

  public void close()
  {
    finish();
  }
  
  @Override
  public String getStatName()
  {
    return "图片详情";
  }
  
  @Click
  void openGetRealPrice()
  {
    // Forwards the series, car, car ids and order type from the intent unchanged, and adds a fixed
    // title.
    Intent localIntent = new Intent(this, GetRealPriceActivity_.class);
    localIntent.putExtra("serial", this.serial);
    localIntent.putExtra("car", this.car);
    localIntent.putIntegerArrayListExtra("carIds", this.carIds);
    localIntent.putExtra("orderType", this.orderType);
    localIntent.putExtra("title", "询最低价");
    startActivity(localIntent);
  }
  
  @Click
  void openOriginalImage()
  {
    Intent localIntent = new Intent(this, HTML5WebView.class);
    // Opens the link of the image at the selected position in a web view, with its toolbar and
    // progress shown.
    localIntent.putExtra("baseURL", ((CarImageEntity)this.images.get(this.position)).getLink());
    localIntent.putExtra("defaultTitle", "原图");
    localIntent.putExtra("showToolBar", true);
    localIntent.putExtra("showProgress", true);
    startActivity(localIntent);
  }
  
  protected void setupPager()
  {
    // Swaps the loading bar for the pager content once the pages are prepared.
    this.rootLayout.setVisibility(View.VISIBLE);
    this.loadingBar.setVisibility(View.GONE);
    this.pageViews = new ArrayList();
    for (int i = 0; i < this.images.size(); i++)
    {
      View localView = LayoutInflater.from(this).inflate(LayoutResources.bitauto_cxk_cx_fragment_image_detail, null);
      this.pageViews.add(localView);
    }
    this.pagerAdapter = new ImagePagerAdapter(this, this.images);
    this.viewPager.setAdapter(this.pagerAdapter);
    // The int addition runs before the string is joined. For example, currentIndex 2 with 10
    // images gives 3/10.
    this.indexText.setText(this.currentIndex + 1 + "/" + this.images.size());
    this.viewPager.setCurrentItem(this.currentIndex);
  }
}
