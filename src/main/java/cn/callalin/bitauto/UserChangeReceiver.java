/*
 * Receives the two actions registered in setupViews. For either one, it reloads the recommended
 * brands from prefs into the fragment's adapter and redraws the list. The adapter must already
 * exist, and it is assigned only by showBrandList.
 */
package cn.callalin.bitauto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UserChangeReceiver extends BroadcastReceiver {
	final BrandIndexFragment ownerBrandIndexFragment;

	UserChangeReceiver(BrandIndexFragment ownerBrandIndexFragment) {
		this.ownerBrandIndexFragment = ownerBrandIndexFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("cn.callalin.bitauto.ACTION_USER_INFO_CHANGED".equals(intent.getAction())
				|| "cn.callalin.bitauto.ACTION_REMOVE_RECOMMEND_BRAND".equals(intent.getAction())) {
			ownerBrandIndexFragment.adapter.setRecommendBrands(ownerBrandIndexFragment.prefs.recommendBrands().get());
			ownerBrandIndexFragment.adapter.notifyDataSetChanged();
		}
	}
}
