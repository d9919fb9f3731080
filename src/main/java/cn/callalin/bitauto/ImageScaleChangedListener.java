/*
 * Turns pager scrolling off while an image is zoomed in past a small margin. For example, a scale
 * of 1.03 keeps paging on and 1.2 turns it off.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.imagezoom.OnScaleChangedListener;

class ImageScaleChangedListener
  implements OnScaleChangedListener
{
  final ImagePagerAdapter adapter;
  
  ImageScaleChangedListener(ImagePagerAdapter paramImagePagerAdapter)
  {
    this.adapter = paramImagePagerAdapter;
  }
  
  // paging is disabled while the image is zoomed in
  @Override
  public void onScaleChanged(float paramFloat)
  {
    if (paramFloat > 1.05D)
    {
      this.adapter.activity.viewPager.setScrollable(false);
      return;
    }
    this.adapter.activity.viewPager.setScrollable(true);
  }
}
