/*
 * Shows text named by the intent, either inline text or an asset file in a TextView, or, for any
 * non-zero show type, loads the path into a WebView. With "__show_loading__" set, the work moves
 * from onViewLoad to onResume, and the asset is read on a background thread behind a progress
 * dialog; otherwise the read happens inline. Finished text reaches the TextView through the
 * activity's handler.
 */
package com.zenranix.jiakao.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

public class ShowTextContent extends BaseHeaderActivity {

	private Handler handler = new Handler();
	/**
	 * Starts from the intent extra and is cleared as soon as the background load begins, so later
	 * resumes do not reload.
	 */
	private volatile boolean loading;

	private void showContent() {
		Intent intent = getIntent();
		String title = intent.getStringExtra("__title__");
		if (JiaKaoMiscUtils.isBlank(title)) {
			title = "驾考宝典";
		}
		setTopTitle(title);
		String text = intent.getStringExtra("__text_content__");
		final String textFilePath = intent.getStringExtra("__text_path__");

		// Zero selects plain text; any other value selects the WebView branch.
		int type = intent.getIntExtra("__show_type__", 0);

		if (type == 0) {
			final TextView content = (TextView) findViewById(R.id.text_content);
			// Inline text takes priority over the file path; when both are blank the view is left
			// unchanged.
			if (JiaKaoMiscUtils.isNotBlank(text)) {
				content.setText(text);
			} else if (JiaKaoMiscUtils.isNotBlank(textFilePath)) {
				if (loading) {
					loading = false;
					ProgressDialog progressDialog = new ProgressDialog(this);
					progressDialog.setMessage("正在加载内容，请稍侯...");
					new TextLoadThread(this, content, textFilePath, progressDialog).start();
				} else {
					showTextFile(content, textFilePath);
				}
			}
		} else {
			findViewById(R.id.show_text).setVisibility(View.GONE);
			WebView showHtml = (WebView) findViewById(R.id.show_html);
			showHtml.setVisibility(View.VISIBLE);
			showHtml.setVerticalScrollbarOverlay(true);
			showHtml.setBackgroundColor(0);
			showHtml.getSettings().setSupportZoom(true);
			showHtml.loadUrl(textFilePath);
		}
	}

	/**
	 * The asset is read on the calling thread. Posting to the handler, which was created with the
	 * activity, keeps the TextView update on the UI thread even when TextLoadThread calls this.
	 */
	final void showTextFile(final TextView textView, final String textFilePath) {
		final String text = JiaKaoDataUtils.readAssetText(textFilePath);
		handler.post(new TextShowRunnable(this, textView, text));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.show_text_content;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The onViewLoad path has already shown the content when loading is false, so only the
		// deferred case is handled here.
		if (loading) {
			showContent();
		}
	}

	@Override
	protected void onViewLoad(Bundle savedInstanceState, View view) {
		super.onViewLoad(savedInstanceState, view);

		loading = getIntent().getBooleanExtra("__show_loading__", false);
		if (!loading) {
			showContent();
		}
	}
}
