/*
 * Listener that only keeps a reference to its fragment and adds no behaviour of its own.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.widget.OnNotifyOuterScrollableListener;

class OuterScrollableListener implements OnNotifyOuterScrollableListener {
	final BrandIndexFragment ownerBrandIndexFragment;

	OuterScrollableListener(BrandIndexFragment brandIndexFragment) {
		ownerBrandIndexFragment = brandIndexFragment;
	}
}
