/*
 * Gives every subclass a shared title bar and sends each setContentView overload into the body
 * area below it, so a subclass supplies only its body. onCreate installs the shell layout through
 * the superclass, finds the content container and the title bar views, and makes this activity the
 * click handler for the back and right buttons. onClick is not implemented here, so each concrete
 * subclass must provide it. A subclass may call setContentView only after super.onCreate, because
 * contentLayout is null before then.
 */
package cn.callalin.android.share.auth.account.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.config.SupportInterceptorActivity;
import cn.callalin.android.share.LayoutRes;
import cn.callalin.android.share.ViewIdRes;

/**
 *
 *封装了 titlebar，用户如果只需要 titlebar+另一部分界面，则可以继承此界面
 */
public abstract class AbstractTitleBarActivity extends SupportInterceptorActivity implements View.OnClickListener {
	private LinearLayout contentLayout;
	private ImageButton backButton;
	protected Button rightButton;
	protected TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(LayoutRes.activity_abs);

		contentLayout = (LinearLayout) findViewById(ViewIdRes.abstract_layout_content);
		backButton = (ImageButton) findViewById(ViewIdRes.btn_title_bar_back);
		rightButton = (Button) findViewById(ViewIdRes.btn_title_bar_right);
		titleText = (TextView) findViewById(ViewIdRes.tv_title_bar_text);

		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		// The container is passed as parent with attachToRoot false, so the root view gets the
		// container's layout params, and addView then attaches it once.
		View v = LayoutInflater.from(this).inflate(layoutResID, contentLayout, false);
		contentLayout.addView(v);
	}

	@Override
	public void setContentView(View view) {
		contentLayout.addView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		contentLayout.addView(view, params);
	}
}
