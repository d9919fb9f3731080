/*
 * Runnable that calls CutPriceFragmentInjected.callSuperFinishLoadMore on the fragment it was
 * built with.
 */
package cn.callalin.bitauto;

class NetErrorCheckRunnable implements Runnable {
	final CutPriceFragmentInjected cutPriceFragment;

	NetErrorCheckRunnable(CutPriceFragmentInjected cutPriceFragment) {
		this.cutPriceFragment = cutPriceFragment;
	}

	public void run() {
		CutPriceFragmentInjected.callSuperFinishLoadMore(cutPriceFragment);
	}
}
