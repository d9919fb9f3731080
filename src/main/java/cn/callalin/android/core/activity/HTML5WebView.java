/*
 * Hosts web pages in an activity with two stacked WebViews: an upper one that can first show a
 * bundled offline page and a lower one that loads the online URL built from the launch intent plus
 * app parameters. Launch extras and stored preferences are read in initData, views are built in
 * initUI, and the online page is loaded on each onResume unless reloading is denied or a file pick
 * is pending. Pages drive the activity through handleCallalinUri, whose command paths toggle the
 * toolbar, open or close windows, show dialogs and dial numbers, with UI work posted through the
 * shared handler. Share results arrive through a registered receiver and are sent back to the page
 * as a JavaScript call.
 */
package cn.callalin.android.core.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.core.DrawableRes;
import cn.callalin.android.core.IdRes;
import cn.callalin.android.core.LayoutRes;
import cn.callalin.android.core.MiscRes;
import cn.callalin.android.core.StyleRes;
import cn.callalin.android.core.call.PhoneCallManager;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.message_popup.MessageWebParams;
import cn.callalin.android.core.ui.Flip3DAnimation;
import cn.callalin.android.core.ui.SizeChangeLayout;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.MediaScanner;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HTML5WebView extends InterceptorActivity {
    public static final String ACTION_GOTO_SHARE = "action_callalin_share";
    public static final String EXTRA_SHARE_TYPE = "extra_html_share_type";
    public static final String EXTRA_SHARE_CHANNEL = "extra_html_share_channel";
    public static final String INTENT_SHARE_SUCCESS = "intent_html_share_success";
    public static final String INTENT_SHARE_ERROR = "intent_html_share_error";
    public static final String INTENT_SHARE_CANCEL = "intent_html_share_cancel";
    public static final String INTENT_SHARE_CHANNEL = "intent_html_share_channel";
    public static final String INTENT_SHARE_DATA = "share_data";
    public static final String INTENT_SHARE_ID = "share_id";

    public static final String INTENT_PHOTO_PATH = "photo_path";

    public static final String INTENT_BASE_URL = "baseURL";
    public static final String INTENT_DEFAULT_URL = "defaultURL";
    public static final String INTENT_USE_DEFAULT_URL = "useDefaultURL";
    public static final String INTENT_SHOW_TOP_PANEL = "showTopPanel";
    public static final String INTENT_SHOW_TOOL_BAR = "showToolBar";
    public static final String INTENT_SHOW_REFRESH_BUTTON = "showRefreshBtn";
    public static final String INTENT_DEFAULT_TITLE = "defaultTitle";
    /**
     * Values accepted both for the INTENT_ORIENTATION extra and for the orientation query
     * parameter that initOrientation reads from the page URL.
     */
    public static final String ORIENTATION_HORIZONTAL = "landscape";
    public static final String ORIENTATION_VERTICAL = "portrait";
    public static final String ORIENTATION_AUTO = "auto";
    public static final String INTENT_ORIENTATION = "showOrientation";
    /**
     * Query parameter name read from loadURL, separate from the INTENT_ORIENTATION extra.
     */
    private static final String ORIENTATION = "orientation";
    public static final String INTENT_SHOW_PROGRESS = "showProgress";
    public static final String INTENT_CHANGE_TITLE = "change_title";
    public static final String INTENT_PROGRESS_DELAY = "ProgressDelay";
    public static final String INTENT_USE_HASH_TO_CONNECT_PARAMS = "useHashConnectParams";

    /**
     * Preference file holding per-URL mode flags keyed by loadURL; also used as the stat key
     * passed to the chrome client.
     */
    private static final String SHARE_NAME = "html5_share";

    /**
     * Matched in onActivityResult to route a picked file back to uploadFile.
     */
    private static final int SELECT_PICTURE_REQUEST_CODE = 2014;

    /**
     * 用于统计的ID及名称.
     */
    public static final String INTENT_NEED_STATISTICS = "needStatistics";
    public static final String INTENT_STATISTICS_ID = "statisticsId";
    public static final String INTENT_STATISTICS_NAME = "statisticsName";

    boolean changeTitle;
    private boolean needPageTimeStatistics;
    private long pageStartTime;
    private String statisticsEventId;
    private String statisticsEventName;

    long progressDelay;
    /**
     * Volatile because it may be read from callbacks outside the thread that set it in initData.
     */
    volatile boolean showProgress;
    String titleContent;
    boolean showToolBar;
    boolean showRefreshButton;
    boolean showTopPanel;
    String shareId;
    LinearLayout toolBar;
    /**
     * True when the offline default page should be shown first; comes from the launch extra or the
     * stored preference, and /changemode updates and persists it.
     */
    boolean offLine;
    /**
     * Fallback delay for the /show command when the page passes no timeout parameter.
     */
    long timeOut;
    Handler handler;
    /**
     * Raw base URL from the intent; used as the preference key and for reading shareKey and
     * orientation, while loadBuilder holds the URL actually loaded.
     */
    private String loadURL;
    private String defaultURL;
    ProgressBar progress;
    /**
     * Online page; its first load happens in onResume, not in initUI.
     */
    WebView bottomWeb;
    /**
     * Offline page shown over bottomWeb; initUI removes and destroys it when no offline page
     * applies.
     */
    WebView upWeb;
    private String pageName;
    private ShareResultReceiver receiver;
    TextView titleView;

    volatile boolean bottomReceiveError;
    volatile boolean needLoop;
    volatile boolean startedAnimation;

    /**
     * Pending file-chooser callback; onActivityResult delivers the picked Uri to it and onResume
     * clears it instead of reloading.
     */
    private ValueCallback<Uri> uploadFile;

    /**
     * 为true时onResume不再自动重新加载页面
     */
    boolean denyAutoReload;

    /**
     * loadURL with app parameters appended in initData; reloaded into bottomWeb on each onResume.
     */
    StringBuilder loadBuilder;

    /**
     * 是否优先联网加载
     */
    private volatile boolean netFirst;

    private FrameLayout webViewContainer;

    /**
     * Single-stream pool on the notification stream; captureSoundId is the sound loaded into it in
     * initData.
     */
    SoundPool soundPool;

    int captureSoundId;

    /**
     * Registers this activity under two script names on both WebViews, but only on API 17 and
     * later; on older devices pages get no bridge at all.
     */
    private void addWebJS(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(this, "callalin");
            webView.addJavascriptInterface(this, "mcwebcore");
        }
    }

    /**
     * Builds a call like javascript:onCallalinShare("wechat","d","v","t") with each argument
     * quoted by toJsString, and runs it only in bottomWeb, so a page shown in upWeb does not
     * receive the result.
     */
    final void callWebviewAfterShareAction(String channel, String data, String viewId, String shareText) {
        StringBuilder url = new StringBuilder();
        url.append("javascript:onCallalinShare(");
        url.append(toJsString(channel)).append(",");
        url.append(toJsString(data)).append(",");
        url.append(toJsString(viewId)).append(",");
        url.append(toJsString(shareText)).append(")");
        String dataURL = url.toString();
        bottomWeb.loadUrl(dataURL);
    }

    /**
     * Quotes and escapes the value as a JSON string literal, which is also valid JavaScript; a
     * null becomes the text "null" in quotes. Percent signs become \x25 because loadUrl
     * URL-decodes javascript: URLs, so "50%" is sent as "50\x25" and the script still sees 50%.
     */
    private static String toJsString(String value) {
        return JSONObject.quote(String.valueOf(value)).replace("%", "\\x25");
    }

    /**
     * Opening the asset succeeds only if it exists, so any exception from open means the file is
     * absent.
     */
    private boolean checkAssetsFileExists(String filePath) {
        AssetManager manager = getAssets();
        boolean exists = false;
        try {
            InputStream is = manager.open(filePath);
            if (is != null) {
                exists = true;
            }
        } catch (Exception e) {
        }
        return exists;
    }

    final void dismissSmallBackBtn() {
        findViewById(IdRes.html_small_back_btn).setVisibility(View.GONE);
    }

    /**
     * Puts a full-screen white view in its own window, then posts the capture work; the
     * one-element array gives the posted runnable a mutable flag it can share with other
     * callbacks.
     */
    final void doShareScreen(String channel, String data) {
        Logger.info("JordanBell", "doCaptureShare...");
        final boolean[] hasShareHandled = new boolean[1];
        final View cover = new View(this);
        cover.setBackgroundColor(Color.WHITE);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.addView(cover, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING,
                PixelFormat.TRANSLUCENT));
        handler.post(new ScreenshotRunnable(this, hasShareHandled, cover, wm, channel, data));
    }

    /**
     * Reads the platform's status bar dimension so takeScreenShot can crop it off.
     */
    private int getStateBarHeight() {
        return Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     * Returns the text to hand back to the page: for a callback parameter, the callback string
     * with $context replaced by a JSON object. The version query under /hostinfo is answered first
     * and returns early; other /hostinfo names fall through to the generic handling. Dispatch
     * checks the approot.storage authority before any path, so a /set under another authority
     * matches no branch.
     */
    final String handleCallalinUri(Uri uri) {
        String uriData = "";
        String path = uri.getPath();
        String callback = uri.getQueryParameter("callback");
        if ("/hostinfo".equals(path)) {
            try {
                String name = uri.getQueryParameter("name");
                if ("callalin.version".equals(name)) {
                    String context;
                    // With a callback the version is wrapped as {"value": "<json string>"}, the
                    // same shape as the generic reply below; without one the plain string 1.0 is
                    // returned, as it is on any exception.
                    if (StringUtils.isNotEmpty(callback)) {
                        JSONObject rawContext = new JSONObject();
                        rawContext.put(name, 4.0);
                        JSONObject contextJSONForKey = new JSONObject();
                        contextJSONForKey.put("value", rawContext.toString());
                        context = contextJSONForKey.toString();
                        return callback.replace("$context", context);
                    } else {
                        return "1.0";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "1.0";
            }
        }
        // Default reply for every other command: the callback with $context replaced by
        // {"value":"''"}; empty when no callback is given.
        if (StringUtils.isNotEmpty(callback)) {
            JSONObject value = new JSONObject();
            try {
                value.put("value", "''");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            uriData = callback.replace("$context", value.toString());
        }
        if ("approot.storage".equals(uri.getAuthority())) {
            if ("/set".equals(path)) {
                String key = uri.getQueryParameter("key");
                String value = uri.getQueryParameter("value");
                StringUtils.putStringPref("callalin_storage_share_name", key, value);
            }
        } else if ("/applet/install".equals(uri.getPath())) {
            JsBridge.installApplet(uri, null, null);
            // Installing an applet sends no reply even when a callback was given.
            uriData = "";
        } else if ("/show".equals(path)) { // 显示或隐藏工具条
            String shouldShow = uri.getQueryParameter("toolbar");
            String time = uri.getQueryParameter("timeout");
            // The timeout query value, when present, overrides the timeOut field; it is parsed as
            // a long outside any try block.
            show(Boolean.parseBoolean(shouldShow), StringUtils.isNotEmpty(time) ? Long.parseLong(time) : timeOut, uriData);
        } else if ("/open".equals(path)) { // 打开新的页面
            String url = uri.getQueryParameter("url");
            String target = uri.getQueryParameter("target");
            boolean showToolBar = Boolean.parseBoolean(uri.getQueryParameter("toolbar"));
            // _blank opens a new instance of this activity instead of navigating in place; the
            // offline asset is passed as the default URL only if it exists under assets/data.
            if (target != null && "_blank".equals(target)) {
                String title = uri.getQueryParameter("title");
                String shouldClose = uri.getQueryParameter("close");
                String offline = uri.getQueryParameter("offline");
                String offlineSourcePath = "file:///android_asset/data/" + offline;
                Intent intent = new Intent(this, HTML5WebView.class);
                intent.putExtra(INTENT_BASE_URL, url);
                intent.putExtra(INTENT_DEFAULT_TITLE, title);
                intent.putExtra(INTENT_SHOW_TOOL_BAR, showToolBar);
                intent.putExtra(INTENT_SHOW_PROGRESS, true);
                // AssetManager 只接受 assets 下的相对路径
                if (checkAssetsFileExists("data/" + offline)) {
                    intent.putExtra(INTENT_DEFAULT_URL, offlineSourcePath);
                }
                startActivity(intent);
                if ("self".equals(shouldClose)) {
                    finish();
                }
            } else {
                // Same-window navigation only changes the toolbar and loads bottomWeb; it does not
                // update loadURL or loadBuilder, so the next onResume reloads the original page.
                if (showToolBar)
                    toolBar.setVisibility(View.VISIBLE);
                else
                    toolBar.setVisibility(View.GONE);
                bottomWeb.loadUrl(url);
            }

        } else if ("/close".equals(path)) { // 关闭窗口
            finish();
        } else if ("/destory".equals(path)) { // 销毁
            finish();
        } else if ("/setting".equals(path)) { // 设置窗口标题
            titleContent = uri.getQueryParameter("webview.title");
            if (StringUtils.isNotEmpty(titleContent)) {
                titleView.setText(titleContent);
            }
        } else if ("/changemode".equals(path)) {
            String mode = uri.getQueryParameter("mode");
            if ("online".equals(mode)) {
                if (offLine) {
                    offLine = false;
                }
            } else if ("offline".equals(mode)) {
                if (!offLine) {
                    offLine = true;
                }
            }
            StringUtils.putBooleanPref(SHARE_NAME, loadURL, offLine);
        } else if ("/networkmode".equals(path)) {
            // The local variable shadows the netFirst field, so only the stored preference
            // changes. It uses the same preference key as /changemode, and initData reads both
            // offLine and netFirst from that one key.
            boolean netFirst = "networkfirst".equals(uri.getQueryParameter("mode"));
            StringUtils.putBooleanPref(SHARE_NAME, loadURL, netFirst);
        } else if ("/toolbar".equals(path)) {
            // The commands that build dialogs or change views are posted through handler, which
            // was created on the thread running onCreate, so that work runs there.
            handler.post(new ToolBarVisibilityRunnable(this, uri));
        } else if ("/callphone".equals(path)) {
            String title = uri.getQueryParameter("title");
            String statId = uri.getQueryParameter("event");
            List<String> labels = uri.getQueryParameters("label");
            List<String> phones = uri.getQueryParameters("phone");
            handler.post(new CallPhoneRunnable(this, title, statId, labels, phones));
        } else if ("/alert".equals(path)) {// 显示对话框
            String msg = uri.getQueryParameter("message");
            String title = uri.getQueryParameter("title");
            handler.post(new ShowDialogRunnable(this, msg, title));
        } else if ("/toast".equals(path)) {
            String msg = uri.getQueryParameter("message");
            // The toast is skipped while the activity is finishing.
            if (!isFinishing())
                StringUtils.showToast(msg);
        } else if ("/dialog".equals(path)) {
            String msg = uri.getQueryParameter("message");
            String okUri = uri.getQueryParameter("action");
            String cancelUri = uri.getQueryParameter("cancel");
            String title = uri.getQueryParameter("title");
            handler.post(new ShowDialogWithButtonsRunnable(this, title, msg, okUri, cancelUri));
        } else if ("/dialphone".equals(path)) {
            String statid = uri.getQueryParameter("event");
            String phone = uri.getQueryParameter("phone");
            Logger.info("info", phone + "----" + statid);
            PhoneCallManager.getInstance().callPhone(phone, statid);
        }
        return uriData;
    }

    /**
     * Must run before initUI: it creates the handler and reads the flags and URLs that initUI
     * depends on.
     */
    private void initData() {
        soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
        captureSoundId = soundPool.load(this, MiscRes.capture, 1);

        handler = new Handler();
        titleContent = getIntent().getStringExtra(INTENT_DEFAULT_TITLE);
        pageName = titleContent;
        // loadURL must be present in the intent, since the StringBuilder below and Uri.parse in
        // onCreate both reject null.
        loadURL = getIntent().getStringExtra(INTENT_BASE_URL);
        defaultURL = getIntent().getStringExtra(INTENT_DEFAULT_URL);

        // Offline mode is on when the extra asks for it or when the stored flag for this URL is
        // true, which is the default when none was saved.
        offLine = getIntent().getBooleanExtra(INTENT_USE_DEFAULT_URL, false) ||
                StringUtils.getBooleanPref(SHARE_NAME, loadURL, true);
        netFirst = StringUtils.getBooleanPref(SHARE_NAME, loadURL, true);
        showProgress = getIntent().getBooleanExtra(INTENT_SHOW_PROGRESS, false);
        changeTitle = getIntent().getBooleanExtra(INTENT_CHANGE_TITLE, false);
        progressDelay = getIntent().getLongExtra(INTENT_PROGRESS_DELAY, 0);

        needPageTimeStatistics = getIntent().getBooleanExtra(INTENT_NEED_STATISTICS, false);
        statisticsEventId = getIntent().getStringExtra(INTENT_STATISTICS_ID);
        statisticsEventName = getIntent().getStringExtra(INTENT_STATISTICS_NAME);

        boolean useHashToConnectParamsNotPath = getIntent().getBooleanExtra(INTENT_USE_HASH_TO_CONNECT_PARAMS, true);

        updateShareIdFromUrl(loadURL);

        loadBuilder = new StringBuilder(loadURL);
        // The fourth argument is the inverse of the extra, whose default is true.
        if (useHashToConnectParamsNotPath) {
            AppInfoParams.appendParams(loadBuilder, "4.3", null, false, null);
        } else {
            AppInfoParams.appendParams(loadBuilder, "4.3", null, true, null);
        }

        // Listens for the share protocol action plus the four share result actions at high
        // priority; onDestroy unregisters it.
        receiver = new ShareResultReceiver(this);
        IntentFilter intentFilter = new IntentFilter("share_protocol_action");
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction(INTENT_SHARE_SUCCESS);
        intentFilter.addAction(INTENT_SHARE_ERROR);
        intentFilter.addAction(INTENT_SHARE_CANCEL);
        intentFilter.addAction(INTENT_SHARE_CHANNEL);
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Only the three known values change orientation; anything else or a missing parameter keeps
     * the current setting. Runs after initUI, so a value in the URL overrides the landscape extra
     * applied there.
     */
    final void initOrientation(Uri uri) {
        try {
            String orientaion = uri.getQueryParameter(ORIENTATION);
            if (StringUtils.isNotEmpty(orientaion)) {
                if (ORIENTATION_VERTICAL.equals(orientaion)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (ORIENTATION_HORIZONTAL.equals(orientaion)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (ORIENTATION_AUTO.equals(orientaion)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initProgressBar() {
        progress = (ProgressBar) findViewById(IdRes.webview_progress);
        // The offline page is shown first in that mode, so the load progress bar starts hidden.
        if (offLine) {// 默认用离线时不会显示
            progress.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs at the end of initUI, after the landscape branch has hidden the toolbar and refresh
     * button, so these extras can make them visible again.
     */
    private void initToolBar() {
        if (getIntent().getBooleanExtra(INTENT_SHOW_TOOL_BAR, false)) {
            toolBar.setVisibility(View.VISIBLE);
        } else {
            toolBar.setVisibility(View.GONE);
        }

        if (getIntent().getBooleanExtra(INTENT_SHOW_REFRESH_BUTTON, false)) {
            findViewById(IdRes.html_refresh_btn).setVisibility(View.VISIBLE);
        } else {
            findViewById(IdRes.html_refresh_btn).setVisibility(View.GONE);
        }

        findViewById(IdRes.btn_left).setOnClickListener(new WebGoBackListener(this));
        findViewById(IdRes.btn_right).setOnClickListener(new WebGoForwardListener(this));
        findViewById(IdRes.btn_refresh).setOnClickListener(new RefreshClickListener(this));
        findViewById(IdRes.btn_close).setOnClickListener(new FinishClickListener(this));
        findViewById(IdRes.btn_share).setOnClickListener(new ShareClickListener(this));
        findViewById(IdRes.html_refresh_btn).setOnClickListener(new OpenUrlClickListener(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initUI() {
        // SizeChangeLayout wraps the inflated page so ScreenSizeListener is told when the content
        // size changes.
        SizeChangeLayout root = new SizeChangeLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View viewPort = View.inflate(this, LayoutRes.html5_web_view, null);
        root.addView(viewPort, params);
        root.setOnSizeChangeListener(new ScreenSizeListener(this));
        setContentView(root);

        showTopPanel = getIntent().getBooleanExtra(INTENT_SHOW_TOP_PANEL, false);
        if (showTopPanel) {
            findViewById(IdRes.panel_top).setVisibility(View.VISIBLE);
        } else {
            findViewById(IdRes.panel_top).setVisibility(View.GONE);
        }

        webViewContainer = (FrameLayout) findViewById(IdRes.web_main);
        bottomWeb = (WebView) findViewById(IdRes.web_view_bottom);
        upWeb = (WebView) findViewById(IdRes.web_view_up);

        addWebJS(upWeb);
        addWebJS(bottomWeb);

        titleView = (TextView) findViewById(IdRes.top_title);
        toolBar = (LinearLayout) findViewById(IdRes.html_tool_bar);

        // Only bottomWeb gets the shared setup with the network-first flag; upWeb only has
        // JavaScript turned on below.
        StringUtils.setupWebView(bottomWeb, netFirst);
        initProgressBar();
        HTML5ChromeClient chromeClient = new HTML5ChromeClient(this);
        upWeb.setWebChromeClient(chromeClient);
        showToolBar = getIntent().getBooleanExtra(INTENT_SHOW_TOOL_BAR, false);
        showRefreshButton = getIntent().getBooleanExtra(INTENT_SHOW_REFRESH_BUTTON, false);
        MessageWebParams messageWebParams = new MessageWebParams();
        messageWebParams.activity = this;
        messageWebParams.url = loadURL;
        messageWebParams.statKey = SHARE_NAME;

        // The chrome client gets the toolbar when it is enabled, otherwise the floating refresh
        // button, as the view it controls.
        bottomWeb.setWebChromeClient(new ClosePromptChromeClient(this,
                messageWebParams,
                null,
                progress,
                null,
                (showToolBar ? findViewById(IdRes.html_tool_bar) : findViewById(IdRes.html_refresh_btn))));

        bottomWeb.setDownloadListener(new DownloadStartListener(this));
        WebSettings settings = upWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        upWeb.setVerticalScrollbarOverlay(true);
        upWeb.setWebViewClient(new CallalinUrlWebViewClient(this));
        upWeb.setDownloadListener(new SimpleDownloadListener(this));
        if (StringUtils.isNotEmpty(titleContent)) {
            // Titles of 8 or more characters are cut to 7 plus an ellipsis: "ABCDEFGHIJ" shows as
            // "ABCDEFG...", while a 7-character title shows unchanged.
            if (titleContent.length() >= 8) {
                titleView.setText(titleContent.substring(0, 7) + "...");
            } else {
                titleView.setText(titleContent);
            }
        }

        TapToReloadListener tapToReloadListener = new TapToReloadListener(this);
        bottomWeb.setOnTouchListener(tapToReloadListener);
        bottomWeb.setWebViewClient(new HTML5WebViewClient(this));
        // Both conditions are needed for the two-step display; otherwise bottomWeb is shown
        // directly and upWeb is taken out of the layout and destroyed, though the field still
        // refers to it.
        if (StringUtils.isNotEmpty(defaultURL) && offLine) { // 默认先显示离线黄页，再跳转下一个联网页面。
            upWeb.loadUrl(defaultURL);
        } else {// 如果没设默认的离线黄页，则直接打开联网页面
            bottomWeb.setVisibility(View.VISIBLE);
            webViewContainer.removeView(upWeb);
            upWeb.destroy();
        }

        findViewById(IdRes.top_back).setOnClickListener(new ToolbarCloseListener(this));
        findViewById(IdRes.top_btn).setOnClickListener(new ShareButtonClickListener(this));

        // Landscape mode hides the refresh button, toolbar and top panel and shows only the small
        // back button.
        if (ORIENTATION_HORIZONTAL.equals(getIntent().getStringExtra(INTENT_ORIENTATION))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            findViewById(IdRes.html_refresh_btn).setVisibility(View.GONE);
            findViewById(IdRes.html_tool_bar).setVisibility(View.GONE);
            findViewById(IdRes.panel_top).setVisibility(View.GONE);
            showSmallBackBtn();
        }

        initToolBar();
    }

    final boolean isCurrentOrientationLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Puts the whole seconds into one bucket and tracks it under the event id plus "-duration":
     * 12345 ms gives 12 seconds, which is labelled "(10-30秒)"; exactly 5000 ms falls into
     * "(5-10秒)".
     */
    private void onEventDuration(long duration) {
        int seconds = (int) (duration / 1000);
        String label;
        if (seconds < 5) {
            label = statisticsEventName + "(小于5秒)";
        } else if (seconds < 10) {
            label = statisticsEventName + "(5-10秒)";
        } else if (seconds < 30) {
            label = statisticsEventName + "(10-30秒)";
        } else if (seconds < 60) {
            label = statisticsEventName + "(30-60秒)";
        } else {
            label = statisticsEventName + "(大于60秒)";
        }
        StatHelper.trackEvent(this, statisticsEventId + "-duration", label);
    }

    /**
     * Updates against whichever WebView is visible; the refresh button's tag records whether a
     * load is in progress so refreshWebView can choose stop or reload.
     */
    final void refreshBottomBtn(boolean isLoading) {
        Button left = (Button) findViewById(IdRes.btn_left);
        WebView visibleView = bottomWeb.getVisibility() == View.VISIBLE ? bottomWeb : upWeb;

        if (visibleView.canGoBack()) {
            left.setBackgroundResource(DrawableRes.web_bottom_btn_bg_left_1);
            left.setClickable(true);
        } else {
            left.setBackgroundResource(DrawableRes.web_bottom_btn_bg_left);
            left.setClickable(false);
        }
        Button right = (Button) findViewById(IdRes.btn_right);
        if (visibleView.canGoForward()) {
            right.setBackgroundResource(DrawableRes.web_bottom_btn_bg_right_1);
            right.setClickable(true);
        } else {
            right.setBackgroundResource(DrawableRes.web_bottom_btn_bg_right);
            right.setClickable(false);
        }
        Button refresh = (Button) findViewById(IdRes.btn_refresh);
        if (isLoading) {
            refresh.setBackgroundResource(DrawableRes.web_bottom_btn_bg_stop);
            refresh.setTag(true);
        } else {
            refresh.setBackgroundResource(DrawableRes.web_bottom_btn_bg_refresh);
            refresh.setTag(false);
        }
    }

    final void refreshWebView() {
        WebView visibleWebView = bottomWeb.getVisibility() == View.VISIBLE ? bottomWeb : upWeb;
        View refreshBtn = findViewById(IdRes.btn_refresh);
        // The tag is null until refreshBottomBtn first runs, which is treated as not loading, so
        // the click reloads.
        Boolean shouldStop = (Boolean) refreshBtn.getTag();
        if (shouldStop != null && shouldStop) { // 点击正在加载时,中止加载
            visibleWebView.stopLoading();
        } else {
            visibleWebView.reload();
        }
    }

    private void show(boolean shouldShow, long time, String uriData) {
        handler.post(new ToolBarUpdateTask(this, shouldShow, time));
    }

    final void showBottomWebView() {
        // The flip pivots on the container's centre; WebAnimationListener handles what happens as
        // the animation runs.
        final Flip3DAnimation rotation = new Flip3DAnimation(webViewContainer.getWidth() / 2, webViewContainer.getHeight() / 2, true);
        rotation.setListener(new WebAnimationListener(this));
        webViewContainer.startAnimation(rotation);
    }

    /**
     * Pairs labels and phones by index, so phones must have at least as many entries as labels;
     * extra phones are ignored. With no pairs a toast is shown and no dialog opens.
     */
    final void showCallPhone(String title, final String statid, List<String> labels, List<String> phones) {
        List<Pair> pairs = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            String phone = phones.get(i);
            pairs.add(new Pair(label, phone));
        }
        if (StringUtils.isEmpty(pairs)) {
            Toast.makeText(this, "当前电话为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        final Dialog dialog = new Dialog(this, StyleRes.dialog);
        View view = View.inflate(this, LayoutRes.call_phone_dialog, null);
        dialog.setContentView(view);
        LinearLayout mainLL = (LinearLayout) view.findViewById(IdRes.call_phone_main);

        for (Pair pair : pairs) {
            View child = View.inflate(this, LayoutRes.green_button, null);
            TextView task = (TextView) child.findViewById(IdRes.daijia_dialog_driver);
            TextView phone = (TextView) child.findViewById(IdRes.daijia_dialog_tv);

            task.setText((CharSequence) pair.left);
            phone.setText((CharSequence) pair.right);
            // Each row gets the dialog so its listener can dismiss it after the call is started.
            child.setOnClickListener(new PhoneCallDialogListener(this, pair, statid, dialog));
            mainLL.addView(child);
        }

        Button cancel = new Button(this);
        // The cancel button is 240 by 40 dip with a 20 dip top margin; its text size is set in
        // pixels converted from 20 dip, so it scales like the layout.
        LinearLayout.LayoutParams cancelBtParams = new LinearLayout.LayoutParams(StringUtils.dipToPx(240), StringUtils.dipToPx(40));
        cancelBtParams.topMargin = StringUtils.dipToPx(20);
        cancel.setLayoutParams(cancelBtParams);
        cancel.setBackgroundResource(DrawableRes.white_btn);
        cancel.setTextColor(0xFF8E8E8E);
        cancel.setText("取消");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dipToPx(20));
        cancel.setOnClickListener(new DialogDismissListener(this, dialog));
        mainLL.addView(cancel);

        dialog.show();
    }

    /**
     * Argument order is message then title, the reverse of the four-argument overload; the dialog
     * can only be closed with its button.
     */
    final void showMyDialog(String msg, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton("确定", new NoOpDialogListener(this));
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * The OK and cancel buttons each carry a command URI handled by their listeners; the dialog
     * cannot be dismissed by the back key or an outside tap.
     */
    final void showMyDialog(String title, String message, final String okUri, final String cancelUri) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(message);
        builder.setTitle(title);

        builder.setPositiveButton("确定", new CallalinUriDialogListener(this, okUri));

        builder.setNegativeButton("取消", new DialogUriClickListener(this, cancelUri));
        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    final void showSmallBackBtn() {
        findViewById(IdRes.html_small_back_btn).setVisibility(View.VISIBLE);
        findViewById(IdRes.html_small_back_btn).setOnClickListener(new CloseButtonListener(this));
    }

    /**
     * Captures the decor view's drawing cache and crops off the status bar: on a 1080x1920 display
     * with a 63 px bar the bitmap starts at y 63 and is 1080x1857. Saved as JPEG at quality 80;
     * any failure is only printed.
     */
    final void takeScreenShot(File file) {
        try {
            View view = getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            DisplayMetrics dm = FileUtils.getDisplayMetrics();
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(),
                    0, getStateBarHeight(), dm.widthPixels, dm.heightPixels - getStateBarHeight());
            view.destroyDrawingCache();
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            // The media scanner is asked to index the file so it appears in the gallery.
            MediaScanner.scan(this, new String[]{file.getAbsolutePath()}, null);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the shareKey query parameter; an absent or empty one keeps the previous shareId rather
     * than clearing it.
     */
    final void updateShareIdFromUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            String key = "shareKey";
            String shareId = uri.getQueryParameter(key);
            if (StringUtils.isNotEmpty(shareId)) {
                this.shareId = shareId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stat name is the default title captured in initData; a later /setting title change does not
     * affect it.
     */
    @Override
    public String getStatName() {
        return pageName;
    }

    /**
     * 供网页脚本读取的版本号。
     */
    public String getVersion() {
        return "4.3";
    }

    /**
     * Reports network availability, not whether the offline page is in use.
     */
    public boolean isOnline() {
        return StringUtils.isNetworkAvailable();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or missing data delivers null, which still completes the callback.
        // uploadFile is left set here so the following onResume can skip its reload once and clear
        // it.
        if (requestCode == SELECT_PICTURE_REQUEST_CODE && uploadFile != null) {
            uploadFile.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must come first, since initUI reads offLine, netFirst, loadURL and the handler;
        // orientation from the URL is applied last so it can override the intent extra.
        initData();
        initUI();
        initOrientation(Uri.parse(loadURL));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);

        // Duration runs from the first onResume to destruction and is tracked only when the flag
        // is on and both the id and name are non-empty.
        if (needPageTimeStatistics && StringUtils.isNotEmpty(statisticsEventId) && StringUtils.isNotEmpty(statisticsEventName)) {
            long pageEndTime = System.currentTimeMillis();
            long duration = pageEndTime - pageStartTime;
            StatHelper.trackEventDuration(this, statisticsEventId, statisticsEventName, duration);
            onEventDuration(duration);
        }

        // upWeb may already have been destroyed in initUI, so both calls are guarded.
        try {
            bottomWeb.destroy();
            upWeb.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with startPage in onResume; both are skipped when no default title was given.
        if (StringUtils.isNotEmpty(pageName)) {
            StatHelper.endPage(this, pageName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.error("info", "onresume: " + denyAutoReload);

        // Returning from a file pick consumes the pending callback instead of reloading, so the
        // page waiting for the file is not replaced. Otherwise every resume, including the first
        // after onCreate, reloads the full URL into bottomWeb unless denyAutoReload is set.
        if (uploadFile != null) {
            uploadFile = null;
        } else if (bottomWeb != null && loadBuilder != null && !denyAutoReload) { // 如果有正在使用中的文件上传，将无权执行reload操作。
            bottomWeb.loadUrl(loadBuilder.toString());
        }

        if (StringUtils.isNotEmpty(pageName)) {
            StatHelper.startPage(this, pageName);
        }

        // Set only once, on the first resume, so later pauses and resumes do not restart the
        // measured duration.
        if (needPageTimeStatistics && pageStartTime == 0) {
            pageStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Lets callers turn off the reload that onResume otherwise does on every resume.
     */
    public void setDenyAutoReload(boolean denyAutoReload) {
        this.denyAutoReload = denyAutoReload;
    }
}
