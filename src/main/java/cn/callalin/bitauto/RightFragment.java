package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.bitauto.data.BrandEntity;

/**
 * Right-hand pane of the brand index that hosts a child fragment for the selected brand.
 */
public class RightFragment
  extends Fragment
{
  BrandListFragment brandFragment;
  private BrandEntity brand;
  private DataType dataType;
  private BrandIndexFragment callback;
  
  private void loadDataDelayed(View paramView)
  {
    // The view is handed to the runnable after 500 ms, on the handler of the thread that created
    // this view.
    new Handler().postDelayed(new BrandArgRunnable(this, paramView), 500L);
  }
  
  public void setBrand(BrandEntity paramBrandEntity)
  {
    // only swap the child fragment when a different brand is chosen
    if ((this.brand == null) || (this.brand.getBsID() != paramBrandEntity.getBsID()))
    {
      this.brandFragment = BrandListFragmentInjected.builder().build();
      Bundle localBundle = new Bundle();
      localBundle.putSerializable("brand", paramBrandEntity);
      this.brandFragment.setArguments(localBundle);
      // Replaces whatever child sits in the right container, so only one brand fragment is shown
      // at a time.
      getChildFragmentManager().beginTransaction().replace(ViewIdRes.layoutCxkRight, this.brandFragment).commitAllowingStateLoss();
      this.dataType = DataType.BRAND;
      this.brand = paramBrandEntity;
    }
  }
  
  public void setCallback(BrandIndexFragment paramBrandIndexFragment)
  {
    this.callback = paramBrandIndexFragment;
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(LayoutResources.bitauto_cxk_right_index, paramViewGroup, false);
    loadDataDelayed(localView);
    return localView;
  }
  
  static enum DataType
  {
    HOT,  BRAND;
    
    private DataType() {}
  }
}
