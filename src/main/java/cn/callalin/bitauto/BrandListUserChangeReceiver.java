/*
 * Refreshes BrandListFragment's list when either action it registered for arrives: it rereads
 * recommendSerials into the adapter and redraws.
 */
package cn.callalin.bitauto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BrandListUserChangeReceiver extends BroadcastReceiver {
	final BrandListFragment brandFragment;

	BrandListUserChangeReceiver(BrandListFragment brandFragment) {
		this.brandFragment = brandFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("cn.callalin.bitauto.ACTION_USER_INFO_CHANGED".equals(intent
				.getAction())
				|| "cn.callalin.bitauto.ACTION_REMOVE_RECOMMEND_SERIAL"
						.equals(intent.getAction())) {
			// 列表尚未加载成功时没有适配器
			if (brandFragment.factoryAdapter == null) {
				return;
			}
			// The ids are read back from preferences, so the list shows what the sender stored
			// before it broadcast.
			brandFragment.factoryAdapter.setSelectedIds(brandFragment.preferences
					.recommendSerials().get());
			brandFragment.factoryAdapter.notifyDataSetChanged();
		}
	}
}
