/*
 * Holds an activity, the Paging value and the raw image list, so that when it runs it passes all
 * three to CarImageListActivity_.callSuperShowImages.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.api.Paging;

import java.util.List;

class ImageListResultRunnable implements Runnable {

    final CarImageListActivity_ owner;
	
	final Paging result;
    final List images;

    ImageListResultRunnable(CarImageListActivity_ owner, Paging result, List images) {
        this.owner = owner;
		this.result = result;
        this.images = images;
    }

    @Override
    public void run() {
		// 直接执行父类实现
		CarImageListActivity_.callSuperShowImages(owner, result, images);
    }
}
