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
    this.adapter.activity.viewPager.setScrollable(true);
  }
  
  @Override
  public void onReachEdge()
  {
    // At an edge paging is turned off here, and turned back on once the image leaves the edge.
    this.adapter.activity.viewPager.setScrollable(false);
  }
}
