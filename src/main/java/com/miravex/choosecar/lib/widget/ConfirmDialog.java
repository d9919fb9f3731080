/*
 * A dialog with a title, a message and two buttons, inflated from a layout. Every constructor runs
 * init, so setInfo and setBtnName can be called right after construction. A click on the OK or
 * cancel area notifies the listener and then dismisses the dialog. show widens the window to 80%
 * of the display width.
 */
package com.miravex.choosecar.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miravex.choosecar.lib.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener{

	private Context mContext;
	
	public ConfirmDialog(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private onConfirmClickListener clickListener;
	
	public void setonConfirmClickListener(onConfirmClickListener listener){
		clickListener = listener;
	}
	
	private TextView tvtitle , tvmsg;
	private LinearLayout oklayout , cancellayout;
	private TextView okTv , cancleTv;
	
	private void init(){
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.confirmdialog, null);
		addContentView(contentView , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT));
		tvtitle = (TextView) contentView.findViewById(R.id.tvtitle);
		tvmsg   = (TextView) contentView.findViewById(R.id.tvmsg);
		oklayout = (LinearLayout) contentView.findViewById(R.id.oklayout);
		oklayout.setOnClickListener(this);
		cancellayout = (LinearLayout) contentView.findViewById(R.id.cancellayout);
		cancellayout.setOnClickListener(this);
		// These are the labels inside the two clickable layouts; setBtnName changes their text.
		okTv = (TextView) contentView.findViewById(R.id.tvok);
		cancleTv = (TextView) contentView.findViewById(R.id.tvcancel);
	}
	
	public ConfirmDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		init();
	}

	public void setInfo(String title , String msg){
		tvtitle.setText(title);
		tvmsg.setText(msg);
	}
	
	public ConfirmDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mContext = context;
		init();
	}

	@Override
	public void onClick(View v) {
		// Without a listener neither button dismisses the dialog. A listener must be set before
		// the dialog can be closed through its buttons.
		if(v.getId()==R.id.oklayout) 
			if(null != clickListener){
				clickListener.onOkClick(); 
				dismiss();
			}
		if(v.getId()==R.id.cancellayout){
			if(null != clickListener){
				clickListener.onCancelClick(); 
				dismiss();
			}
		}
	}
	
	public void setBtnName(String okname , String cancellname){
		okTv.setText(okname);
		cancleTv.setText(cancellname);
	}
	
	public interface onConfirmClickListener{
		void onOkClick();
		void onCancelClick();
	}
	
	
	@Override
	public void show() {
		super.show();
		// Applied after super.show(). On a 1080-pixel-wide display the width becomes 864 pixels,
		// and the int cast drops any fraction.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		int width = (int)(getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
		params.width = width;
		getWindow().setAttributes(params);
	}
	
}
