/*
 * Relays the result of the pull-to-refresh batch to its fragment: a successful list goes to
 * refreshBrandList, a status failure to onRefreshError, and any other error to onRequestError.
 */
package cn.callalin.bitauto;

import java.util.List;

import cn.callalin.android.wuhan.api.WuhanApiResponse;
import cn.callalin.android.wuhan.api.MainThreadApiCallback;

class BrandDataCallback extends MainThreadApiCallback {
	final BrandIndexFragment ownerBrandIndexFragment;

	BrandDataCallback(BrandIndexFragment ownerBrandIndexFragment) {
		this.ownerBrandIndexFragment = ownerBrandIndexFragment;
	}

	/**
	 * The base class handles the failure first; the fragment then ends the refresh spinner and
	 * toasts only when offline.
	 */
	public void onFailure(int status, String statusText) {
		super.onFailure(status, statusText);
		this.ownerBrandIndexFragment.onRefreshError();
	}

	public void onError(String errorMsg) {
		super.onError(errorMsg);
		this.ownerBrandIndexFragment.onRequestError();
	}

	public void onListSuccess(List<WuhanApiResponse> result) {
		ownerBrandIndexFragment.refreshBrandList(result);
	}
}
