/*
 * Dialog showing a title and message, with an OK area that closes it, sized to 80% of the display
 * width. The message starts as built-in HTML text with colored spans; setInfo() replaces title and
 * message with plain text. show() sets the window width again after the window appears.
 */
package com.miravex.choosecar.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miravex.choosecar.lib.R;

public class TaxNoticeDialog extends Dialog implements View.OnClickListener {
	private TextView tvmsg, tvtitle;
	private LinearLayout oklayout;
	private Context mContext;

	public TaxNoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mContext = context;
		init();
	}

	public TaxNoticeDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		init();
	}

	public TaxNoticeDialog(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private void init() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.tax_noticedialog, null);
		// For example, a 1080-pixel-wide display gives a width of 864.
		int width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
		this.addContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		tvtitle = (TextView) view.findViewById(R.id.tvtitle);
		tvmsg = (TextView) view.findViewById(R.id.tvmsg);
		// Html.fromHtml turns the font and br tags into colored, line-broken styled text.
		tvmsg.setText(Html.fromHtml("凡带有<font color=\"#eb6100\">减税标识</font>的均表示该款车型<br/><font color=\"#eb6100\">节能减税，车船税减免50%</font>"));			
		oklayout = (LinearLayout) view.findViewById(R.id.oklayout);
		oklayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only a click from the view with the oklayout id closes the dialog.
		if (v.getId() == R.id.oklayout) {
			dismiss();
		}
	}

	public void setInfo(String title, String msg) {
		tvtitle.setText(title);
		// Plain text replaces the styled default message.
		tvmsg.setText(msg);
	}

	@Override
	public void show() {
		super.show();
		// The window attributes are set after super.show(), so the shown window itself takes the
		// 80% width computed the same way as in init().
		int width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = width;
		getWindow().setAttributes(p);
	}
}
