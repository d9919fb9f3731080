/*
 * Relays ApiBatchTask results to BrandListFragment: a paged success hands the list to
 * showFactories, while onFailure and onError both call showLoadError after the superclass
 * handling.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.api.MainThreadCallback;
import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.bitauto.data.FactoryEntity;

import java.util.List;

class FactoryLoadCallback extends MainThreadCallback<List<FactoryEntity>>
{

  final BrandListFragment brandFragment;

  FactoryLoadCallback(BrandListFragment brandFragment)
  {
    this.brandFragment = brandFragment;
  }

  @Override
  public void onFailure(int code, String message) {
    // The superclass runs first, and then the error panel is shown.
    super.onFailure(code, message);
    brandFragment.showLoadError();
  }

  @Override
  public void onPagedSuccess(Paging page, List<FactoryEntity> data) {
	  // The Paging argument is ignored; a null or empty list is handled inside showFactories.
	  brandFragment.showFactories(data);
  }

  @Override
  public void onError(String session) {
    super.onError(session);
    brandFragment.showLoadError();
  }
}
