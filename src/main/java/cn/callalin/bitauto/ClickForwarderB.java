/*
 * Click listener that forwards every click, with its view, to onFilterClick on the fragment it was
 * given.
 */
package cn.callalin.bitauto;

import android.view.View;

class ClickForwarderB implements View.OnClickListener {
	final CutPriceFragmentInjected cutPriceFragment;

	ClickForwarderB(CutPriceFragmentInjected cutPriceFragment) {
		this.cutPriceFragment = cutPriceFragment;
	}

	public void onClick(View view) {
		cutPriceFragment.onFilterClick(view);
	}
}
