/*
 * Keeps ImageDetailActivity's selected position and counter text in step with the pager. On each
 * page change it also resets the zoom of the page now selected.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.imagezoom.ImageViewTouch;

class ImagePageChangeListener
  implements android.support.v4.view.ViewPager.OnPageChangeListener
{
  final ImageDetailActivity activity;
  
  ImagePageChangeListener(ImageDetailActivity paramImageDetailActivity)
  {
    this.activity = paramImageDetailActivity;
  }
  
  @Override
  public void onPageScrollStateChanged(int paramInt) {}
  
  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}
  
  // a new page was selected: update the counter and reset that page's zoom
  @Override
  public void onPageSelected(int paramInt)
  {
    // openOriginalImage reads this value.
    this.activity.position = paramInt;
    if (this.activity.images != null)
    {
      // The counter is 1-based. For example, page 0 of 5 images shows 1/5.
      this.activity.indexText.setText(paramInt + 1 + "/" + this.activity.images.size());
      // The zoom view is looked up in the pre-inflated page view at this index.
      if (this.activity.pageViews.get(paramInt) != null) {
        ((ImageViewTouch)this.activity.pageViews.get(paramInt).findViewById(ViewIdRes.image)).resetZoom();
      }
    }
  }
}
