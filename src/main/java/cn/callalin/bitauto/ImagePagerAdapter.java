/*
 * Supplies the image pager's pages from the views the activity inflated beforehand. Each page gets
 * a fit-to-screen zoom view, scale and edge listeners that turn paging on or off, and an image
 * load through ImageLoader that reports to ImageLoadListener with the page's progress bar. A
 * page's view also serves as its key.
 */
package cn.callalin.bitauto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.callalin.android.wuhan.imagezoom.ImageViewTouch;
import cn.callalin.android.wuhan.imagezoom.ImageViewTouchBase;
import cn.callalin.bitauto.data.CarImageEntity;
import cn.callalin.bitauto.util.ImageLoaderHelper;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class ImagePagerAdapter
  extends android.support.v4.view.PagerAdapter
{
  private List<CarImageEntity> images;
  final ImageDetailActivity activity;
  
  public ImagePagerAdapter(ImageDetailActivity paramImageDetailActivity, List paramList)
  {
    this.activity = paramImageDetailActivity;
    this.images = paramList;
  }
  
  @Override
  public int getCount()
  {
    return this.images.size();
  }
  
  // -2 is the pager's "position none", so pages are always rebuilt
  @Override
  public int getItemPosition(Object paramObject)
  {
    return -2;
  }
  
  @Override
  public boolean isViewFromObject(View paramView, Object paramObject)
  {
    return paramView == paramObject;
  }
  
  @Override
  public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    // The page view is reused from activity.pageViews and not inflated here, so index paramInt
    // must be in range for both lists.
    View localView = (View)this.activity.pageViews.get(paramInt);
    // The image URL goes through replaceImageIndex with 7 before it is loaded.
    String str = ImageLoaderHelper.replaceImageIndex(((CarImageEntity)this.images.get(paramInt)).getUrl(), 7);
    ImageViewTouch localImageViewTouch = (ImageViewTouch)localView.findViewById(ViewIdRes.image);
    localImageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    // New scale and edge listeners are attached on every instantiation. Both turn the pager's
    // scrolling on or off.
    localImageViewTouch.setOnScaleChangedListener(new ImageScaleChangedListener(this));
    localImageViewTouch.setOnReachEdgeListener(new ImageEdgeListener(this));
    ProgressBar localProgressBar = (ProgressBar)localView.findViewById(ViewIdRes.progressBar);
    ImageLoader.getInstance().loadImage(str, this.activity.displayOptions, new ImageLoadListener(this, localImageViewTouch, paramInt, localProgressBar));
    paramViewGroup.addView(localView);
    // The returned view is the page key, which isViewFromObject compares by identity.
    return this.activity.pageViews.get(paramInt);
  }
  
  @Override
  public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    // The bitmap is cleared before the view is removed, so the unused page no longer holds its
    // image.
    View localView = (View)paramObject;
    ((ImageViewTouch)localView.findViewById(ViewIdRes.image)).setImageBitmap(null);
    paramViewGroup.removeView(localView);
  }
}
