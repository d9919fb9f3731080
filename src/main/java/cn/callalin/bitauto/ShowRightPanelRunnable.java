/*
 * Delayed step of onBrandSelected, posted 500 ms after a click made while the drawer was closed.
 * If rightFragment exists, it opens the drawer. When update is false, it first hands over the
 * brand, because the panel already existed and did not receive this brand in its arguments.
 */
package cn.callalin.bitauto;

import cn.callalin.bitauto.data.BrandEntity;

class ShowRightPanelRunnable implements Runnable {
	final BrandIndexFragment ownerBrandIndexFragment;
	final boolean update;
	final BrandEntity brand;

	ShowRightPanelRunnable(BrandIndexFragment ownerBrandIndexFragment, boolean update, BrandEntity brand) {
		this.ownerBrandIndexFragment = ownerBrandIndexFragment;
		this.update = update;
		this.brand = brand;
	}

	public void run() {
		if (ownerBrandIndexFragment.rightFragment != null && ownerBrandIndexFragment.getChildFragmentManager() != null
				&& ownerBrandIndexFragment.getChildFragmentManager().beginTransaction() != null) {
			if (!this.update) {
				ownerBrandIndexFragment.rightFragment.setBrand(brand);
			}
			ownerBrandIndexFragment.drawerLayout.setShown(true);
		}
	}
}
