package cn.callalin.bitauto;

import cn.callalin.android.wuhan.imagezoom.OnReachEdgeListener;

/**
 * Toggles pager scrolling as the zoomed image reaches or leaves its edge.
 */
class ImageEdgeListener
  implements OnReachEdgeListener
{
  final ImagePagerAdapter adapter;
  
  ImageEdgeListener(ImagePagerAdapter paramImagePagerAdapter)
  {
    this.adapter = paramImagePagerAdapter;
  }
  
  @Override
  public void onLeaveEdge()
  {
    this.adapter.activity.viewPager.setScrollable(false);
  }
  
  @Override
  public void onReachEdge()
  {
    // At an edge paging is turned on here, so a swipe changes the page, and turned off again once
    // the image is panned away from the edge, so a drag pans it.
    this.adapter.activity.viewPager.setScrollable(true);
  }
}
