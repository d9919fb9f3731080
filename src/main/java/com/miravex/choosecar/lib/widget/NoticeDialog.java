/*
 * Shows a notice dialog inflated from the noticedialog layout, with a title, a message and an OK
 * area, sized to 80% of the display width. Every constructor ends in init, so the child views
 * exist once the dialog is built. Callers fill the text with setInfo and register a listener with
 * setOnNoticeClickListener. A tap on the OK area calls that listener and then dismisses.
 */
package com.miravex.choosecar.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miravex.choosecar.lib.R;

public class NoticeDialog extends Dialog implements View.OnClickListener
{
	private TextView tvtitle;
	private TextView tvmsg;
	private LinearLayout oklayout;
	private Context mContext;
	private NoticeDialog$onNoticeClickListener clickListener;
	
	
	public NoticeDialog(Context context)
	{
		super(context);
		mContext = context;
		init();
	}
	
	public NoticeDialog(Context context, int theme)
	{
		super(context, theme);
		mContext = context;
		init();
	}
	
	public NoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener)
	{
		super(context, cancelable, listener);
		mContext = context;
		init();
	}
	
	private void init()
	{
		View view = LayoutInflater.from(mContext).inflate(R.layout.noticedialog, null);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		// The width is truncated to an int, so a 1080-pixel display gives 864.
		int width = (int) (display.getWidth() * 0.8);
		addContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		tvtitle = (TextView)view.findViewById(R.id.tvtitle);
		tvmsg = (TextView)view.findViewById(R.id.tvmsg);
		oklayout = (LinearLayout)view.findViewById(R.id.oklayout);
		oklayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.oklayout)
		{
			// Dismissal happens only here, so with no listener set, tapping OK leaves the dialog
			// open.
			if(clickListener != null)
			{
				clickListener.onOkClick();
				dismiss();
			}
		}
	}
	
	/**
	 * 设置信息
	 * @param title
	 * @param msginfo
	 */
	public void setInfo(String title, String msginfo)
	{
		tvtitle.setText(title);
		tvmsg.setText(msginfo);
	}
	/**
	 * 设置监听
	 * @param listener
	 */
	public void setOnNoticeClickListener(NoticeDialog$onNoticeClickListener listener)
	{
		clickListener = listener;
	}

	@Override
	public void show()
	{
		// Reapplies the 80% width to the window's layout params after showing, so the window
		// itself, not only the content view, takes that width.
		super.show();
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		int width = (int) (display.getWidth() * 0.8);
		WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = width;
        getWindow().setAttributes(p);
	}
	
}
