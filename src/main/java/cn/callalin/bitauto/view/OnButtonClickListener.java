package cn.callalin.bitauto.view;

/**
 * Callback that receives the CheckButton that has just been checked.
 */
public interface OnButtonClickListener {
	public void onButtonChecked(CheckButton button);
}
