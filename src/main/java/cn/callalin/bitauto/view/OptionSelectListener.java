package cn.callalin.bitauto.view;

import cn.callalin.bitauto.model.ContactInfo;

public interface OptionSelectListener {
	/**
	 * position is the index into the list passed to setItems.
	 */
	void onItemSelected(int position, ContactInfo item);
}
