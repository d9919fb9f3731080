/*
 * Scrolls the brand list to the section whose letter was touched on the index bar, ignoring
 * letters without a section (-1). The target is the section's first position plus one, which steps
 * past the list's header.
 */
package cn.callalin.bitauto;

import cn.callalin.bitauto.view.LetterIndexListener;

class LetterSelectListener implements LetterIndexListener {

	final BrandIndexFragment ownerBrandIndexFragment;

	LetterSelectListener(final BrandIndexFragment owner) {
		ownerBrandIndexFragment = owner;
	}

	@Override
	public void onLetterChanged(String letter) {
		int index = this.ownerBrandIndexFragment.adapter.getSectionForLetter(letter.charAt(0));
		if (index != -1) {
			// 选择对应位置
			this.ownerBrandIndexFragment.listView.setSelection(this.ownerBrandIndexFragment.adapter.getPositionForSection(index) + 1);
		}
	}

}
