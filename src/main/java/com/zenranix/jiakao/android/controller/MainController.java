/*
 * Builds and runs the app's home screen: a sliding side menu that wraps a main layout, whose
 * ViewPager shows a subject chooser page followed by web pages listed in remote config, plus a
 * bottom navigation bar and several red-dot indicators. The constructor calls onCreate, which
 * inflates the sliding menu first, because findViewById searches mainLayout1. It then creates the
 * Handler, builds the pager, subject controllers, title tags and menu, and starts background and
 * one-shot work. Every button click goes through onClick, which ignores clicks while capturing is
 * true. Helper listeners, runnables and web clients receive this controller and call back into its
 * package-private fields and methods. Login-gated actions set doAuthorization and the autoGo*
 * flags before calling LoginHelper.login.
 */
package com.zenranix.jiakao.android.controller;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.callalin.android.busybox.lib.BBConst;
import cn.callalin.android.busybox.lib.activity.BoxActivity;
import cn.callalin.android.busybox.lib.f.BoxDataLoader;
import cn.callalin.android.community.CommunityConfig;
import cn.callalin.android.community.activity.HomePageActivity;
import cn.callalin.android.community.activity.MessageActivity;
import cn.callalin.android.community.activity.MyFavorActivity;
import cn.callalin.android.community.util.CommunityPrefs;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.feedback.FeedbackActivity;
import cn.callalin.android.feedback.FeedbackConfig;
import cn.callalin.android.jiaxiao.ImageCacheManager;
import cn.callalin.android.jiaxiao.activity.JiaxiaoMainActivity;
import cn.callalin.android.jiaxiao.activity.SchoolDetailsActivity;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;
import cn.callalin.android.jiaxiao.storage.CityPrefs;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.bitauto.BitAutoMainActivity_;
import cn.sharesdk.framework.ShareSDK;

import com.miravex.choosecar.lib.ui.car.activity.BrandActivity;
import com.zenranix.jiakao.android.DownloadVideoActivity;
import com.zenranix.jiakao.android.Main;
import com.zenranix.jiakao.android.More;
import com.zenranix.jiakao.android.SelectCarStyle;
import com.zenranix.jiakao.android.SelectCity;
import com.zenranix.jiakao.android.SelectCityNew;
import com.zenranix.jiakao.android.SyncActivity;
import com.zenranix.jiakao.android.UserCenter;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.slide.OnSlidingListener;
import com.zenranix.jiakao.android.slide.SlidingMenuLayout;
import com.zenranix.jiakao.android.ui.common.CircleImageView;
import com.zenranix.jiakao.android.ui.common.ViewSwitcher;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.ExamRecordSyncer;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.zenranix.jiakao.android.utils.LoginHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xue.xi.jkbt.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for the header, side menu and bottom bar buttons, and as the sliding
 * listener that fades the header avatar while the menu moves.
 */
public class MainController implements View.OnClickListener, OnSlidingListener {

    /**
     * Intent extra read by doWhenNewIntent; its values are 1-based, so 1 to 5 select rg_subject_1
     * to rg_subject_5.
     */
    public static final String EXTRA_SELECTED_KEMU_INDEX = "selectedKeMuIndex";
    public static final String CLOSE_SELF = "close_my_self";
    /**
     * Preference file that holds the one-shot flags initJiaxiaoData and
     * deleteAccountForBindIfNeed, plus one boolean per ad URL that is passed to
     * StringUtils.setupWebView.
     */
    public static final String SHARE_NAME = "new_questions_first_login";

    /**
     * The autoGo* flags are set to true just before a login is started; the shown code only sets
     * them and never reads or clears them.
     */
    public boolean autoGoSync;
    public boolean autoGoShowMyFavor;
    public boolean autoGoShowMessage;
    /**
     * Root of the side menu; menu widgets are found through it, not through findViewById.
     */
    View menuView;
    /**
     * Five subject pages. subject1 and subject1Second are both Subject1Controller, built with
     * different numeric ids; the second sits behind the fourth radio button.
     */
    private Subject1Controller subject1Controller;
    private Subject1Controller subject1SecondController;
    private Subject2Page subject2Controller;
    private Subject3Controller subject3Controller;
    private NabenController subject5Controller;
    private View subject1View;
    private View subject1SecondView;
    private View subject2View;
    private View subject3View;
    private View subject5View;
    private RadioGroup subjectChooser;
    private View subjectChooserView;
    private LinearLayout mainPanel;
    private HorizontalScrollView topScrollView;
    /**
     * Pager pages: index 0 is the subject chooser, followed by one panel per configured ad entry
     * in config order.
     */
    private ArrayList<View> pageViews = new ArrayList<View>();
    private PagerViewAdapter pagerAdapter;
    private View menuMaskView;
    /**
     * Set to true whenever a login is started from this controller; exposed through
     * isDoAuthorization and setDoAuthorization.
     */
    private boolean doAuthorization;
    /**
     * Inflated in initMainView with the JS interface attached, and removed and destroyed by
     * closeGiftBox.
     */
    WebView giftBoxWebView;
    private int selectedIndex;
    boolean slideEnabled = true;
    private SchoolIntroEntity currentSchool;
    private CircleImageView headerButton;
    private ImageView menuHeaderImage;
    private ImageView menuGenderImage;
    private TextView menuNickNameText;
    TextView schoolNameText;
    TextView schoolStudentCountText;
    TextView schoolScoreText;
    LinearLayout schoolStarLayout;
    ImageView schoolLogoView;
    ViewSwitcher subjectSwitcher;
    ViewSwitcher schoolSwitcher;
    SlidingMenuLayout slidingMenu;
    /**
     * One slot per configured ad page; reallocated on every buildAdViews call, and left at length
     * 0 when the empty fallback list is used.
     */
    boolean[] adLoadedFlags;
    /**
     * Title tags in the top bar in creation order: the first tab, then one per ad page, so a tag's
     * index equals its pager index.
     */
    private ArrayList<View> adTagViews = new ArrayList<>();
    /**
     * Created in onCreate before anything posts to it; runs postRefresh, doCaptureHome and
     * showGiftBox work.
     */
    Handler handler;
    /**
     * 0-based subject index read from settings, which is also the switcher child index.
     */
    int currentSubjectIndex = 0;
    ViewPager mainPager;
    FrameLayout mainLayout1;
    /**
     * Title whose page timing StatHelper is currently tracking; highlightTitle ends the timing for
     * the old value before switching to the new one.
     */
    private String currentTitle = "驾考宝典";

    /**
     * Builds the whole screen at once, so AppConfig's application and current activity must
     * already be set, and the calling thread needs a Looper for the Handler created in onCreate.
     */
    public MainController() {
        onCreate();
    }

    /**
     * True for about one second after doCaptureHome; while it is true, onClick ignores every
     * click. It is volatile so reads from other threads see the latest value.
     */
    volatile boolean capturing;

    /**
     * Looks at up to two most recent tasks and records one statistics event as soon as a task's
     * base activity belongs to this app's package.
     */
    public void countHomeKeyPressIfNeed() {
        ActivityManager am = (ActivityManager) AppConfig.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(2);
        for (int i = 0; i < info.size(); i++) {
            ActivityManager.RunningTaskInfo appInfo = info.get(i);
            if (AppConfig.getApplication().getPackageName().equals(appInfo.baseActivity.getPackageName())) {
                StatHelper.trackEvent(AppConfig.currentActivity, "按Hone键退出程序", "按Hone键退出程序");
                break;
            }
        }
    }

    /**
     * 处理新的Intent：切换到指定页面和科目
     */
    public void doWhenNewIntent(Intent intent, int index) {
        // -1 means no page was requested; any other value is used directly as the pager index.
        if (index != -1) {
            mainPager.setCurrentItem(index);

            // A subject choice only applies to page 0, the subject chooser.
            if (index == 0) {
                int subjectIndex = intent.getIntExtra(EXTRA_SELECTED_KEMU_INDEX, -1);
                if (subjectIndex != -1) {
                    int id = -1;
                    // Maps the 1-based extra to a radio id, for example 3 → rg_subject_3. Any
                    // other value leaves id at -1, so nothing is checked. Checking a radio fires
                    // SubjectTabListener.
                    switch (subjectIndex) {
                        case 1:
                            id = R.id.rg_subject_1;
                            break;
                        case 2:
                            id = R.id.rg_subject_2;
                            break;
                        case 3:
                            id = R.id.rg_subject_3;
                            break;
                        case 4:
                            id = R.id.rg_subject_4;
                            break;
                        case 5:
                            id = R.id.rg_subject_5;
                            break;
                        default:
                            break;
                    }
                    if (id != -1) {
                        subjectChooser.check(id);
                    }
                }
            }
        }

        // 当侧滑栏打开的时候
        if (slidingMenu.isMenuOpen()) {
            // Closes the menu so the page chosen by the new intent is visible.
            slidingMenu.closeMenu();
        }
        // Refreshes the side menu's school section, which may have changed while another activity
        // was open.
        if (menuView != null) updateSchool();
    }

    /**
     * 响应返回键
     */
    public boolean doWhenPressBack() {
        // Returns true when the back press was handled here. The open menu is closed first.
        // Otherwise, if no standalone page title is showing (main_page_name_text is GONE) and the
        // pager is off page 0, it goes back to page 0. Anything else returns false so the activity
        // handles it.
        boolean onBackPressAlreadyDone = true;
        if (slidingMenu.isMenuOpen()) {
            slidingMenu.closeMenu();
        } else if (findViewById(R.id.main_page_name_text).getVisibility() == View.GONE && mainPager.getCurrentItem() != 0) {
            mainPager.setCurrentItem(0);
        } else {
            onBackPressAlreadyDone = false;
        }
        return onBackPressAlreadyDone;
    }

    /**
     * Queues a menu refresh on the handler's thread without rechecking storage, so it is safe to
     * call from code that is not on that thread.
     */
    final void postRefresh() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                refreshMenuView(false);
            }
        });
    }

    /**
     * Must run before anything calls findViewById, because that method searches mainLayout1. The
     * menu, content and mask views are all set before initLayout.
     */
    private void initSlidingMenu() {
        slidingMenu = new SlidingMenuLayout(AppConfig.getApplication());
        slidingMenu.setOnSlidingListener(this);
        menuView = View.inflate(AppConfig.getApplication(), R.layout.sliding_menu, null);
        mainLayout1 = (FrameLayout) View.inflate(AppConfig.getApplication(), R.layout.real_main, null);
        menuMaskView = View.inflate(AppConfig.getApplication(), R.layout.menu_mask, null);
        slidingMenu.setMenuView(menuView);
        slidingMenu.setContentView(mainLayout1);
        slidingMenu.setBackgroundView(menuMaskView);
        slidingMenu.initLayout();
    }

    @Override
    public void onSliding(float fraction) {
        View messageIcon = findViewById(R.id.main_header_btn_panel).findViewById(R.id.message_tips);
        if (messageIcon.getVisibility() == View.VISIBLE) {
            com.nineoldandroids.view.ViewHelper.setAlpha(messageIcon, fraction);
        }
        com.nineoldandroids.view.ViewHelper.setAlpha(headerButton, fraction);
    }

    /**
     * Searches only the main content layout; menu widgets must be looked up through menuView.
     */
    public View findViewById(int id) {
        return mainLayout1.findViewById(id);
    }

    /**
     * Root view to use as the activity's content: the sliding menu holding both the menu and the
     * main layout.
     */
    public View getContextView() {
        return slidingMenu;
    }

    /**
     * Logged out, the menu shows the default avatar and a login prompt. Logged in, it asks the
     * controller held by MainControllerHolder to load the user's school, loads the avatar into
     * both images and stores the gender. Settings are saved on every call. With recheckStorage,
     * the need-refresh flag is cleared and saved, and pending exam records are synced.
     */
    public void refreshMenuView(boolean recheckStorage) {
        AccountInfo user = AccountManager.getInstance().getCurrentAccount();
        if (user == null) {
            menuHeaderImage.setImageResource(R.drawable.main_user_header_default);
            menuHeaderImage.setPadding(0, 0, 0, 0);
            headerButton.setPadding(1, 1, 1, 1);
            headerButton.setImageResource(R.drawable.main_user_header_default);
            menuGenderImage.setVisibility(View.GONE);
            menuNickNameText.setText("立即登录\n同步云端学习进度");
        } else {
            MainControllerHolder.mainController.getMySchool();
            // A 2dip ring around the menu avatar when a real photo is shown; the default image
            // uses no padding.
            int padding = JiaKaoMiscUtils.getDimenPixelsByDip(2);
            menuHeaderImage.setPadding(padding, padding, padding, padding);
            ImageLoader.getInstance().displayImage(user.getAvatar(), menuHeaderImage);
            ImageLoader.getInstance().displayImage(user.getAvatar(), headerButton);
            headerButton.setPadding(0, 0, 0, 0);
            // Any gender other than exactly "Female", including null, is stored and shown as male.
            if ("Female".equals(user.getGender())) {
                MyApplication.getInstance().getSettings().setGender("女");
                menuGenderImage.setImageResource(R.drawable.ic_sex_female);
            } else {
                MyApplication.getInstance().getSettings().setGender("男");
                menuGenderImage.setImageResource(R.drawable.ic_sex_male);
            }
            menuGenderImage.setVisibility(View.VISIBLE);
            menuNickNameText.setText(user.getNickname());
        }
        MyApplication.getInstance().getSettings().saveAll();
        if (recheckStorage) {
            MyApplication.getInstance().getSettings().setNeedRefresh(false);
            MyApplication.getInstance().getSettings().saveAll();
            ExamRecordSyncer.syncPendingRecords();
        }
    }

    private WebChromeClient createChromeClient(final ProgressBar progressBar, final String tag) {
        // tag identifies the page to JsPromptChromeClient; progressBar may be null, as it is in
        // loadWebPage.
        return new JsPromptChromeClient(this, tag, progressBar);
    }

    private WebViewClient createWebViewClient(final View panel, final ProgressBar progressBar, final int index, String tag) {
        // ProgressWebViewClient receives the ad index and tag; panel is not passed on.
        return new ProgressWebViewClient(this, progressBar, index, tag);
    }

    private void loadAdPage(View panel, final WebView webView, final ProgressBar progressBar, final String link,
                            final boolean sc, final String tag, final int i) {
        // Order matters: the web view is configured and the JS interface attached before any
        // client is set and the URL is loaded.
        StringUtils.setupWebView(webView, sc);
        addJsInterface(webView);
        StringBuilder builder = new StringBuilder(link);
        // Appends the app info parameters with the same version string that getVersion returns.
        AppInfoParams.appendParams(builder, "4.3", null, false, null);
        // i is the ad index starting at 0, one less than the pager index, so the first ad page
        // gets no touch listener.
        if (i > 0) {
            bindTouchListener(webView, i, builder.toString());
        }
        webView.setWebViewClient(createWebViewClient(panel, progressBar, i, tag));
        webView.setWebChromeClient(createChromeClient(progressBar, tag));
        // The refresh button reloads the same parameterised URL that is loaded below.
        bindRefreshButton(panel, webView, builder.toString());
        webView.loadUrl(builder.toString());
    }

    private void bindRefreshButton(final View panel, final WebView webView, final String url) {
        // The panel layout must contain webview_btn_refresh; main_panel_web_view is the layout
        // used for it.
        View refreshButton = panel.findViewById(R.id.webview_btn_refresh);
        refreshButton.setOnClickListener(new UrlClickListener(this, url, webView));
    }

    private void bindTouchListener(WebView webView, final int i, String link) {
        webView.setOnTouchListener(new WebViewTouchListener(this, i, link));
    }

    private void setAdTitle(int i, String text) {
        // The click listener receives the ad index i, not the pager index.
        addTitleTag(text).setOnClickListener(new TabNavClickListener(this, i));
    }

    /**
     * 顶部栏加一个页面的标签，宽为顶部栏的三分之一（highlightTitle按此宽度滚动）
     */
    private View addTitleTag(String text) {
        View tag = View.inflate(AppConfig.getApplication(), R.layout.main_title_tag, null);
        ((TextView) tag.findViewById(R.id.main_title_text)).setText(text);
        // The top bar shows three tags per screen after a 46dip margin. For example, a 1080px
        // screen at density 3: (1080 − 138) / 3 = 314px per tag.
        int eachW = (AppConfig.getApplication().getResources().getDisplayMetrics().widthPixels - JiaKaoMiscUtils.getDimenPixelsByDip(46)) / 3;
        ((ViewGroup) topScrollView.getChildAt(0)).addView(tag, new LinearLayout.LayoutParams(eachW, ViewGroup.LayoutParams.MATCH_PARENT));
        // Keeps tag order aligned with pager order for highlightTitle.
        adTagViews.add(tag);
        return tag;
    }


    /**
     * Creates the five page controllers, loads each one's advert and enters pages 2 and 3
     * (onDestroy exits them). It hides every page except subject 1 and adds them to the switcher
     * in radio order. It then restores the saved subject: for example, saved index 2 checks
     * rg_subject_3 and shows switcher child 2, subject3View.
     */
    private void initSubjectControllers(Context context) {
        subject1Controller = new Subject1Controller(context, subject1View, 201501041);
        subject2Controller = new Subject2Page(context, subject2View);
        subject3Controller = new Subject3Controller(context, subject3View);
        subject1SecondController = new Subject1Controller(context, subject1SecondView, 201501042);
        subject5Controller = new NabenController(context, subject5View);
        subject1Controller.loadAdvert(61);
        subject2Controller.loadAd(65);
        subject3Controller.loadAdvert(66);
        subject1SecondController.loadAdvert(63);
        subject5Controller.loadAdvert(67);
        subject2Controller.onEnter();
        subject3Controller.onEnter();
        // The subject 2 page is anchored to the radio group.
        subject2Controller.setAnchorView(subjectChooser);
        subject2View.setVisibility(View.GONE);
        subject3View.setVisibility(View.GONE);
        subject1SecondView.setVisibility(View.GONE);
        subject5View.setVisibility(View.GONE);
        subject1SecondController.setGuideText("科四指导");
        subject1SecondController.showGuide();
        subjectSwitcher.addView(subject1View);
        subjectSwitcher.addView(subject2View);
        subjectSwitcher.addView(subject3View);
        subjectSwitcher.addView(subject1SecondView);
        subjectSwitcher.addView(subject5View);
        // Saved index is 0-based, while doWhenNewIntent's extra is 1-based.
        currentSubjectIndex = MyApplication.getInstance().getSettings().getCurrentSubject();
        int id = R.id.rg_subject_1;
        switch (currentSubjectIndex) {
            case 0:
                AppUtils.showToast(AppConfig.currentActivity, "科目一首页展示量");
                break;
            case 1:
                id = R.id.rg_subject_2;
                AppUtils.showToast(AppConfig.currentActivity, "科目二首页展示量");
                break;
            case 2:
                id = R.id.rg_subject_3;
                AppUtils.showToast(AppConfig.currentActivity, "科目三首页展示量");
                break;
            case 3:
                id = R.id.rg_subject_4;
                AppUtils.showToast(AppConfig.currentActivity, "科目四首页展示量");
                break;
            case 4:
                id = R.id.rg_subject_5;
                AppUtils.showToast(AppConfig.currentActivity, "拿本首页展示量");
                break;
            // An out-of-range saved index keeps rg_subject_1 checked but is still passed unchanged
            // to setDisplayedChild.
            default:
                break;

        }
        // check fires SubjectTabListener, which was attached before this method ran; the switcher
        // is then also set directly.
        subjectChooser.check(id);
        subjectSwitcher.setDisplayedChild(currentSubjectIndex);
    }

    /**
     * Starts the intent from AppConfig.currentActivity, so intents built with the application
     * context need no new-task flag. Exceptions reach the caller.
     */
    void startActivitySafely(Intent intent) {
        AppConfig.currentActivity.startActivity(intent);
    }

    private void initSubjectViews() {
        subject1View = View.inflate(AppConfig.getApplication(), R.layout.frag_subject1, null);
        subject2View = View.inflate(AppConfig.getApplication(), R.layout.frag_subject2, null);
        subject3View = View.inflate(AppConfig.getApplication(), R.layout.frag_subject3, null);
        // frag_subject1 is inflated a second time so the second Subject1Controller gets its own
        // view tree.
        subject1SecondView = View.inflate(AppConfig.getApplication(), R.layout.frag_subject1, null);
        subject5View = View.inflate(AppConfig.getApplication(), R.layout.frag_subject5, null);
        initSubjectControllers(AppConfig.getApplication());
    }

    private void initSubjectChooser(final View panel) {
        subjectSwitcher = (ViewSwitcher) panel.findViewById(R.id.main_subject_content);
        subjectChooser = (RadioGroup) panel.findViewById(R.id.main_rg_subject_chooser);
        // The listener is attached before initSubjectViews, so the initial check made in
        // initSubjectControllers reaches it.
        subjectChooser.setOnCheckedChangeListener(new SubjectTabListener(this));
        initSubjectViews();
    }

    void hideSoftInput(View view) {
        // A null view is ignored; any failure while hiding the keyboard is only printed.
        try {
            InputMethodManager imm = (InputMethodManager) AppConfig.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showSchool(SchoolIntroEntity entity) {
        // Stores the school for the my-school click. UI work is posted through AppConfig.post: a
        // null entity posts the disable runnable, anything else posts the info updater.
        currentSchool = entity;
        if (entity == null) {
            AppConfig.post(new MySchoolDisableRunnable(this));
        } else {
            AppConfig.post(new SchoolInfoUpdater(this, entity));
        }
    }

    public Subject1Controller getSub1Controller() {
        return subject1Controller;
    }

    private void requestAutoSync() {
        // The flag is set before login starts so it is already true when login finishes.
        autoGoSync = true;
        LoginHelper.login();
    }

    public boolean isDoAuthorization() {
        return doAuthorization;
    }

    public void setDoAuthorization(boolean doAuthorization) {
        this.doAuthorization = doAuthorization;
    }

    private void loadShareWebViews() {
        // Each Subject1Controller's view has its own share_webview, and both load the same
        // address.
        WebView sub1ShareWebView = (WebView) subject1Controller.findView(R.id.share_webview);
        WebView sub1ShareTwoWebView = (WebView) subject1SecondController.findView(R.id.share_webview);
        loadWebPage(sub1ShareWebView, "http://0.0.0.0/");
        loadWebPage(sub1ShareTwoWebView, "http://0.0.0.0/");
    }

    private void loadWebPage(final WebView webView, String tag) {
        // Like loadAdPage, but the setup flag is always true, the client is SimpleWebViewClient
        // and there is no progress bar or refresh button.
        StringUtils.setupWebView(webView, true);
        addJsInterface(webView);
        StringBuilder builder = new StringBuilder(tag);
        AppInfoParams.appendParams(builder, "4.3", null, false, null);
        webView.setWebViewClient(new SimpleWebViewClient(this));
        webView.setWebChromeClient(createChromeClient(null, ""));
        webView.loadUrl(builder.toString());
    }

    private void addJsInterface(WebView webView) {
        // The controller is exposed to page scripts as "mcwebcore" only on API 17 and above; older
        // devices get no interface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(this, "mcwebcore");
        }
    }

    private void initAsyncTasks() {
        // Runs MySchoolUpdateTask on AppConfig's executor instead of the calling thread.
        AppConfig.execute(new MySchoolUpdateTask(this));
    }

    /**
     * 根据配置生成广告页面，出错时改用空列表
     */
    private ArrayList<View> buildAdViews(final boolean useDefault) {
        // Each JSON entry gives a title and a url. The url is also the preference key for the
        // setup flag (default true) and the page tag. Each entry adds a panel and a top-bar tag.
        // Any exception, including a non-string config value or a non-object entry, restarts with
        // useDefault, whose "[]" always parses, so the recursion stops after one level.
        Log.e("info", "generateAdTagView");
        ArrayList<View> views = new ArrayList<View>();
        try {
            String adJson = useDefault ? "" : (String) AppConfig.getConfigValue("appmain_slideview_list");
            // A blank or missing config value is treated as an empty list, giving no ad pages.
            if (JiaKaoMiscUtils.isBlank(adJson) || useDefault) {
                adJson = "[]";
            }
            JSONArray list = new JSONArray(adJson);
            adLoadedFlags = new boolean[list.length()];
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.optJSONObject(i);
                final String title = o.optString("title");
                final String link = o.optString("url");
                View panel = View.inflate(AppConfig.getApplication(), R.layout.main_panel_web_view, null);
                boolean sc = StringUtils.getBooleanPref(SHARE_NAME, link, true);
                loadAdPage(panel, (WebView) panel.findViewById(R.id.main_web_view), (ProgressBar) panel.findViewById(R.id.progress_bar), link, sc, link, i);
                setAdTitle(i, title);
                views.add(panel);
            }
        } catch (Exception e) {
            e.printStackTrace();
            views = buildAdViews(true);
        }
        return views;
    }

    /**
     * The flag is written before the broadcast, so the broadcast runs at most once per install
     * even if it throws.
     */
    private void initJiaxiaoDataOnce() {
        if (!StringUtils.getBooleanPref(SHARE_NAME, "initJiaxiaoData", false)) {
            StringUtils.putBooleanPref(SHARE_NAME, "initJiaxiaoData", true);
            JiaKaoMiscUtils.broadcastJiaxiao();
        }
    }

    /**
     * 只执行一次：已登录时退出账号并提示重新登录
     */
    private void promptCloudUpgrade() {
        // The flag is set before the account is checked, so a user who is logged out on the first
        // run never sees this prompt later.
        if (!StringUtils.getBooleanPref(SHARE_NAME, "deleteAccountForBindIfNeed", false)) {
            StringUtils.putBooleanPref(SHARE_NAME, "deleteAccountForBindIfNeed", true);
            AccountInfo current = AccountManager.getInstance().getCurrentAccount();
            if (current != null) {
                AccountManager.getInstance().logout();
                // Only the positive button has a listener; the negative button just closes the
                // dialog.
                AppUtils.showYesNoDialog(
                        "云功能升级啦！\n可实现手机、iPad、PC多屏数据同步",
                        "立即登录体验",
                        "暂时不体验",
                        new ClearCacheDialogListener(this),
                        null);
            }
        }
    }

    public String getVersion() {
        // Same version string that is appended to every web page URL.
        return "4.3";
    }

    private void initMainView() {
        // Build order keeps indexes aligned: the chooser page and its white, underlined first tag
        // come first as index 0, then the ad pages and tags. topScrollView must be found before
        // addTitleTag, which adds to its first child.
        subjectChooserView = View.inflate(AppConfig.getApplication(), R.layout.main_subject_chooser, null);
        initSubjectChooser(subjectChooserView);
        topScrollView = (HorizontalScrollView) findViewById(R.id.main_top_scroll);
        View firstTag = addTitleTag(currentTitle);
        firstTag.setOnClickListener(new FirstTabClickListener(this));
        ((TextView) firstTag.findViewById(R.id.main_title_text)).setTextColor(AppConfig.getApplication().getResources().getColor(R.color.white));
        firstTag.findViewById(R.id.main_title_line).setVisibility(View.VISIBLE);
        pageViews.add(subjectChooserView);

        pageViews.addAll(buildAdViews(false));
        //以下正式开始创建主要的视图
        pagerAdapter = new PagerViewAdapter(this, pageViews);
        // InterceptViewPager gets this controller as well as the context.
        mainPager = new InterceptViewPager(this, AppConfig.getApplication());
        mainPager.setAdapter(pagerAdapter);
        // MainPageChangeListener receives this controller so page changes can call back into it,
        // for example highlightTitle.
        mainPager.setOnPageChangeListener(new MainPageChangeListener(this));
        mainPanel = (LinearLayout) findViewById(R.id.real_main_panel);
        mainPanel.addView(mainPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The header avatar, its panel, the header title and the bottom buttons all route to
        // onClick.
        findViewById(R.id.main_header_btn).setOnClickListener(this);
        findViewById(R.id.main_header_btn_panel).setOnClickListener(this);
        findViewById(R.id.main_header_1).setOnClickListener(this);
        findViewById(R.id.real_main_baodian).setOnClickListener(this);

        findViewById(R.id.real_main_jiaxiao).setOnClickListener(this);
        findViewById(R.id.real_main_community).setOnClickListener(this);
        findViewById(R.id.real_main_qiche_baojia).setOnClickListener(this);
        findViewById(R.id.real_main_baibaoxiang).setOnClickListener(this);

        selectedIndex = MyApplication.getInstance().getSettings().getLastSelectPage();

        giftBoxWebView = (WebView) View.inflate(AppConfig.getApplication(), R.layout.adwebview, null);
        addJsInterface(giftBoxWebView);


        // Must follow initSubjectChooser and the header setup: initMenuViews caches headerButton
        // and the school widgets that updateSchool, updateBaojiaButtons and refreshMenuView use.
        initMenuViews();
        updateBaojiaButtons();

        showJiaokaoQuanRedPoint();
        showJiaXiaoRedPointIfNeed();
        // 加载分享
        loadShareWebViews();
    }

    /**
     * Caches the menu widgets and registers menu clicks. The video entry is relabelled 视频管理 once
     * subject 2 or subject 3 videos are downloaded. The school label shows city-place before
     * updateSchool runs.
     */
    private void initMenuViews() {
        headerButton = (CircleImageView) findViewById(R.id.main_header_btn);
        menuHeaderImage = (ImageView) menuView.findViewById(R.id.main_user_center_header_image);
        menuGenderImage = (ImageView) menuView.findViewById(R.id.main_user_center_gender_image);
        menuNickNameText = (TextView) menuView.findViewById(R.id.main_user_center_nick_name);
        schoolSwitcher = (ViewSwitcher) menuView.findViewById(R.id.main_menu_school_switcher);
        schoolLogoView = (ImageView) menuView.findViewById(R.id.school_logo);
        schoolNameText = (TextView) menuView.findViewById(R.id.school_name);
        schoolStarLayout = (LinearLayout) menuView.findViewById(R.id.school_star);
        schoolStudentCountText = (TextView) menuView.findViewById(R.id.school_student_count);
        schoolScoreText = (TextView) menuView.findViewById(R.id.school_tv_score);
        TextView downloadAudioTextView = (TextView) menuView.findViewById(R.id.main_user_center_download_subject_video);
        if (MyApplication.getInstance().getSettings().isKemu2Downloaded() || MyApplication.getInstance().getSettings().isKemu3Downloaded()) {
            downloadAudioTextView.setText("视频管理");
        }
        menuView.findViewById(R.id.main_user_center_tiku).setOnClickListener(this);
        menuView.findViewById(R.id.main_user_center_school).setOnClickListener(this);
        menuView.findViewById(R.id.main_user_center_account).setOnClickListener(this);
        menuView.findViewById(R.id.main_user_center_feedback).setOnClickListener(this);
        menuView.findViewById(R.id.main_user_center_setting).setOnClickListener(this);
        menuView.findViewById(R.id.main_user_center_good_app).setOnClickListener(this);
        menuView.findViewById(R.id.main_user_center_download_subject_video).setOnClickListener(this);
        menuView.findViewById(R.id.main_user_center_message).setOnClickListener(this);
        menuView.findViewById(R.id.main_user_center_sync).setOnClickListener(this);
        menuView.findViewById(R.id.main_user_center_favor).setOnClickListener(this);
        menuView.findViewById(R.id.main_user_center_message).setOnClickListener(this);
        ((TextView) menuView.findViewById(R.id.menu_school_name)).setText(MyApplication.getInstance().getSettings().getCity() + "-" + MyApplication.getInstance().getSettings().getSchoolPlace());
        updateSchool();
    }

    public void updateSchool() {
        // A negative school id means no school is set: switcher child 1 is shown and the my-school
        // row is made unclickable.
        if (MyApplication.getInstance().getSettings().getSchoolId() < 0) {
            schoolSwitcher.setDisplayedChild(1);
            menuView.findViewById(R.id.main_user_center_my_school).setClickable(false);
            ((TextView) menuView.findViewById(R.id.menu_school_name)).setText(MyApplication.getInstance().getSettings().getCity() + "-" + MyApplication.getInstance().getSettings().getSchoolPlace());
        } else {
            ((TextView) menuView.findViewById(R.id.menu_school_name)).setText(MyApplication.getInstance().getSettings().getCity() + "-" + MyApplication.getInstance().getSettings().getSchoolPlace());
            // With a school set, the label is refreshed now and the account-based school load runs
            // 2000ms later via getMySchool.
            AppConfig.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getMySchool();
                }
            }, 2000);
        }
    }

    private boolean hasBaojiaMenu() {
        // String.valueOf turns a missing value into the text "null", which fails to parse and
        // returns false; only a non-empty JSON array returns true.
        String str = String.valueOf(AppConfig.getConfigValue("show_baojia_menu"));
        try {
            JSONArray arr = new JSONArray(str);
            if (arr.length() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * When the price menu is enabled, the five bottom buttons shrink to 12dip (converted to px) to
     * fit the extra button. The price button root is shown, and its red point appears when
     * isSpanningNoon holds between now and the last time the price page was opened. Any failure is
     * only printed.
     */
    private void updateBaojiaButtons() {
        try {
            Boolean checkBaojiaBtn = hasBaojiaMenu();
            int btnIds[] = new int[]{
                    R.id.real_main_baodian,
                    R.id.real_main_jiaxiao,
                    R.id.real_main_qiche_baojia,
                    R.id.real_main_community,
                    R.id.real_main_baibaoxiang
            };
            if (checkBaojiaBtn != null && checkBaojiaBtn) {
                for (int btnId : btnIds) {
                    ((Button) findViewById(btnId)).setTextSize(TypedValue.COMPLEX_UNIT_PX, JiaKaoMiscUtils.getDimenPixelsByDip(12));
                }
                if (JiaKaoMiscUtils.isSpanningNoon(new Date(), new Date(MyApplication.getInstance().getSettings().getLastShowQicheBaojiaTime()))) {
                    findViewById(R.id.baojia_red_point).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.baojia_red_point).setVisibility(View.GONE);
                }
                findViewById(R.id.real_main_qiche_baojia_root).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only ever shows the dot; openCommunity hides it and records the time.
     */
    private void showJiaokaoQuanRedPoint() {
        if (JiaKaoMiscUtils.isSpanningNoon(new Date(), new Date(MyApplication.getInstance().getSettings().getLastShowSheQuTime()))) {
            findViewById(R.id.jiaokaoquan_red_point).setVisibility(View.VISIBLE);
        }
    }

    public void doSync() {
        // Logged out: the flags are set and login starts. Logged in: the sync screen opens.
        if (AccountManager.getInstance().getCurrentAccount() == null) {
            doAuthorization = true;
            doAuthorization = true;
            requestAutoSync();
        } else {
            startActivitySafely(new Intent(AppConfig.currentActivity, SyncActivity.class));
        }
    }

    public void doCaptureHome() {
        // Blocks clicks for 1000ms. Every call posts its own reset, so calls at t=0 and t=600
        // leave clicks unblocked again from t=1000.
        capturing = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                capturing = false;
            }
        }, 1000);
    }

    public void showMessageRedPointIfNeed() {
        // The menu icon and the header tip both follow CommunityPrefs: with the dot flag set, both
        // show a dot; otherwise both are cleared.
        ImageView imageMessageIcon = (ImageView) menuView.findViewById(R.id.sliding_menu_message_icon);
        if (CommunityPrefs.isShowSystemMessageDot()) {
            showMessageIcon();
            imageMessageIcon.setImageResource(R.drawable.ic_sliding_menu_message_with_point);
        } else {
            imageMessageIcon.setImageResource(R.drawable.ic_sliding_menu_message);
            dismissMessageIcon();
            CommunityPrefs.setShowSystemMessageDot(false);
        }
    }

    public void dismissMessageIcon() {
        // The tip lives inside the header button panel, so it is looked up there.
        View iconMessagePanel = findViewById(R.id.main_header_btn_panel);
        View tipsIcon = iconMessagePanel.findViewById(R.id.message_tips);
        tipsIcon.setVisibility(View.GONE);
    }

    public void showMessageIcon() {
        View iconMessagePanel = findViewById(R.id.main_header_btn_panel);
        View tipsIcon = iconMessagePanel.findViewById(R.id.message_tips);
        tipsIcon.setVisibility(View.VISIBLE);
    }

    private void updateSlideState() {
        // The side menu can be swiped only on page 0. switchPanel puts the pager back, if
        // something else replaced it, and shows the top bar.
        if (mainPager.getCurrentItem() == 0) {
            slidingMenu.setDisableSlide(false);
        } else {
            slidingMenu.setDisableSlide(true);
        }
        switchPanel(mainPager, null);
    }

    @Override
    public void onClick(View v) {
        // Every click is dropped while capturing.
        if (!capturing) {
            switch (v.getId()) {
                case R.id.main_user_center_school:
                    Intent intent = new Intent(AppConfig.getApplication(), SelectCityNew.class);
                    intent.putExtra("__city_data_type__", 2);
                    startActivitySafely(intent);
                    AppUtils.showToast(AppConfig.currentActivity, "首页左侧工具页设置驾校");

                    break;
                case R.id.main_user_center_account:
                    if (AccountManager.getInstance().getCurrentAccount() == null) {
                        doAuthorization = true;
                        LoginHelper.login();
                    } else {
                        startActivitySafely(new Intent(AppConfig.getApplication(), UserCenter.class));
                    }
                    break;
                case R.id.main_page_select_city:
                    String province = MyApplication.getInstance().getSettings().getProvince();
                    String city = MyApplication.getInstance().getSettings().getCity();
                    Intent i = new Intent(AppConfig.currentActivity, SelectCity.class);
                    i.putExtra("__city_data_type__", 2);
                    // The selection passed on is province plus city when
                    // JiaKaoMiscUtils.isNotEqual(city, province) holds, otherwise the province
                    // alone.
                    i.putExtra("__selected_province_city__", JiaKaoMiscUtils.isNotEqual(city, province) ? province + city : province);
                    startActivitySafely(i);
                    break;
                case R.id.main_user_center_qiche_baojia:
                    openBaojia();
                    break;
                case R.id.main_page_select_car:
                    startActivitySafely(new Intent(AppConfig.currentActivity, SelectCarStyle.class));
                    break;
                case R.id.main_user_center_car_style:
                    startActivitySafely(new Intent(AppConfig.getApplication(), SelectCarStyle.class));
                    break;
                case R.id.main_user_center_setting:
                    startActivitySafely(new Intent(AppConfig.getApplication(), More.class));
                    AppUtils.showToast(AppConfig.currentActivity, "首页左侧工具页设置");
                    break;
                case R.id.main_user_center_good_app:
                    StringUtils.openAppMarket(AppConfig.getApplication());
                    AppUtils.showToast(AppConfig.currentActivity, "首页左侧工具页给个好评");
                    break;
                case R.id.main_header_btn_panel:
                case R.id.main_header_btn:
                    // On API 16, the pager first jumps to page 0 and the menu toggles 500ms later;
                    // other versions toggle at once.
                    if (Build.VERSION.SDK_INT == 16) {
                        mainPager.setCurrentItem(0);
                        AppConfig.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                slidingMenu.toggleMenu();
                            }
                        }, 500);
                    } else {
                        slidingMenu.toggleMenu();
                    }
                    AppUtils.showToast(AppConfig.currentActivity, "首页顶部点击导航头像");
                    break;
                case R.id.main_header_1:
                    mainPager.setCurrentItem(0);
                    break;
                case R.id.main_page_bottom_image:
                    StringUtils.openWebViewPlain(AppConfig.getApplication(), "http://community.example/reflow/page");
                    break;
                case R.id.main_user_center_message:
                    showMessageActivity(true);
                    AppUtils.showToast(AppConfig.currentActivity, "首页左侧工具页消息");
                    break;
                case R.id.main_user_center_favor:
                    showMyFavorActivity(true);
                    AppUtils.showToast(AppConfig.currentActivity, "首页左侧工具页收藏");
                    break;
                case R.id.real_main_jiaxiao:
                    AppUtils.showToast(AppConfig.currentActivity, "首页底部导航驾校");
                    Intent jiaxiaoIntent = new Intent(AppConfig.getApplication(), JiaxiaoMainActivity.class);
                    jiaxiaoIntent.putExtra("extra_city_code", MyApplication.getInstance().getSettings().getCityCode());
                    jiaxiaoIntent.putExtra("extra_city_name", MyApplication.getInstance().getSettings().getCity());
                    startActivitySafely(jiaxiaoIntent);
                    break;
                case R.id.real_main_community:
                    openCommunity(true);
                    AppUtils.showToast(AppConfig.currentActivity, "首页底部导航驾考圈");
                    break;
                case R.id.real_main_baodian:
                    updateSlideState();
                    AppUtils.showToast(AppConfig.currentActivity, "首页底部导航驾考");
                    break;
                case R.id.real_main_baibaoxiang:
                    // Records the click time before opening the box.
                    BoxDataLoader.setBadgeClickTime(System.currentTimeMillis());
                    Intent intent1 = new Intent(AppConfig.getApplication(), BoxActivity.class);
                    intent1.putExtra("__box_extra_show_title_bar__", true);
                    startActivitySafely(intent1);
                    AppUtils.showToast(AppConfig.currentActivity, "首页底部导航百宝箱");
                    break;
                case R.id.real_main_qiche_baojia:
                    //清除小红点
                    MyApplication.getInstance().getSettings().setLastShowQicheBaojiaTime(System.currentTimeMillis());
                    MyApplication.getInstance().getSettings().saveAll();
                    findViewById(R.id.baojia_red_point).setVisibility(View.GONE);
                    openBaojia();
                    AppUtils.showToast(AppConfig.currentActivity, "首页底部导航汽车报价");
                    break;
                case R.id.main_user_center_tiku:
                    Intent notSetSchoolIntent = new Intent(AppConfig.getApplication(), SelectCarStyle.class);
                    notSetSchoolIntent.putExtra("gotoSelectSchool", false);
                    startActivitySafely(notSetSchoolIntent);
                    AppUtils.showToast(AppConfig.currentActivity, "首页左侧工具设置题库");
                    break;
                case R.id.main_user_center_sync:
                    doSync();
                    AppUtils.showToast(AppConfig.currentActivity, "首页左侧工具页同步数据");
                    break;
                case R.id.main_user_center_feedback:
                    // When logged in, feedback uses the avatar's local disk-cache file path and
                    // the account's access token; the category is set before the screen opens.
                    FeedbackConfig p = FeedbackConfig.getInstance("jiakaobaodian");
                    AccountInfo jkUser = AccountManager.getInstance().getCurrentAccount();
                    if (jkUser != null) {
                        FeedbackConfig.headImageUrl = ImageLoader.getInstance().getDiskCache().get(jkUser.getAvatar()).getAbsolutePath();
                        p.setAuthToken(jkUser.getAccessToken());
                    }
                    p.setCategory("yijianfankui");
                    p.setEnabled(false);
                    startActivitySafely(new Intent(AppConfig.getApplication(), FeedbackActivity.class));
                    AppUtils.showToast(AppConfig.currentActivity, "首页左侧工具页意见反馈");
                    break;
                case R.id.main_user_center_my_school:
                    // Needs a network connection and a loaded currentSchool. Without a school
                    // nothing opens; the toast is shown in every case.
                    if (StringUtils.isNetworkAvailable()) {
                        if (currentSchool != null) {
                            Intent schoolIntent = new Intent(AppConfig.getApplication(), SchoolDetailsActivity.class);
                            schoolIntent.putExtra("__school_extra_id__", currentSchool.getJiaxiaoId());
                            startActivitySafely(schoolIntent);
                        }
                    } else {
                        StringUtils.showToast("网络不给力");
                    }
                    AppUtils.showToast(AppConfig.currentActivity, "首页左侧工具页我的驾校");
                    break;
                case R.id.main_user_center_download_subject_video:
                    startActivitySafely(new Intent(AppConfig.getApplication(), DownloadVideoActivity.class));
                    AppUtils.showToast(AppConfig.currentActivity, "首页左侧工具页下载科二科三视频");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Records the open time, hides the community red point and sets the community's default city
     * code before starting its home page.
     */
    private void openCommunity(boolean refresh) {
        CommunityConfig.defaultCityCode = MyApplication.getInstance().getSettings().getCityCode();
        MyApplication.getInstance().getSettings().setLastShowSheQuTime(System.currentTimeMillis());
        findViewById(R.id.jiaokaoquan_red_point).setVisibility(View.GONE);
        startActivitySafely(new Intent(AppConfig.getApplication(), HomePageActivity.class));
    }

    private void openBaojia() {
        // The first element of the config array chooses the screen. A parse failure or empty array
        // keeps "solvino", which opens BrandActivity with siteId 53; any other value opens
        // BitAutoMainActivity_ with the current city.
        String str = String.valueOf(AppConfig.getConfigValue("show_baojia_menu"));
        String type = "solvino";
        try {
            JSONArray arr = new JSONArray(str);
            type = arr.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("solvino".equals(type)) {
            Intent intent = new Intent(AppConfig.getApplication(), BrandActivity.class);
            intent.putExtra("siteId", 53);
            startActivitySafely(intent);
        } else {
            Intent intent = new Intent(AppConfig.getApplication(), BitAutoMainActivity_.class);
            intent.putExtra("cityName", MyApplication.getInstance().getSettings().getCity());
            startActivitySafely(intent);
        }
    }

    public void showMyFavorActivity(boolean needAuth) {
        // With needAuth false the screen opens even when logged out; otherwise a logged-out user
        // is sent to login with autoGoShowMyFavor set.
        if (AccountManager.getInstance().getCurrentAccount() == null && needAuth) {
            doAuthorization = true;
            autoGoShowMyFavor = true;
            LoginHelper.login();
        } else {
            startActivitySafely(new Intent(AppConfig.getApplication(), MyFavorActivity.class));
        }
    }

    public void showMessageActivity(boolean needAuth) {
        // Same gate as showMyFavorActivity. Opening the screen also hides the header message tip.
        if (AccountManager.getInstance().getCurrentAccount() == null && needAuth) {
            doAuthorization = true;
            autoGoShowMessage = true;
            LoginHelper.login();
        } else {
            dismissMessageIcon();
            startActivitySafely(new Intent(AppConfig.getApplication(), MessageActivity.class));
        }
    }

    public void getMySchool() {
        // Logged out: the no-school state is shown. Logged in: the image cache is keyed by the
        // access token, and SchoolIntroLoadRunnable runs on AppConfig's executor.
        AccountInfo user = AccountManager.getInstance().getCurrentAccount();
        if (user == null) {
            schoolSwitcher.setDisplayedChild(1);
            menuView.findViewById(R.id.main_user_center_my_school).setClickable(false);
        } else {
            ImageCacheManager.setUserId(user.getAccessToken());
            AppConfig.execute(new SchoolIntroLoadRunnable(this));
        }
    }

    /**
     * 高亮当前标题，并把顶部栏滚动到当前页
     */
    void highlightTitle(int i) {
        // Ends page timing for the old title, then colours and underlines only tag i, where i is a
        // pager index, and starts timing its title. The bar scrolls by eachW × (page − 1). For
        // example, page 3 with eachW 314 scrolls to 628; page 1 scrolls to 0 and page 0 asks for
        // −eachW.
        StatHelper.endPage(AppConfig.currentActivity, currentTitle);
        for (int j = 0; j < adTagViews.size(); j++) {
            TextView tv = (TextView) adTagViews.get(j).findViewById(R.id.main_title_text);
            if (j != i) {
                tv.setTextColor(AppConfig.getApplication().getResources().getColor(R.color.main_panel_title_none));
                adTagViews.get(j).findViewById(R.id.main_title_line).setVisibility(View.INVISIBLE);
            } else {
                currentTitle = tv.getText().toString();
                StatHelper.startPage(AppConfig.currentActivity, currentTitle);
                tv.setTextColor(AppConfig.getApplication().getResources().getColor(R.color.white));
                adTagViews.get(j).findViewById(R.id.main_title_line).setVisibility(View.VISIBLE);
            }
        }
        int w = JiaKaoMiscUtils.getDimenPixelsByDip(46);
        int eachW = (AppConfig.currentActivity.getWindowManager().getDefaultDisplay().getWidth() - w) / 3;
        topScrollView.smoothScrollTo(eachW * (mainPager.getCurrentItem() - 1), 0);
    }

    /**
     * 替换主面板内容；有标题时显示标题并隐藏顶部栏
     */
    private void switchPanel(View view, String content) {
        // Nothing changes if the view is already shown. A non-blank content shows it as the page
        // title and hides the top bar; doWhenPressBack treats a visible title as a standalone
        // page.
        if (mainPanel.getChildAt(0) != view) {
            mainPanel.removeAllViews();
            mainPanel.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            TextView t = (TextView) findViewById(R.id.main_page_name_text);
            if (JiaKaoMiscUtils.isNotBlank(content)) {
                t.setText(content);
                t.setVisibility(View.VISIBLE);
                topScrollView.setVisibility(View.GONE);
            } else {
                t.setVisibility(View.GONE);
                topScrollView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showJiaXiaoRedPointIfNeed() {
        // Visible only when an enrollment URL exists and its last click was not today.
        findViewById(R.id.jiaxiao_red_point).setVisibility(
                StringUtils.isNotBlank(JiaKaoMiscUtils.getBaomingUrl()) &&
                        !StringUtils.isSameDay(new Date(), new Date(CityPrefs.getBaomingYouhuiClickTime())) ?
                        View.VISIBLE : View.GONE);
    }

    public void updateBaibaoxiangRedPoint() {
        // Type NO, or a count of 0, hides the badge; VALUE shows the count; POINT shows an empty
        // dot. Any other type leaves the view as it was.
        int value = BoxDataLoader.getBadgeState().getCount();
        TextView badgeView = (TextView) findViewById(R.id.baibaoxiang_red_point);
        int badgeType = BoxDataLoader.getBadgeState().getType();
        if (badgeType == BBConst.BadgeType.NO.ordinal() || value == 0) {
            badgeView.setVisibility(View.GONE);
        } else if (badgeType == BBConst.BadgeType.VALUE.ordinal()) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(value + "");
        } else if (badgeType == BBConst.BadgeType.POINT.ordinal()) {
            badgeView.setText("");
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    public void onDestroy() {
        // Pairs with the onEnter calls made in initSubjectControllers.
        subject2Controller.onExit();
        subject3Controller.onExit();
    }

    public void updateMySchool() {
        // Does nothing when logged out; otherwise keys the image cache by the access token and
        // preloads the school intro.
        AccountInfo user = AccountManager.getInstance().getCurrentAccount();
        if (user == null) {
            return;
        }
        ImageCacheManager.setUserId(user.getAccessToken());
        setMySchool();
    }

    public void setMySchool() {
        // Runs SchoolIntroPreloadRunnable on AppConfig's executor.
        AppConfig.execute(new SchoolIntroPreloadRunnable(this));
    }

    public void showGiftBox(Main main) {
        // Shows the popup 1500ms later on the handler.
        handler.postDelayed(new DelayedPopupTask(this, main), 1500);
    }

    public void closeGiftBox() {
        // After destroy the WebView cannot be used again, so showing a gift box later needs a new
        // view.
        mainLayout1.removeView(giftBoxWebView);
        giftBoxWebView.destroy();
    }

    public boolean isCapturing() {
        return capturing;
    }

    public void onCreate() {
        // 初始化滑动菜单
        initSlidingMenu();
        handler = new Handler();
        ShareSDK.initSDK(AppConfig.getApplication());
        initMainView();

        // Marks the application as enabled once the main view is built.
        MyApplication.getInstance().setEnabled(true);

        startBackgroundTask();
        initJiaxiaoDataOnce();
        promptCloudUpgrade();
        initAsyncTasks();
    }

    private void startBackgroundTask() {
        // Runs FirstLaunchDataThread on its own new thread rather than on AppConfig's executor.
        new FirstLaunchDataThread(this).start();
    }
}
