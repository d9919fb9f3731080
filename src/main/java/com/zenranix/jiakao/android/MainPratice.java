/*
 * Shows the theory-exam practice menu for subject one or subject four, chosen by the
 * question-style setting, and sends each button tap through onClick to a practice, exam, list,
 * chart or web screen. Entries for enhanced practice, statistics and exam records are open only to
 * authorized users. onViewLoad calls initViews, which wires the buttons, caches the panel and
 * dropdown views, inflates a WebView with script bridges and posts a panel task 1.5 seconds later.
 * Dragging in onTouch and the timed bounce in run both change the dropdown line's height, only
 * inside the same bounds; the animating flag keeps them from overlapping. onDestroy detaches and
 * destroys the WebView.
 */
package com.zenranix.jiakao.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.synchronization.SynchronizationManager;
import cn.callalin.android.synchronization.style.CarStyle;
import cn.callalin.android.synchronization.style.KemuStyle;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.utils.AuthUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

@Deprecated
public class MainPratice extends BaseHeaderActivity implements View.OnClickListener,
        View.OnTouchListener, Runnable {

    /** 用户是否第一次登录 */
    public static final String FIRST_LOGIN_SHARE = "new_questions_first_login";
    /**
     * Raw screen Y of the previous touch on the dropdown button; each MOVE measures its delta from
     * here and then replaces it.
     */
    private float lastTouchY;

    private void initViews() {
        // The title and getPageName both pick subject one when the question style is normal and
        // subject four otherwise.
        setTopTitleWithoutTrail((MyApplication.getInstance().getSettings().isQuestionStyleNormal() ? "科目一" : "科目四")
                + "(理论考试)");

        findViewById(R.id.btn_zjlx).setOnClickListener(this);
        findViewById(R.id.btn_sjlx).setOnClickListener(this);
        findViewById(R.id.btn_sxlx).setOnClickListener(this);
        findViewById(R.id.btn_tongji).setOnClickListener(this);
        findViewById(R.id.btn_mnks).setOnClickListener(this);
        findViewById(R.id.btn_my_error).setOnClickListener(this);
        findViewById(R.id.btn_my_favor).setOnClickListener(this);
        findViewById(R.id.btn_qhlx).setOnClickListener(this);
        findViewById(R.id.btn_ksjl).setOnClickListener(this);
        findViewById(R.id.btn_mark).setOnClickListener(this);
        findViewById(R.id.btn_skill).setOnClickListener(this);
        findViewById(R.id.btn_law).setOnClickListener(this);
        findViewById(R.id.btn_rank).setOnClickListener(this);
        // The skill entry is hidden for subject four, so btn_skill reaches onClick only in normal
        // style.
        if (!MyApplication.getInstance().getSettings().isQuestionStyleNormal()) {
            findViewById(R.id.btn_skill).setVisibility(View.GONE);
        }
        mainPanel = (ViewGroup) findViewById(R.id.main_panel2);

        dropdownBtn = findViewById(R.id.corrigendum_dropdown_btn);
        dropdownLine = findViewById(R.id.corrigendum_dropdown_line);

        // Inflated without a parent; releaseAdView later removes it from main_pratice_panel and
        // destroys it.
        adWebView = (WebView) View.inflate(this, R.layout.adwebview, null);
        addJsInterfaces(adWebView);
        scheduleAdLoad();
    }

    /**
     * Adds a signed pixel delta to the line's layout height and applies it only if the result is
     * strictly between 10dip and the panel height minus the button height; out-of-range steps are
     * dropped, not clamped. E.g. where 10dip is 20px, a height of 30 and a delta of -15 give 15,
     * so the height stays 30.
     */
    private void adjustLineHeight(int value) {
        LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) dropdownLine
                .getLayoutParams();
        int newHeight = params.height + value;
        if (newHeight > JiaKaoMiscUtils.getDimenPixelsByDip(10)
                && newHeight < (mainPanel.getHeight() - dropdownBtn
                .getHeight())) {
            params.height = newHeight;
            dropdownLine.setLayoutParams(params);
        }
    }

    /**
     * Runs posted work on the thread that created the activity; used for the delayed panel task
     * and for every animation step.
     */
    Handler handler = new Handler();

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
        initViews();
        Logger.info("DebugTag", "MainPratice.onCreate...");
    }

    @SuppressLint("JavascriptInterface")
    private void addJsInterfaces(WebView webView) {
        // The same activity object is exposed to page script under two names, only on API 17 and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(this, "callalin");
            webView.addJavascriptInterface(this, "mcwebcore");
        }
    }

    private void scheduleAdLoad() {
        handler.postDelayed(new PanelLayoutRunnable(this), 1500L);
    }

    /**
     * Takes an absolute height rather than a delta, with the same bounds as adjustLineHeight, and
     * applies it through the handler instead of directly. The height is written into the shared
     * params object before the post.
     */
    private void postLineHeight(int value) {
        final LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) dropdownLine
                .getLayoutParams();
        if (value > JiaKaoMiscUtils.getDimenPixelsByDip(10)
                && value < (mainPanel.getHeight() - dropdownBtn.getHeight())) {
            params.height = value;
            handler.post(new LayoutParamsRunnable(this, params));
        }
    }

    /**
     * Valid only after initViews has created adWebView.
     */
    private void releaseAdView() {
        FrameLayout adView = (FrameLayout) findViewById(R.id.main_pratice_panel);
        adView.removeView(adWebView);
        adWebView.destroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_panel_exercise;
    }

    @Override
    protected String getPageName() {
        return "科目" + (MyApplication.getInstance().getSettings().isQuestionStyleNormal() ? "一" : "四");
    }

    public String getVersion() {
        return "4.2";
    }

    public boolean isOnline() {
        return StringUtils.isNetworkAvailable();
    }

    @Override
    public void onClick(View v) {
        // Each CommonList launch passes a numeric __list_type__ that selects the list and a
        // __title__ for its header.
        switch (v.getId()) {
            case R.id.btn_law:
                Intent zc = new Intent(this, CommonList.class);
                // Only the law list sets change_title_ to false.
                zc.putExtra("change_title_", false);
                zc.putExtra("__list_type__", 2039);
                zc.putExtra("__title__", "驾考法规");
                startActivity(zc);
                break;
            case R.id.btn_zjlx:
                Intent it = new Intent(this, CommonList.class);
                it.putExtra("__list_type__", 1986);
                it.putExtra("__title__", "章节练习");
                startActivity(it);
                break;
            case R.id.btn_tj:
                JiaKaoMiscUtils.showMessage(this, "http://0.0.0.0", "司机必备");
                break;
            case R.id.btn_sjlx:
                // A positive saved random index means a random practice was left midway; the
                // dialog offers to resume there or start over. Otherwise practice mode 3 starts at
                // index 0.
                int lastIdx = MyApplication.getInstance().getSettings().getLastRandomIndex();
                if (lastIdx > 0) {
                    AlertDialog.Builder tip = new AlertDialog.Builder(this);
                    tip.setTitle("确认").setMessage("您上次在进行随机练习的时候中途退出，是否要回到上一次练习的题目?");
                    tip.setNegativeButton("取消", new PraticeStartListener(this));
                    tip.setPositiveButton("确定", new PraticeIndexStartListener(
                            this, lastIdx));
                    tip.create().show();
                } else {
                    Intent in2 = new Intent(this, Practice.class);
                    in2.putExtra("__pratice_mode__", 3);
                    in2.putExtra("__from_index__", 0);
                    startActivity(in2);
                }
                break;
            case R.id.btn_sxlx:
                // The sequential (mode 2) resume point is read for the current subject with the
                // car style fixed to XIAO_CHE; __from_index__ is added only when that index is
                // positive.
                KemuStyle kemuStyle = MyApplication.getInstance().getSettings().isQuestionStyleNormal() ? KemuStyle.KEMU_1
                        : KemuStyle.KEMU_4;
                CarStyle carStyle = CarStyle.XIAO_CHE;
                int fromIndex = SynchronizationManager.getInstance()
                        .getSequenceIndex(kemuStyle, carStyle);
                Intent in2 = new Intent(this, Practice.class);
                in2.putExtra("__pratice_mode__", 2);

                if (fromIndex > 0) {
                    in2.putExtra("__from_index__", fromIndex);
                }

                startActivity(in2);
                break;
            case R.id.btn_mnks:
                Intent in3 = new Intent(this, Exam1.class);
                startActivity(in3);
                break;
            case R.id.btn_my_error:
                Intent it1 = new Intent(this, CommonList.class);
                it1.putExtra("__list_type__", 1984);
                it1.putExtra("__title__", "错题");
                startActivity(it1);
                break;
            case R.id.btn_my_favor:
                Intent it2 = new Intent(this, CommonList.class);
                it2.putExtra("__list_type__", 1983);
                it2.putExtra("__title__", "收藏");
                startActivity(it2);
                break;
            case R.id.btn_qhlx:
                // Unauthorized taps here and on statistics and exam records open the code-entry
                // dialog instead.
                if (AuthUtils.isAuthorized()) {
                    Intent itt = new Intent(this, CommonList.class);
                    itt.putExtra("__list_type__", 1988);
                    itt.putExtra("__title__", "强化练习");
                    startActivity(itt);
                } else
                    AuthUtils.showInputCodeDialog(this);
                break;
            case R.id.btn_tongji:
                if (AuthUtils.isAuthorized())
                    startActivity(new Intent(this, ViewChart.class));
                else
                    AuthUtils.showInputCodeDialog(this);
                break;
            case R.id.btn_ksjl:
                if (AuthUtils.isAuthorized())
                    if (QuestionDao.countExamRecordsForStyle() > 0) {
                        Intent it_ksjl = new Intent(this, CommonList.class);
                        it_ksjl.putExtra("__list_type__", 1989);
                        it_ksjl.putExtra("__title__", "考试记录");
                        startActivity(it_ksjl);
                    } else
                        Toast.makeText(this, "当前考试记录为空！",
                                Toast.LENGTH_SHORT).show();
                else
                    AuthUtils.showInputCodeDialog(this);
                break;
            case R.id.btn_mark:
                Intent it_mark = new Intent(this, CommonList.class);
                it_mark.putExtra("__list_type__", 1985);
                it_mark.putExtra("__title__", "交通标志");
                startActivity(it_mark);
                break;
            case R.id.btn_skill:
                startActivity(new Intent(this, MainSkillList.class));
                break;
            case R.id.btn_rank:
                startActivity(new Intent(this, RankWebView.class));
                break;

            default:
                break;
        }
    }

    View dropdownLine;
    private ViewGroup mainPanel;

    private View dropdownBtn;

    /**
     * Set while run animates; volatile so onTouch sees writes made on the thread running the loop.
     */
    private volatile boolean animating;

    WebView adWebView;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Handles only the dropdown button, and ignores touches during an animation so dragging
        // and animation do not both change the height.
        if (v.getId() != R.id.corrigendum_dropdown_btn || animating)
            return false;
        int action = event.getAction();
        float pos = event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = pos;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down, which lengthens the line.
                int delta = (int) (pos - lastTouchY);
                lastTouchY = pos;
                adjustLineHeight(delta);
                break;
        }
        // The event is never consumed, so other handlers still receive it.
        return false;
    }

    /**
     * 以回弹效果在800毫秒内把下拉线的高度过渡到120dip
     */
    @Override
    public void run() {
        animating = true;
        try {
            // The animation starts from the line's current on-screen height.
            int startHeight = dropdownLine.getHeight();
            int endHeight = JiaKaoMiscUtils.getDimenPixelsByDip(120);
            BounceInterpolator interpolator = new BounceInterpolator();
            long animTime = 800;
            long animStartTs = System.currentTimeMillis();
            while (true) {
                long now = System.currentTimeMillis();
                if (now - animStartTs >= animTime) {
                    break;
                }
                // Subtracts the bounced fraction of the gap from the start height; e.g. start
                // 400px, end 240px and fraction 0.5 give 400 - 0.5*160 = 320.
                int height = (int) (startHeight - interpolator.getInterpolation(1.0f * (now - animStartTs) / animTime)
                        * (startHeight - endHeight));
                postLineHeight(height);
                // About 30 ms between steps, so roughly 27 steps in 800 ms; the sleep blocks
                // whichever thread runs this loop.
                Thread.sleep(30);
            }
            // The loop exits before the fraction reaches 1, so this last post aims exactly at
            // 120dip; the same bounds still apply.
            postLineHeight(endHeight);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even on interrupt or error, so dragging works again.
            animating = false;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.info("DebugTag", "MainPratice.onDestroy...");
        // The WebView is released after the base class teardown.
        releaseAdView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.info("DebugTag", "MainPratice.onPause...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.info("DebugTag", "MainPratice.onResume...");
    }

}
