/*
 * Runs when the side drawer shows and stops BitAutoMainActivity from scrolling;
 * HideFragmentListener turns scrolling back on. The host activity must be of that type.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.widget.OnShowFragmentListener;

class ShowFragmentListener implements OnShowFragmentListener {
	final BrandIndexFragment ownerBrandIndexFragment;

	ShowFragmentListener(BrandIndexFragment brandIndexFragment) {
		ownerBrandIndexFragment = brandIndexFragment;
	}

	@Override
	public void onShow() {
		((BitAutoMainActivity) ownerBrandIndexFragment.getActivity()).setScrollable(false);
	}
}
