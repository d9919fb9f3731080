/*
 * Shows a ranking page from a bundled HTML asset, passing the user's profile in the URL fragment.
 * getLayoutView calls initUI, which builds a full-size WebView with a close button over it.
 * onViewLoad then calls initData, which fills BASE_URL's placeholders from settings and the
 * current account and loads the result. initData depends on the webView that initUI creates, so
 * the layout view must be built first. The header's right button opens a share dialog filled from
 * the same settings, and onResume applies any stored screen brightness.
 */
package com.zenranix.jiakao.android;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.ShareManager;
import cn.callalin.android.synchronization.style.CarStyle;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class RankWebView extends BaseHeaderActivity {
    private static final String SHARE_ID = "paihangbang";
    /**
     * MessageFormat fills placeholders {0} to {10} by position, so the argument order in initData
     * must match this list. Everything after the # is the URL fragment, which the page reads from
     * its own location.
     */
    private static final String BASE_URL = "file:///android_asset/data/jiakao_rank/index.html#userid=" + JiaKaoMiscUtils.getProductTag()
            + "&gender={0}&carType={1}&schoolName={2}&schoolCode={3}&cityName={4}&cityCode={5}&provinceName={6}&provinceCode={7}&nickname={8}&examType={9}&title={10}";
    public static final String INTENT_EXAM_ID = "_exam_id_";
    public static final String INTENT_IS_LAST_RECORD_POST = "lastPosted";

    WebView webView;
    ProgressDialog dialog;
    boolean receivedError;
    int examId;
    private RelativeLayout mainPanel;
    StringBuilder url;
    boolean isLastRecordPosted;

    @SuppressLint("SetJavaScriptEnabled")
    private void initUI() {
        // The shared header row is hidden, and closing the screen goes through the close button
        // built below.
        findViewById(R.id.common_header).setVisibility(View.GONE);

        dialog = new ProgressDialog(this);
        dialog.setMessage("正在加载排行榜，请稍候...");
        dialog.setCanceledOnTouchOutside(false);
        mainPanel = new RelativeLayout(this);

        Button closeButton = new Button(this);
        closeButton.setBackgroundResource(R.drawable.jiakao_exam_result_close_btn);
        // The close button is 24dp square and aligned to the parent's right edge, with 14dp above
        // it and 12dp to its right.
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(StringUtils.dipToPx(24), StringUtils.dipToPx(24));
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeParams.setMargins(0, StringUtils.dipToPx(14), StringUtils.dipToPx(12), 0);
        closeButton.setOnClickListener(new FinishClickListener(this));
        closeButton.setLayoutParams(closeParams);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The activity itself is registered for page script under the names network and baseinfo,
        // but only on API level 17 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(this, "network");
            webView.addJavascriptInterface(this, "baseinfo");
        }
        StringUtils.setupWebView(webView, true);
        webView.setWebViewClient(new RankWebViewClient(this));
        webView.setOnTouchListener(new ErrorRetryTouchListener(this));

        // Both -1 sizes are MATCH_PARENT. The close button is added after the WebView, so it draws
        // on top of the page.
        mainPanel.addView(webView, -1, -1);
        mainPanel.addView(closeButton);
    }

    private void initData() {
        examId = getIntent().getIntExtra(INTENT_EXAM_ID, 0);
        try {
            // isLastRecordPosted defaults to true when the extra is missing, and examId defaults
            // to 0.
            isLastRecordPosted = getIntent().getBooleanExtra(INTENT_IS_LAST_RECORD_POST, true);

            UserSettings userSettings = MyApplication.getInstance().getSettings();

            AccountInfo accountInfo = AccountManager.getInstance().getCurrentAccount();
            String gender = "1";
            String carType = "car";
            String nickname = userSettings.getNickname();
            String schoolName = userSettings.getSchoolPlace();
            String schoolCode = String.valueOf(userSettings.getSchoolId());
            String cityCode = userSettings.getCityCode();
            String cityName = userSettings.getCity();
            String provinceName = userSettings.getProvince();
            // The province code is looked up by province name in the question database, not read
            // from settings.
            String provinceCode = QuestionDatabase.getAreaCodeByName(provinceName);
            // The normal question style gives examType "1" and the title 小车科目一排行榜. Any other style
            // gives "4" and 小车科目四排行榜.
            String examType = userSettings.isQuestionStyleNormal() ? "1" : "4";
            String title = "小车" + (userSettings.isQuestionStyleNormal() ? "科目一": "科目四") + "排行榜";

            if (AppUtils.getCarStyle() == CarStyle.XIAO_CHE) {
            } else {
            }
            // A signed-in account overrides the nickname from settings. Gender becomes "0" only
            // when the account's gender equals "Female" exactly, and otherwise stays "1".
            if (accountInfo != null) {
                nickname = accountInfo.getNickname();
                gender = "Female".equals(accountInfo.getGender()) ? "0" : "1";
            }
            // Each value is URL-encoded as UTF-8 before it is substituted, so spaces become "+"
            // and Chinese text becomes percent escapes. Any exception while building the URL is
            // logged, and no page is loaded.
            url = new StringBuilder(MessageFormat.format(BASE_URL,
                    URLEncoder.encode(gender, "UTF-8"),
                    URLEncoder.encode(carType, "UTF-8"),
                    URLEncoder.encode(schoolName, "UTF-8"),
                    URLEncoder.encode(schoolCode, "UTF-8"),
                    URLEncoder.encode(cityName, "UTF-8"),
                    URLEncoder.encode(cityCode, "UTF-8"),
                    URLEncoder.encode(provinceName, "UTF-8"),
                    URLEncoder.encode(provinceCode, "UTF-8"),
                    URLEncoder.encode(nickname, "UTF-8"),
                    URLEncoder.encode(examType, "UTF-8"),
                    URLEncoder.encode(title, "UTF-8")));
            webView.loadUrl(url.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View v) {
        super.onViewLoad(savedInstanceState, v);
        // initData runs after super.onViewLoad and uses the webView created during getLayoutView.
        initData();
    }

    @Override
    public String getStatName() {
        return "";
    }

    @Override
    protected View getLayoutView() {
        initUI();
        return mainPanel;
    }

    @Override
    protected int getLayoutId() {
        // No layout resource is given, because the content view comes from getLayoutView.
        return 0;
    }

    @Override
    protected void doButtonRight() {
        ShareManager.getInstance().showShareDialog(SHARE_ID, getContextShareMap(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored brightness above 0 is applied to the window on every resume. A value of 0 or
        // less keeps the default.
        float update = MyApplication.getInstance().getSettings().getProgress();
        if (update > 0) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = update;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * The keys mirror the ranking URL's parameters. cityCode goes through String.valueOf, so a
     * null code becomes the text "null", and carType ends up "car" in both branches.
     */
    private Map<String, String> getContextShareMap() {
        UserSettings userSettings = MyApplication.getInstance().getSettings();

        Map<String, String> map = new HashMap<String, String>();
        map.put("cityName", userSettings.getCity());
        map.put("provinceName", userSettings.getProvince());
        map.put("nickName", userSettings.getNickname());
        map.put("schoolName", userSettings.getSchoolPlace());//驾校名字
        map.put("schoolCode", String.valueOf(userSettings.getSchoolId()));
        map.put("cityCode", String.valueOf(userSettings.getCityCode()));
        map.put("examType", userSettings.isQuestionStyleNormal() ? "1" : "4");
        if (AppUtils.getCarStyle() == CarStyle.XIAO_CHE) {
            map.put("carType", "car");
        } else {
            map.put("carType", "car");
        }
        map.put("userid", JiaKaoMiscUtils.getProductTag());
        return map;
    }

    /**
     * AppInfoParams writes into an empty builder, and the first character it writes is then
     * dropped. This relies on it writing at least one character, because deleteCharAt(0) throws on
     * an empty builder.
     */
    public String getInfo() {
        StringBuilder sb = new StringBuilder();
        AppInfoParams.appendParams(sb, "4,3", null, true, null);
        sb.deleteCharAt(0);
        return sb.toString();
    }

    public boolean isOnline() {
        return StringUtils.isNetworkAvailable();
    }
}
