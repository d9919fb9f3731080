/*
 * Fills the cells of a brand grid. Each cell inflates one layout holding a single logo image and
 * keeps that image view in a BrandViewHolder stored as the cell's tag. The cell then shows a fixed
 * drawable while ImageLoaderHelper loads the logo from the BrandEntity's logo address.
 */
package cn.callalin.bitauto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.callalin.android.wuhan.adapter.ListDataAdapter;
import cn.callalin.bitauto.DrawableResourceIds;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.data.BrandEntity;
import cn.callalin.bitauto.util.ImageLoaderHelper;

public class BrandGridAdapter extends ListDataAdapter<BrandEntity> {
	/**
	 * Reassigned on every getView call, so it only points at the holder of the cell being bound
	 * right now.
	 */
	private BrandViewHolder holder;

	public BrandGridAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					LayoutResources.bitauto_cxk_hot_brand_grid_item, null);
			holder = new BrandViewHolder();
			holder.logoView = (ImageView) convertView
					.findViewById(ViewIdRes.ivHotBrand);
			convertView.setTag(holder);
		} else {
			holder = (BrandViewHolder) convertView.getTag();
		}

		BrandEntity brank = getItem(position);
		// The fixed drawable replaces the logo a recycled cell still shows, until the new image
		// arrives.
		holder.logoView.setImageResource(DrawableResourceIds.bitauto_img_03);
		ImageLoaderHelper.getInstance(getContext()).display(
				brank.getLogo(), holder.logoView);

		return convertView;

	}

}
