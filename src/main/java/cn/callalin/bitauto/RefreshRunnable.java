/*
 * Runnable that calls CutPriceFragmentInjected.callSuperRotateRecentInquiry on the fragment it was
 * built with.
 */
package cn.callalin.bitauto;

class RefreshRunnable implements Runnable {
	final CutPriceFragmentInjected cutPriceFragment;

	RefreshRunnable(CutPriceFragmentInjected cutPriceFragment) {
		this.cutPriceFragment = cutPriceFragment;
	}

	public void run() {
		CutPriceFragmentInjected.callSuperRotateRecentInquiry(cutPriceFragment);
	}
}
