/*
 * Runs when the side drawer hides. It hides rightFragment with the left-push animations and clears
 * panelOpen, so the next brand click waits 500 ms before opening, and it lets BitAutoMainActivity
 * scroll again.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.widget.OnHideFragmentListener;

class HideFragmentListener implements OnHideFragmentListener {
	final BrandIndexFragment ownerBrandIndexFragment;

	HideFragmentListener(BrandIndexFragment brandIndexFragment) {
		ownerBrandIndexFragment = brandIndexFragment;
	}

	@Override
	public void onHide() {
		ownerBrandIndexFragment.getChildFragmentManager().beginTransaction().setCustomAnimations(AnimationResources.bitauto_push_left_in, AnimationResources.bitauto_push_left_out)
				.hide(ownerBrandIndexFragment.rightFragment).commitAllowingStateLoss();
		ownerBrandIndexFragment.panelOpen = false;
		((BitAutoMainActivity) ownerBrandIndexFragment.getActivity()).setScrollable(true);
	}
}
