package cn.callalin.android.core.message_popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

/**
 * What a message web view's chrome client needs to know of the page that hosts it.
 */
public class MessageWebParams {
	public Activity activity;
	public String url;
	public String statKey;
	public Dialog dialog;
	public ProgressBar progressBar;
	public boolean[] flags;
	public View contentView;
	public String host;
	public String title;
	public boolean closeable;
	public String tag;
	public String name;
}
