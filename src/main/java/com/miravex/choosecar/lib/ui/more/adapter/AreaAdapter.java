/*
 * Fills list rows for area entries: each row shows the entry's letter and name, and only the row
 * whose area id equals the id passed to setSelectId shows the ivduihao image.
 */
package com.miravex.choosecar.lib.ui.more.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.base.ArrayListAdapter;
import com.miravex.choosecar.lib.ui.more.entity.AreaEntity;

public class AreaAdapter extends ArrayListAdapter<AreaEntity> {

	/**
	 * Starts at -1 for no selection; getView also requires it to be above 0, so zero or a negative
	 * id marks no row.
	 */
	private int selectId = -1;

	public AreaAdapter(Activity context) {
		super(context);
	}

	public void setSelectId(int selectId) {
		this.selectId = selectId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaEntity entity = mList.get(position);
		ViewHolder hold;
		// A row view is inflated and its holder stored as the tag only when no recycled view is
		// given; recycled views reuse the stored holder.
		if (convertView == null) {
			convertView = mActivity.getLayoutInflater().inflate(R.layout.more_area_item, null);
			hold = new ViewHolder();
			hold.tvname = (TextView) convertView.findViewById(R.id.tvname);
			hold.ivduihao = (ImageView) convertView.findViewById(R.id.ivduihao);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}
		// A null letter is shown as empty, leaving two spaces before the name.
		hold.tvname.setText((entity.getLetter() == null ? "" : entity.getLetter()) + "  " + entity.getName());
		if (entity.getAreaId() == selectId && selectId > 0) {
			hold.ivduihao.setVisibility(View.VISIBLE);
		} else {
			hold.ivduihao.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tvname;
		ImageView ivduihao;
	}

}
