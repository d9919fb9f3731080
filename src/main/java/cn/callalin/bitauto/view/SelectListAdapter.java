/*
 * Feeds a list of ContactInfo to the dialog's ListView, one row per item, showing each item's
 * code. Enabled items get a visible check mark and blue text; the others get a hidden mark and
 * black text.
 */
package cn.callalin.bitauto.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.model.ContactInfo;

import java.util.List;

class SelectListAdapter extends BaseAdapter {

	private List<ContactInfo> items;
	private Context context;
	/**
	 * Shared across calls; getView overwrites it for every row it fills.
	 */
	private ItemViewHolder holder;

	public SelectListAdapter(Context context, List<ContactInfo> items) {
		this.context = context;
		this.items = items;
	}

	public ContactInfo getModelAt(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getModelAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its views are cached in its tag once; a recycled row reuses
		// that cache.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutResources.bitauto_right_select_list_item, null);

			holder = new ItemViewHolder(this);
			holder.nameView = (TextView) (convertView
					.findViewById(ViewIdRes.tvName));
			holder.checkView = (ImageView) (convertView
					.findViewById(ViewIdRes.ivSelected));
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		ContactInfo item = items.get(position);
		holder.nameView.setText(item.getCode());

		if (item.isEnabled()) {
			holder.checkView.setVisibility(View.VISIBLE);
			holder.nameView.setTextColor(Color.parseColor("#1564D2"));
		} else {
			// INVISIBLE rather than GONE keeps the mark's space in the row.
			holder.checkView.setVisibility(View.INVISIBLE);
			holder.nameView.setTextColor(context.getResources().getColor(android.R.color.black));
		}

		return convertView;
	}
}
