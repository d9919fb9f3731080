/*
 * Retry button for the image grid: it restores the progress layout, then starts loadImages again
 * in the background.
 */
package cn.callalin.bitauto;

import android.view.View;

import cn.callalin.bitauto.util.PriceFormatter;

class ImageListRetryClickListener implements View.OnClickListener {

    final CarImageListActivity owner;
	
	ImageListRetryClickListener(CarImageListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		PriceFormatter.showFirstOnly(owner.progressLayout, owner.contentLayout, owner.emptyLayout);
		owner.loadImages();
	}
}
