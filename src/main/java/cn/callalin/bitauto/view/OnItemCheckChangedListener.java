package cn.callalin.bitauto.view;

public interface OnItemCheckChangedListener {

	/**
	 * Reports which button in which list became checked, along with its key.
	 */
	void onListButtonChecked(CheckButtonList list, String key, CheckButton view);
}
