/*
 * Turns a pull-to-refresh gesture into loadAllData, whose batch result comes back through
 * BrandDataCallback and ends in refreshBrandList or in an error handler that stops the spinner.
 */
package cn.callalin.bitauto;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import cn.callalin.android.wuhan.widget.PinnedHeaderListView;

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
