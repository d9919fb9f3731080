/*
 * List adapter over four fixed banner drawables; each row is a newly built ImageView showing one
 * resource centred, shrunk only if it is larger than the view.
 */
package cn.callalin.android.community.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.callalin.android.community.Drawable2;

class ImageBannerAdapter extends BaseAdapter {
	final ShareEntryController owner;
	/**
	 * Array order is display order; getCount, getItem and getView all index this array, so
	 * positions run 0 to 3 and getItem returns the resource id boxed as an Integer.
	 */
	private int[] bannerIds = new int[] {
			Drawable2.faxian_banner_01,
			Drawable2.faxian_banner_02,
			Drawable2.faxian_banner_03,
			Drawable2.faxian_banner_04
	};

	ImageBannerAdapter(ShareEntryController controller) {
		this.owner = controller;
	}

	@Override
	public int getCount() {
		return bannerIds.length;
	}

	@Override
	public Object getItem(int position) {
		return bannerIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(parent.getContext());
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageView.setImageResource(bannerIds[position]);
		return imageView;
	}
}
