/*
 * Array adapter for the drive school list whose backing list is refilled by updateList, which also
 * switches between the list and the activity's empty view. headerShown records whether the rows
 * are search results; it changes how an empty list and the first row are handled.
 */
package com.zenranix.jiakao.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.callalin.android.core.utils.StringUtils;

import com.xue.xi.jkbt.R;

import java.util.Collection;
import java.util.List;

class SchoolListAdapter
		extends ArrayAdapter<DriveSchoolItem> {
	boolean headerShown;
	final SelectDriveSchool activity;
	private List<DriveSchoolItem> items;

	SchoolListAdapter(SelectDriveSchool activity, Context context, List items) {
		super(context, R.layout.select_school_item, items);
		this.activity = activity;
		this.items = items;
	}

	public void updateList(List<DriveSchoolItem> list) {
		// A non-empty list shows the list view, hides the empty view, sets a white (-1) background
		// and copies the items into the backing list.
		if (StringUtils.isNotEmpty((Collection) list)) {
			this.activity.emptyView.setVisibility(8);
			this.activity.schoolListView.setVisibility(0);
			this.activity.mainPanelView.setBackgroundColor(-1);
			this.items.clear();
			this.items.addAll(list);
			notifyDataSetChanged();
			return;
		}
		// An empty list changes the screen only during a search; otherwise the previous rows stay.
		if (this.headerShown) {
			this.activity.schoolListView.setVisibility(8);
			this.activity.emptyView.setVisibility(0);
			this.activity.mainPanelView.setBackgroundColor(-460552);
		}
	}

	public void setHeaderShown(boolean headerShown) {
		this.headerShown = headerShown;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(this.activity,
					R.layout.select_school_item, null);
		}
		TextView schoolText = (TextView) convertView.findViewById(R.id.school_text);
		schoolText.setText(this.items.get(position).name);
		// Row 0 of the full list gets a different text colour from all other rows; the last row
		// hides its divider line.
		if ((position == 0) && (!this.headerShown)) {
			schoolText.setTextColor(-8882056);
		} else {
			schoolText.setTextColor(-13158601);
		}
		if (position == this.items.size() - 1) {
			convertView.findViewById(R.id.line)
					.setVisibility(8);
		} else {
			convertView.findViewById(R.id.line)
					.setVisibility(0);
		}
		return convertView;
	}
}
