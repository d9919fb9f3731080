/*
 * Runnable that calls CutPriceFragmentInjected.callSuperShowLoadError on the fragment it was built
 * with.
 */
package cn.callalin.bitauto;

class NetErrorRunnable implements Runnable {
	final CutPriceFragmentInjected cutPriceFragment;

	NetErrorRunnable(CutPriceFragmentInjected cutPriceFragment) {
		this.cutPriceFragment = cutPriceFragment;
	}

	public void run() {
		CutPriceFragmentInjected.callSuperShowLoadError(cutPriceFragment);
	}
}
