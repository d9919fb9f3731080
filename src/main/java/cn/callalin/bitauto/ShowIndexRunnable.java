/*
 * Runnable that keeps a fragment, a Paging and an item list from construction and passes all three
 * to CutPriceFragmentInjected.callSuperShowResult when run.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.api.Paging;

import java.util.List;

class ShowIndexRunnable implements Runnable {
	final CutPriceFragmentInjected cutPriceFragment;
	final Paging paging;
	final List items;

	ShowIndexRunnable(CutPriceFragmentInjected cutPriceFragment, Paging paging, List items) {
		this.cutPriceFragment = cutPriceFragment;
		this.paging = paging;
		this.items = items;
	}

	public void run() {
		CutPriceFragmentInjected.callSuperShowResult(cutPriceFragment, paging, items);
	}
}
