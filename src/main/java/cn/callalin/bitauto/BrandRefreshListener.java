package cn.callalin.bitauto;

import cn.callalin.android.pulltorefresh.OnRefreshListener;
import cn.callalin.android.pulltorefresh.PullToRefreshBase;
import cn.callalin.android.wuhan.widget.PinnedHeaderListView;

/**
 * Pull-to-refresh triggers the full uncached reload, not loadBrands.
 */
class BrandRefreshListener implements OnRefreshListener<PinnedHeaderListView> {
	final BrandIndexFragment ownerBrandIndexFragment;

	BrandRefreshListener(BrandIndexFragment ownerBrandIndexFragment) {
		this.ownerBrandIndexFragment = ownerBrandIndexFragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
		this.ownerBrandIndexFragment.loadAllData();
	}
}
