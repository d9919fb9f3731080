/*
 * Builds the rows of a serial search result list. Each row loads the serial's picture and shows
 * its display name, its price range from PriceFormatter and its level. The holder is local to each
 * call and kept as the row's tag.
 */
package cn.callalin.bitauto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.wuhan.adapter.ListDataAdapter;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.util.ImageLoaderHelper;
import cn.callalin.bitauto.util.PriceFormatter;

import com.nostra13.universalimageloader.core.ImageLoader;

public class SearchResultAdapter extends ListDataAdapter<SerialEntity> {
	public SearchResultAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultViewHolder holder = null;
		if (convertView == null) {
			holder = new SearchResultViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(
					LayoutResources.bitauto_search_result_data_list_item, null);
			holder.logoView = (ImageView) convertView
					.findViewById(ViewIdRes.ivLogo);
			holder.titleView = (TextView) convertView
					.findViewById(ViewIdRes.tvTitle);
			holder.priceView = (TextView) convertView
					.findViewById(ViewIdRes.tvPrice);
			holder.serialInfoView = (TextView) convertView
					.findViewById(ViewIdRes.tvSerialInfo);
			holder.topView = convertView.findViewById(ViewIdRes.vTop);
			convertView.setTag(holder);
		} else {
			holder = (SearchResultViewHolder) convertView.getTag();
		}

		// Visibility is set on both branches because rows are recycled across positions: position
		// 0 shows the top spacer and position 1 hides it.
		if (position > 0) {
			holder.topView.setVisibility(View.GONE);
		} else {
			holder.topView.setVisibility(View.VISIBLE);
		}
		SerialEntity serial = getItem(position);

		// Uses the same index 3 picture substitution as the factory serial list.
		String url = ImageLoaderHelper.replaceImageIndex(serial.getCsPic(), 3);
		ImageLoader
				.getInstance()
				.displayImage(url, holder.logoView, cn.callalin.bitauto.ImageLoaderHelper.displayOptions);
		holder.titleView.setText(serial.getCsShowName());
		holder.priceView.setText(PriceFormatter.formatPrice(
				serial.getMinPrice(), serial.getMaxPrice()));
		holder.serialInfoView.setText(serial.getLevel());
		return convertView;
	}
}
