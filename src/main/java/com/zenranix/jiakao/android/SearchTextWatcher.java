/*
 * Filters the drive school list as the search text changes; only onTextChanged does any work.
 */
package com.zenranix.jiakao.android;

import android.text.Editable;
import android.text.TextWatcher;

import cn.callalin.android.core.utils.StringUtils;

class SearchTextWatcher
		implements TextWatcher {
	final SelectDriveSchool activity;

	SearchTextWatcher(SelectDriveSchool activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start,
	                              int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start,
	                          int before, int count) {
		// Non-blank text filters the schools on the activity and shows filteredSchools as search
		// results. Blank or whitespace-only text clears the search flag and shows allSchools
		// again. The flag is set before updateList because updateList reads it when the list is
		// empty.
		if (StringUtils.isNotBlank(text.toString())) {
			this.activity.filterSchools(text.toString());
			this.activity.schoolAdapter.setHeaderShown(true);
			this.activity.schoolAdapter
					.updateList(this.activity.filteredSchools);
			return;
		}
		this.activity.schoolAdapter.setHeaderShown(false);
		this.activity.schoolAdapter.updateList(this.activity.allSchools);
	}
}
