/*
 * Gives single-choice highlighting to the report-reason list. Each click first resets the row
 * clicked before, hiding its icon and turning its name black. It then shows the icon and blue text
 * on the clicked row and stores the clicked position in the adapter.
 */
package cn.callalin.android.community.controller;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.adapter.ReportReasonAdapter;

class CheckableItemClickListener implements AdapterView.OnItemClickListener {
	final ReplyTopicController controller;
	final ReportReasonAdapter adapter;
	/**
	 * These hold the views of the last clicked row and are null until the first click, so the
	 * reset step is skipped on that first click.
	 */
	View checkedIcon;
	TextView nameView;

	CheckableItemClickListener(ReplyTopicController controller, ReportReasonAdapter adapter) {
		this.controller = controller;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (checkedIcon != null && nameView != null) {
			checkedIcon.setVisibility(View.INVISIBLE);
			nameView.setTextColor(Color.BLACK);
		}
		checkedIcon = view.findViewById(ViewIds.iv_v);
		nameView = (TextView) view.findViewById(ViewIds.tv_name);
		checkedIcon.setVisibility(View.VISIBLE);
		nameView.setTextColor(Color.parseColor("#2D8AE6"));
		// The submit listener later reads the chosen reason from this same adapter.
		adapter.setSelectedIndex(position);
	}
}
