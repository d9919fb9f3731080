/*
 * Shows a web page named by intent extras inside a WebView, below a header title and above a share
 * footer. When a local video file is given, it also shows a video panel with a play button.
 * onCreate reads the position extra before initViews, because initViews and initVideo both use it
 * for visibility and for the icon index. initViews picks the switcher state, calls initVideo,
 * configures the WebView and dialog, and then loads the URL. Loading, touch, download and click
 * handling live in separate listener classes that are each given this activity.
 */
package com.zenranix.jiakao.android;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.config.StatNameProvider;

import com.zenranix.jiakao.android.adapter.SubjectVideoAdapter;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.ui.common.CommonShareFooter;
import com.zenranix.jiakao.android.ui.common.MarqueeText;
import com.zenranix.jiakao.android.ui.common.ViewSwitcher;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

import java.io.File;

public class MyWebView extends InterceptorActivity implements StatNameProvider {
    MarqueeText titleText;
    WebView webView;
    String url;
    private String title;
    private String pageName;
    boolean showTitle;
    private boolean showProgress;
    boolean finishOnBack;
    ProgressDialog progressDialog;
    Handler handler = new Handler();
    private ViewSwitcher switcher;
    private ImageView videoImage;
    private ImageView playButton;
    int subject;
    private int position;
    private Button downloadVideoButton;
    boolean videoReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_new_web_view);
        position = getIntent().getIntExtra("__position__", 0);
        initViews();
        initShare();
    }

    private void initShare() {
        TextView shareTips = (TextView) findViewById(R.id.share_tips);
        shareTips.setText(AppUtils.randomShareText());
        CommonShareFooter commonShareFooter = (CommonShareFooter) findViewById(R.id.share_footer);
        commonShareFooter.setShareButtonStyle(R.style.my_webview_btn_share);
    }

    private void initViews() {
        subject = getIntent().getIntExtra("__subject__", -1);
        switcher = (ViewSwitcher) findViewById(R.id.switcher);
        // The switcher stays visible for subject 3, and for subject 2 only when position is 2 or
        // more. Every other case hides it, including the missing-extra default of -1. For example,
        // subject 2 with position 1 is hidden, while subject 2 with position 3 stays visible.
        if (subject == 2 || subject == 3) {
            if (subject != 2 || position >= 2) {
            } else {
                switcher.setVisibility(View.GONE);
            }
        } else {
            switcher.setVisibility(View.GONE);
        }

        // Child 0 is selected first so that initVideo only needs to switch to child 1 when the
        // video file exists.
        switcher.setDisplayedChild(0);
        playButton = (ImageView) findViewById(R.id.play);
        videoImage = (ImageView) findViewById(R.id.video_image);
        initVideo();
        showProgress = getIntent().getBooleanExtra("show_progress_", true);

        findViewById(R.id.top_back).setOnClickListener(new OpenPanelClickListener(this));
        findViewById(R.id.top_btn).setOnClickListener(new ShareClickListener(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载中，请稍侯...");
        progressDialog.setOnCancelListener(new CancelLoadListener(this));
        titleText = (MarqueeText) findViewById(R.id.top_title);
        webView = (WebView) findViewById(R.id.web_view);
        webView.setDownloadListener(new DownloadStartListener(this));

        webView.setVerticalScrollbarOverlay(true);// 设置是否叠现滚动条

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient(this));
        webView.setOnTouchListener(new WebViewErrorTouchListener(this));

        url = getIntent().getStringExtra("__intent_url__");
        // A blank URL is replaced with a fixed default, so loadUrl always receives a value.
        if (JiaKaoMiscUtils.isBlank(url)) {
            url = "http://0.0.0.0";
        }
        title = getIntent().getStringExtra("__intent_title__");
        if (!JiaKaoMiscUtils.isBlank(title)) {
            // Titles longer than nine characters are cut to their first nine plus "...". A
            // 12-character title therefore shows as 9 characters followed by "...". A blank title
            // leaves the header text as the layout set it.
            if (title.length() > 9) {
                title = title.substring(0, 9) + "...";
            }
            titleText.setText(title);
        }
        pageName = getIntent().getStringExtra("page_name");
        // pageName falls back to the title after it has been truncated, and it can still be null
        // when both extras are blank. getStatName returns this value.
        if (JiaKaoMiscUtils.isBlank(pageName)) {
            pageName = title;
        }
        showTitle = getIntent().getBooleanExtra("__intent_show_title__", true);

        // The dialog opens before loadUrl when the show_progress_ extra is true or missing.
        // Cancelling it is handled by CancelLoadListener.
        if (showProgress) {
            progressDialog.show();
        }
        webView.loadUrl(url);
        downloadVideoButton = (Button) findViewById(R.id.btn_download_video);
        downloadVideoButton.setOnClickListener(new DownloadVideoClickListener(this));
    }

    private void initVideo() {
        String videoPath = getIntent().getStringExtra("video_path");
        if (JiaKaoMiscUtils.isNotBlank(videoPath)) {
            try {
                File videoFile = new File(videoPath);
                if (videoFile.exists()) {
                    switcher.setDisplayedChild(1);
                    // position indexes SubjectVideoAdapter.iconIds. An index outside the array
                    // throws inside the try and is only logged, and by then child 1 has already
                    // been selected.
                    videoImage.setImageResource(SubjectVideoAdapter.iconIds[position]);
                    playButton.setOnClickListener(new VideoPlayClickListener(this, videoFile));
                } else {
                    switcher.setDisplayedChild(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        float update = MyApplication.getInstance().getSettings().getProgress();
        // A stored brightness above 0 overrides the window's screenBrightness. A value of 0 or
        // less leaves the window untouched.
        if (update > 0) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = update;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * When finishOnBack is set, this always closes the screen. Otherwise it steps back through the
     * WebView's history and closes only when there is nothing left to go back to. Any exception
     * along the way still finishes the activity.
     */
    final void goBack() {
        try {
            if (finishOnBack) {
                this.finish();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    this.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.finish();
        }

    }

    @Override
    public String getStatName() {
        return pageName;
    }
}
