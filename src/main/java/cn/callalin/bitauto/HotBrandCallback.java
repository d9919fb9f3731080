/*
 * Passes the initial batch result from loadBrands to showBrandList. Failures and errors go only to
 * the base class, so the fragment is not notified of them.
 */
package cn.callalin.bitauto;

import java.util.List;

import cn.callalin.android.wuhan.api.WuhanApiResponse;
import cn.callalin.android.wuhan.api.MainThreadApiCallback;

class HotBrandCallback extends MainThreadApiCallback {
	final BrandIndexFragment ownerBrandIndexFragment;

	HotBrandCallback(BrandIndexFragment ownerBrandIndexFragment) {
		this.ownerBrandIndexFragment = ownerBrandIndexFragment;
	}

	@Override
	public void onFailure(int status, String statusText) {
		super.onFailure(status, statusText);
	}

	@Override
	public void onError(String errorMsg) {
		super.onError(errorMsg);
	}

	@Override
	public void onListSuccess(List<WuhanApiResponse> result) {
		this.ownerBrandIndexFragment.showBrandList(result);
	}
}
