/*
 * Right-hand pane that hosts a BrandListFragment for the chosen brand. setBrand replaces the child
 * fragment only when the brand id changes, and records the brand and the BRAND data type.
 * onCreateView inflates the layout and posts BrandArgRunnable with the new view half a second
 * later.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.bitauto.data.BrandEntity;

public class RightFragment
  extends Fragment
{
  BrandListFragment brandFragment;
  private BrandEntity brand;
  private DataType dataType;
  private BrandIndexFragment callback;
  
  private void loadDataDelayed(View view)
  {
    // The Handler is bound to the thread that runs onCreateView, so the runnable runs there after
    // 500 ms.
    new Handler().postDelayed(new BrandArgRunnable(this, view), 500L);
  }
  
  public void setBrand(BrandEntity newBrand)
  {
    // only swap the child fragment when a different brand is chosen
    if ((this.brand == null) || (this.brand.getBsID() != newBrand.getBsID()))
    {
      // Each brand change creates a new child fragment and passes the brand in its arguments.
      this.brandFragment = BrandListFragmentInjected.builder().build();
      Bundle args = new Bundle();
      args.putSerializable("brand", newBrand);
      this.brandFragment.setArguments(args);
      // commitAllowingStateLoss lets the replacement go through even after the state has been
      // saved, at the cost that it may not survive a state restore.
      getChildFragmentManager().beginTransaction().replace(ViewIdRes.layoutCxkRight, this.brandFragment).commitAllowingStateLoss();
      this.dataType = DataType.BRAND;
      this.brand = newBrand;
    }
  }
  
  public void setCallback(BrandIndexFragment callback)
  {
    this.callback = callback;
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(LayoutResources.bitauto_cxk_right_index, container, false);
    loadDataDelayed(view);
    return view;
  }
  
  static enum DataType
  {
    HOT,  BRAND;
    
    private DataType() {}
  }
}
