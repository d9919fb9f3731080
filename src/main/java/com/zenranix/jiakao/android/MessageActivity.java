/*
 * Shows the message center, either as a list page in a web view or by handing one stored message
 * to a separate HTML5 web activity. onViewLoad sets the order: it creates the handler, then
 * showMessageIfNeed reads the intent and may set showMessageDetail, and then initUI picks a path.
 * If a detail was opened and the main screen is alive, this screen finishes after two seconds.
 * Otherwise initUI builds the web view, appends app parameters to the list URL and loads it.
 * Intent extras decide whether the top panel, tool bar and refresh button show, and listener
 * classes handle back, forward, refresh and close.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.message_popup.MessageDatabase;
import cn.callalin.android.core.message_popup.PopupCache;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.data.MyApplication;
import com.xue.xi.jkbt.R;

/**
 * 模块：消息中心
 * 
 * 
 */
public class MessageActivity extends BaseHeaderActivity {

	public static final String INTENT_LOAD_DETAIL = "load_message_detail";
	public static final String INTENT_SHOW_MESSAGE_DETAIL = "show_message";
	public static final String INTENT_SHOW_MESSAGE_ID = "show_message_id";

	public static final String INTENT_SHOW_TOP_PANEL = "showTopPanel";
	public static final String INTENT_SHOW_TOOL_BAR = "showToolBar";
	public static final String INTENT_SHOW_REFRESH_BUTTON = "showRefreshBtn";

	boolean loadZipDetail;
	String messageId;
	/**
	 * Set from the intent flag, and also set to true when a requested message has no stored click
	 * URL.
	 */
	boolean needLoadDetail;

	// 控制进度条
	ProgressBar progressBar;
	// 是否接收到错误
	boolean receiveError;

	// 显示详情
	private boolean showMessageDetail;

	/**
	 * Preference file and key for the network-first flag; they are also passed to the chrome
	 * client.
	 */
	private static final String SHARE_NAME = "message_share_";
	private static final String SHARE_KEY = "message_share_key_";

	/**
	 * Read in initUI, defaulting to true when no preference is stored.
	 */
	private boolean netFirst;

	/**
	 * 初始化视图
	 */
	private void initUI() {
		setTopTitle("消息中心");

		/**
		 * 1、显示详情的话，直接去页面
		 */
		if (showMessageDetail && Main.main != null && !Main.main.isFinishing()) {
			// The detail page is already open, so the list is skipped and this screen closes after
			// two seconds. If the main screen is gone or finishing, the list is built instead.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					finish();
				}
			}, 2 * 1000);
			return;
		}

		/****************************************** 以下是流量优先 *************************************************************/
		netFirst = StringUtils.getBooleanPref(SHARE_NAME, SHARE_KEY, true);

		/**
		 * 2、显示列表
		 */
		LinearLayout layout = (LinearLayout) findViewById(R.id.main);
		View web_layout = View.inflate(this, R.layout.html5_web_view, null);
		layout.addView(web_layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		FrameLayout dydy = (FrameLayout) web_layout
				.findViewById(R.id.web_main);
		// 默认隐藏top
		if (getIntent().getBooleanExtra(INTENT_SHOW_TOP_PANEL, false))
			findViewById(R.id.panel_top).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.panel_top).setVisibility(View.GONE);

		// Assumes the web_main frame of the inflated layout holds at least two children.
		dydy.removeViewAt(1);
		// 准备bottom的web
		WebView wab = (WebView) web_layout.findViewById(R.id.web_view_bottom);
		wab.setVisibility(View.VISIBLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			wab.addJavascriptInterface(this, "mcwebcore");
		}
		StringUtils.setupWebView(wab, netFirst);
		StringBuilder burl = new StringBuilder(
				"http://applet.example/product/msgbox.example/system.html");
		// Parameters are appended to the builder in place; the touch listener gets the builder,
		// and the back and reload listeners get its string.
		AppInfoParams.appendParams(burl, "4.3", null, false, null);
		progressBar = (ProgressBar) web_layout
				.findViewById(R.id.webview_progress);
		wab.setWebChromeClient(PopupCache.createChromeClient(this, null,
				progressBar, null, SHARE_NAME, SHARE_KEY));
		wab.setWebViewClient(new MessageWebViewClient(this, web_layout, wab));
		wab.setOnTouchListener(new MessageErrorTouchListener(this, wab, burl));
		wab.loadUrl(burl.toString());
		initWebBottomBtn(web_layout, wab, burl.toString());
	}

	private void initWebBottomBtn(View parent, WebView wv, String url) {
		// 默认隐藏bottom-bar
		if (getIntent().getBooleanExtra(INTENT_SHOW_TOOL_BAR, false))
			findViewById(R.id.html_tool_bar).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.html_tool_bar).setVisibility(View.GONE);
		// The refresh button is shown by default, unlike the top panel and tool bar, which are
		// hidden by default.
		if (getIntent().getBooleanExtra(INTENT_SHOW_REFRESH_BUTTON, true))
			findViewById(R.id.html_refresh_btn).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.html_refresh_btn).setVisibility(View.GONE);

		// bottom-bar
		parent.findViewById(R.id.btn_refresh).setOnClickListener(
				new RefreshClickListener(this, parent, wv));
		parent.findViewById(R.id.btn_right).setOnClickListener(
				new ForwardClickListener(this, wv));
		parent.findViewById(R.id.btn_left).setOnClickListener(
				new BackClickListener(this, wv, url));
		// 关闭按钮
		parent.findViewById(R.id.btn_close).setOnClickListener(
				new CloseClickListener(this));
		// 刷新按钮
		parent.findViewById(R.id.html_refresh_btn).setOnClickListener(
				new LoadUrlClickListener(this, wv, url));
	}

	/**
	 * Back and forward get their highlighted backgrounds and become clickable only when the web
	 * view has history in that direction. When paramBoolean is true the refresh button shows the
	 * stop background, and the button's tag stores the same state as a Boolean.
	 */
	final void refreshBottomBtn(View parent, WebView wb, boolean paramBoolean) {
		Button btn_back = (Button) parent.findViewById(R.id.btn_left);

		if (wb.canGoBack()) {
			btn_back.setBackgroundResource(R.drawable.web_bottom_btn_bg_left_1);
			btn_back.setClickable(true);
		} else {
			btn_back.setBackgroundResource(R.drawable.web_bottom_btn_bg_left);
			btn_back.setClickable(false);
		}

		Button btn_go = (Button) parent.findViewById(R.id.btn_right);

		if (wb.canGoForward()) {
			btn_go.setBackgroundResource(R.drawable.web_bottom_btn_bg_right_1);
			btn_go.setClickable(true);
		} else {
			btn_go.setBackgroundResource(R.drawable.web_bottom_btn_bg_right);
			btn_go.setClickable(false);
		}

		Button btn_refresh = (Button) parent.findViewById(R.id.btn_refresh);
		if (paramBoolean) {
			btn_refresh.setBackgroundResource(R.drawable.web_bottom_btn_bg_stop);
			btn_refresh.setTag(true);
		} else {
			btn_refresh
					.setBackgroundResource(R.drawable.web_bottom_btn_bg_refresh);
			btn_refresh.setTag(false);
		}
	}

	private void showMessageIfNeed() {
		// A detail is shown only when the intent flag is set and the id is not blank. A known
		// click URL is tracked and opened in HTML5WebView with the stored title. In either case
		// the message tip setting is turned off and saved, the main screen's icon is dismissed and
		// the message is marked read.
		needLoadDetail = getIntent().getBooleanExtra(INTENT_LOAD_DETAIL, false);
		messageId = getIntent().getStringExtra(INTENT_SHOW_MESSAGE_ID);
		// 是不是要显示弹出信息
		if (getIntent().getBooleanExtra(INTENT_SHOW_MESSAGE_DETAIL, false)
				&& StringUtils.isNotBlank(messageId)) {
			String clickUrl = MessageDatabase.getClickUrl(messageId);
			if (StringUtils.isNotBlank(clickUrl)) {
				showMessageDetail = true;
				PopupCache.trackUrl(clickUrl);
				Intent intent = new Intent(this, HTML5WebView.class);

				intent.putExtra("change_title", true);
				intent.putExtra("defaultTitle",
						MessageDatabase.getTitle(messageId));
				intent.putExtra("showProgress", true);
				intent.putExtra("showToolBar", true);
				intent.putExtra("baseURL", clickUrl);
				startActivity(intent);
			} else {
				needLoadDetail = true;
			}

			MyApplication.getInstance().getSettings().setShowMessageTips(false);
			MyApplication.getInstance().getSettings().saveAll();
			if (Main.main != null)
				Main.main.dismissMessageIcon();
			// 把消息设置为已读
			MessageDatabase.markRead(messageId);
		}
	}

	@Override
	protected void doButtonLeft() {
		// Goes back to the live main screen, or opens More first when there is none; this screen
		// finishes either way.
		if (Main.main != null && !Main.main.isFinishing()) {
			finish();
		} else {
			Intent toMain = new Intent(this, More.class);
			startActivity(toMain);
		}
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jiakao_message_main;
	}

	@Override
	public String getStatName() {
		return "消息";
	}

	public String getVersion() {
		return "4.3";
	}

	private Handler handler;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent) {
		boolean b;
		// The back key goes through doButtonLeft and is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			doButtonLeft();
			b = true;
		} else {
			b = super.onKeyDown(keyCode, paramKeyEvent);
		}
		return b;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.zenranix.jiakao.android.BaseHeaderActivity#onViewLoad(android.os.Bundle,
	 * android.view.View)
	 */
	@Override
	protected void onViewLoad(Bundle paramBundle, View mainView) {
		super.onViewLoad(paramBundle, mainView);
		// Created before initUI, which may post the delayed finish on it.
		handler = new Handler();
		showMessageIfNeed();
		initUI();
	}
}
