/*
 * Shows one ad image and records a single View track the first time it draws, provided the tracker
 * allows view tracking. The item's closeable flag doubles as the already-tracked marker. It also
 * stores the target image size that AdItemView.setupImage sets and ImageLoadListener reads when
 * cropping images for slot 52.
 */
package cn.callalin.android.sdk.advert.loader.banner;

import android.content.Context;
import android.graphics.Canvas;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.sdk.advert.loader.ExposureTracker;
import cn.callalin.android.sdk.advert.request.AdvertConfig;
import cn.callalin.android.sdk.advert.request.AdvertItem;
import cn.callalin.android.sdk.advert.track.TrackManager;
import cn.callalin.android.sdk.advert.track.TrackType;

import com.etsy.android.grid.util.DynamicHeightImageView;

/**
 * 广告图片。
 * 首次绘制时记录一次有效展示
 */
public class AdImageView extends DynamicHeightImageView{

	private ExposureTracker exposureTracker;
	private AdvertItem listData;
	private AdvertConfig slot;
	private int imageHeight;
	private int imageWidth;

	public AdImageView(Context context, AdvertConfig slot, AdvertItem ad, ExposureTracker exposureTracker) {
		super(context);
		this.slot = slot;
		listData = ad;
		this.exposureTracker = exposureTracker;
	}

	public AdvertItem getAdvertListData() {
		return listData;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public int getImagetWidth() {
		return imageWidth;
	}
	
	@Override
    protected void onDraw(Canvas canvas) {
		Logger.error("info", "onDraw");
		// An item whose closeable flag is already true is never tracked here; after one track,
		// later redraws skip this block.
		if(!listData.isCloseable() && exposureTracker.isViewTrackEnabled()){
			listData.setCloseable(true);
			TrackManager.getInstance().track(slot, listData, TrackType.View);
		}
        super.onDraw(canvas);
    }

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public void setImagetWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}
}
