/*
 * Callback fired when the notice dialog's OK area is tapped.
 */
package com.miravex.choosecar.lib.widget;

public interface NoticeDialog$onNoticeClickListener
{
	public void onOkClick();
}
