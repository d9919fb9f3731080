/*
 * Hosts the question-answering screen for the practice variants. An int practiceMode, taken from
 * the launch intent or from saved state, decides which questions initFromIntent loads, which
 * toolbar buttons bindTopButtons shows and how saveProgress stores the position. The questions
 * list and answerRecords are kept index-aligned, and currentIndex points into both; the pager
 * adapter, the answer-card grid, recordAnswer and deleteQuestion all depend on that alignment. The
 * lifecycle overrides divide the work: onCreate picks the theme, onViewLoad loads data and builds
 * views, onResume and onPause handle video and database auto-close, and onDestroy stops the timer
 * and the receiver. Answers come back through refresh(), which records the result and schedules
 * the next page; in the mock exam, a timer thread and finishExam compute the score for ExamResult.
 */
package com.zenranix.jiakao.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.request.AdvertScheduler;
import cn.callalin.android.share.ShareManager;
import cn.callalin.android.synchronization.SynchronizationManager;
import cn.callalin.android.synchronization.style.CarStyle;
import cn.callalin.android.synchronization.style.KemuStyle;

import com.zenranix.jiakao.android.adapter.ExamGridAdapter;
import com.zenranix.jiakao.android.controller.AdLoader;
import com.zenranix.jiakao.android.controller.PanelTheme;
import com.zenranix.jiakao.android.controller.QuestionPanelPool;
import com.zenranix.jiakao.android.data.AnswerCard;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.data.QuestionDataList;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.zenranix.jiakao.android.ui.ColorTheme;
import com.zenranix.jiakao.android.ui.ColorfulImaginaryLine;
import com.zenranix.jiakao.android.ui.QuestionPanel;
import com.zenranix.jiakao.android.ui.Refreshable;
import com.zenranix.jiakao.android.ui.dialog.CommonDialogBuilder;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Practice extends BaseHeaderActivity implements View.OnClickListener, Refreshable {

    /**
     * Delay in milliseconds before moveToNext jumps to the following page; being static, it is
     * shared by all instances.
     */
    private static long delayMillis = 500;

    ViewPager viewPager;

    /**
     * Panels currently created for pager pages; toggleViewAnswer updates each of them and
     * releasePanels hands them back to QuestionPanelPool.
     */
    List<QuestionPanel> panels;
    /**
     * Panel of the page in view. deleteQuestion sets it to null after a removal, so
     * refreshCurrentPage, submitComment and onPause check it before use.
     */
    QuestionPanel currentPanel;

    private Button errorCountButton;
    private Button favorButton;
    private Button recordButton;
    private Button modeButton;
    private Button deleteButton;
    private Button moreButton;
    Button timeButton;
    private Button submitButton;

    /**
     * Practice variant code, following the names set in initFromIntent: 1 chapter, 2 sequential, 3
     * random, 4 favorites, 5 wrong questions, 6 view answers, 7 mock exam, 8 intensive practice.
     */
    int practiceMode;
    /**
     * Key under which answer cards are loaded and answers recorded: the chapter id in mode 1,
     * fixed 1000, 2000, 3000 or 4000 in modes 2 to 5, -1 in modes 6 and 7, and the intent tag id
     * in mode 8.
     */
    int tagId;
    /**
     * Zero-based position, in both questions and answerRecords, of the page in view.
     */
    int currentIndex;
    /**
     * Set when setupViewPager opens on a page other than the first.
     */
    boolean jumpedToIndex = false;
    private String practiceName;
    /**
     * Becomes true at the end of loadRecords; showAnswerCard and recordAnswer touch answerRecords
     * only after that. Volatile, so a write from another thread is visible here.
     */
    private volatile boolean dataLoaded = false;
    /**
     * Exam start on the SystemClock.elapsedRealtime base, -1 until set; finishExam subtracts it
     * from its own elapsedRealtime reading, so both must come from that clock.
     */
    long examStartTime = -1;
    /**
     * Exam end on the elapsedRealtime base, written by finishExam and kept in the saved instance
     * state.
     */
    private long examEndTime = -1;
    /**
     * Exam start on a separate time base that finishExam forwards to ExamResult and to the
     * submission task; the end stamp on this base is derived by adding the elapsed duration.
     */
    long examStartRealTime = -1;
    volatile boolean postedToServer;
    private boolean clearEnabled;
    /**
     * Result of getModeCode, recomputed after each initFromIntent rather than saved.
     */
    int modeCode;
    /**
     * True for the full-simulation exam, read from the _ReaL_ extra in mode 7; it enables the
     * wrong-answer cap in refresh and picks the toolbar toast labels.
     */
    boolean examMode = false;
    int examId;
    volatile boolean busy;
    /**
     * Countdown thread, created only in mode 7 by startExamTimer.
     */
    Thread timerThread;
    /**
     * Loop flag for timerThread; finishExam and onDestroy clear it. Volatile because the timer
     * thread reads it.
     */
    volatile boolean timerRunning;
    /**
     * Created with the thread that constructs the activity, which is the main thread. Tasks posted
     * through it, such as countdown ticks, dialog dismissal and delayed reloads, therefore run on
     * the UI thread even when posted from the timer thread.
     */
    private Handler handler = new Handler();

    /**
     * Questions shown by the pager, in page order; deleteQuestion shrinks it in modes 4 and 5.
     */
    List<Question> questions;
    private PracticeBroadcastReceiver connectionReceiver;
    /**
     * Set to true on each showSlidingTip call; maybeShowShareTips acts only while it is false.
     */
    boolean slidingTipShown;
    // 做题模式 练习模式/查看答案模式
    boolean viewAnswerMode;
    // 答题卡
    PopupWindow answerCardPopup;
    /**
     * One AnswerCard per question at the same index, built by loadRecords and updated by
     * recordAnswer; the answer-card grid adapter is given this same list.
     */
    List<AnswerCard> answerRecords;
    GridView answerGrid;

    // 更多选项弹窗
    PopupWindow moreOptionsPopup;
    /**
     * Cached from the --share-- tips_key preference. It is cleared once the share tip has been
     * scheduled, so the tip appears a single time.
     */
    private boolean shareTipsEnabled;

    public QuestionPanel getCurrentPanel() {
        return currentPanel;
    }

    /**
     * Schedules a jump to currentIndex + 1 after delayMillis. The target is captured now, so a
     * page change during the delay does not alter it.
     */
    public void moveToNext() {
        final int nextIndex = currentIndex + 1;
        AppConfig.postDelayed(new JumpToQuestionTask(this, nextIndex), delayMillis);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.practice;
    }

    /**
     * Back action: in the mock exam it asks to hand in the paper instead of leaving; in the other
     * modes it closes the screen.
     */
    @Override
    protected void doButtonLeft() {
        if (practiceMode == 7) {
            showSubmitConfirm();
        } else {
            finish();
        }
    }

    /**
     * Single click handler for the toolbar and the comment button, dispatched by view id and
     * synchronized on the activity. Each branch performs its action, then calls AppUtils.showToast
     * with a label chosen from practiceMode or examMode.
     */
    @Override
    public synchronized void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_submit_btn:
                AppUtils.showToast(Practice.this, "科目一、科目四练习做题页输入框点击“赶紧来吐槽吧”");
                // The send button's tag must be a Boolean, and initCommentPanel starts it at
                // false; true sends the typed comment, false opens the share dialog.
                if ((Boolean) view.getTag()) {
                    submitComment();
                } else {
                    share();
                }
                break;

            case R.id.practice_back:
                doButtonLeft();
                break;
            case R.id.practice_top_more:
                showMoreOptions();
                if (practiceMode == 7) {
                    AppUtils.showToast(Practice.this, "科目一、科目四全真模拟考试页更多");
                } else if (practiceMode == 8) {
                    AppUtils.showToast(Practice.this, "科目一、科目四模拟考试页优先考做未题页更多");
                } else if (practiceMode == 1 || practiceMode == 3 || practiceMode == 2) {
                    AppUtils.showToast(Practice.this, "科目一、科目四练习做题页更多");
                }
                break;
            case R.id.practice_top_favor:
                toggleFavorite();
                if (practiceMode == 1 || practiceMode == 3 || practiceMode == 2) {
                    AppUtils.showToast(Practice.this, "科目一、科目四练习做题页收藏");
                }
                break;
            case R.id.practice_top_delete:
                if (practiceMode == 4) {
                    AppUtils.showToast(Practice.this, "科目一、科目四我的收藏删除按钮");
                } else if (practiceMode == 5) {
                    AppUtils.showToast(Practice.this, "科目一、科目四我的错题删除按钮");
                }
                deleteQuestion();
                break;
            case R.id.practice_top_record:
                showAnswerCard();
                if (examMode) {
                    AppUtils.showToast(Practice.this, "科目一、科目四全真模拟考试页答题卡");
                } else if (practiceMode == 7) {
                    AppUtils.showToast(Practice.this, "科目一、科目四模拟考试页优先考做未题页答题卡");
                } else {
                    AppUtils.showToast(Practice.this, "科目一、科目四练习做题页答题卡");
                }
                break;
            case R.id.practice_top_mode:
                toggleViewAnswer();
                AppUtils.showToast(Practice.this, "科目一、科目四练习做题页查看答案");
                break;
            case R.id.practice_top_submit:
                onSubmitClicked();
                if (examMode) {
                    AppUtils.showToast(Practice.this, "科目一、科目四全真模拟考试页交卷");
                } else {
                    AppUtils.showToast(Practice.this, "科目一、科目四模拟考试页优先考做未题页交卷");
                }
                break;
            case R.id.practice_top_error_count:
                showAnswerCard();
                if (examMode) {
                    AppUtils.showToast(Practice.this, "科目一、科目四全真模拟考试页已错题按钮");
                } else if (practiceMode == 7) {
                    AppUtils.showToast(Practice.this, "科目一、科目四模拟考试页优先考做未题页已错题按钮");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.forceGc();
        AdvertScheduler.getInstance().setDelayMillis(1000);
        AdLoader.getInstance().setRequestTime(System.currentTimeMillis());

        final boolean night = MyApplication.getInstance().getSettings().isQuestionPanelStyleNight();
        if (night) {
            setTheme(R.style.practice_night);
        } else {
            setTheme(R.style.practice_day_time);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerThread != null) {
            timerRunning = false;
            timerThread.interrupt();
        }
        Logger.info("HadesLee", "Practice.onDestroy()....");
        unregisterReceiver(connectionReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentPanel != null) {
            currentPanel.pauseVideo();
        }
        saveProgress();
    }

    /**
     * Ensures the delayed RefreshExamTask in view-answer mode is posted only on the first
     * onPostResume of this instance.
     */
    private boolean pendingViewAnswerScroll = true;

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (pendingViewAnswerScroll && practiceMode == 6) {
            pendingViewAnswerScroll = false;
            AppConfig.postDelayed(new RefreshExamTask(this), 500);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentPanel != null) {
            currentPanel.resumeVideo();
            currentPanel.refresh();
        }
        QuestionDao.setCloseAfterUse(false);
        QuestionDatabase.setAutoClose(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("dataList", new QuestionDataList(questions));
        outState.putInt("currentMode", practiceMode);
        outState.putBoolean("viewAnswer", viewAnswerMode);
        outState.putBoolean("examMode", examMode);
        outState.putLong("examStartTime", examStartTime);
        outState.putLong("examStartRealTime", examStartRealTime);
        outState.putLong("examEndTime", examEndTime);
        outState.putInt("currentIndex", currentIndex);
        outState.putInt("answerTagId", tagId);
        outState.putByteArray("practiceName", practiceName.getBytes());
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View contentView) {
        super.onViewLoad(savedInstanceState, contentView);
        // Keeps the database open while this screen uses it; saveProgress switches auto-close back
        // on.
        QuestionDatabase.setAutoClose(false);
        QuestionDao.setCloseAfterUse(false);
        initFromIntent(savedInstanceState);
        if (JiaKaoMiscUtils.isNotEmpty(questions)) {
            setupViews(contentView);
            startExamTimer();
        }
        connectionReceiver = new PracticeBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("action_update_comment");
        filter.addAction("action_release_question_panels");
        registerReceiver(connectionReceiver, filter);
        showSlidingTip();
    }

    /**
     * Hides the base class header, then binds the toolbar, the comment panel and the pager; the
     * panels list is created before the pager adapter is attached.
     */
    private void setupViews(View contentView) {
        findViewById(R.id.common_header).setVisibility(View.GONE);
        panels = new ArrayList<>();
        bindTopButtons(contentView);
        initCommentPanel();
        setupViewPager(contentView);
    }

    /**
     * Attaches the adapter and the page listener, then moves to currentIndex when it is beyond the
     * first page; at index 0 the pager already starts there.
     */
    private void setupViewPager(View contentView) {
        viewPager = (ViewPager) contentView.findViewById(R.id.main_panel);
        PagerAdapter adapter = createPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PraticePageChangeListener(this));
        if (currentIndex > 0) {
            jumpedToIndex = true;
            viewPager.setCurrentItem(currentIndex);
        }
    }

    /**
     * Looks up all eight toolbar buttons and arranges them per mode. In mode 7 the clock starts at
     * 45:00 or 30:00 according to the question style, the same limits finishExam clamps to. In
     * modes 4 and 5, delete replaces favorite, and the mode and record buttons are re-anchored so
     * mode sits left of record and record sits left of delete.
     */
    private void bindTopButtons(View contentView) {
        errorCountButton = (Button) contentView.findViewById(R.id.practice_top_error_count);
        submitButton = (Button) contentView.findViewById(R.id.practice_top_submit);
        timeButton = (Button) contentView.findViewById(R.id.practice_top_time);
        favorButton = (Button) contentView.findViewById(R.id.practice_top_favor);
        modeButton = (Button) contentView.findViewById(R.id.practice_top_mode);
        moreButton = (Button) contentView.findViewById(R.id.practice_top_more);
        recordButton = (Button) contentView.findViewById(R.id.practice_top_record);
        deleteButton = (Button) contentView.findViewById(R.id.practice_top_delete);
        if (practiceMode == 7) {
            favorButton.setVisibility(View.GONE);
            modeButton.setVisibility(View.GONE);
            timeButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            errorCountButton.setVisibility(View.VISIBLE);
            if (MyApplication.getInstance().getSettings().isQuestionStyleNormal()) {
                timeButton.setText("45:00");
            } else {
                timeButton.setText("30:00");
            }
        } else if (practiceMode == 4 || practiceMode == 5) {
            favorButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams modeLp = (RelativeLayout.LayoutParams) modeButton.getLayoutParams();
            modeLp.addRule(RelativeLayout.LEFT_OF, recordButton.getId());
            modeButton.setLayoutParams(modeLp);
            RelativeLayout.LayoutParams recordLp = (RelativeLayout.LayoutParams) recordButton.getLayoutParams();
            recordLp.addRule(RelativeLayout.LEFT_OF, deleteButton.getId());
            recordButton.setLayoutParams(recordLp);
        } else if (practiceMode == 6) {
            modeButton.setVisibility(View.GONE);
        }
        submitButton.setOnClickListener(this);
        favorButton.setOnClickListener(this);
        modeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        errorCountButton.setOnClickListener(this);
        contentView.findViewById(R.id.practice_back).setOnClickListener(this);
    }

    /**
     * Only the mock exam gets a countdown thread; its loop flag is raised before start(), and
     * finishExam or onDestroy lowers it.
     */
    private void startExamTimer() {
        if (practiceMode == 7) {
            timerRunning = true;
            timerThread = new TimerThread(this);
            timerThread.start();
        }
    }

    private PagerAdapter createPagerAdapter() {
        return new QuestionPagerAdapter(this);
    }

    /**
     * @return 2 模拟考试，3 查看答案，其余为 1
     */
    private int getModeCode() {
        // Example: mode 7 gives 2, mode 6 gives 3, and mode 4 falls through to 1.
        int modeCode = 1;
        if (practiceMode == 7) {
            modeCode = 2;
        } else if (practiceMode == 6) {
            modeCode = 3;
        }
        return modeCode;
    }

    /**
     * Shows the two-step swipe hint overlay once. When the stored once-only marker is below the
     * constant, it is raised to the constant and saved before the overlay is added, so later
     * launches skip it. The first close button is wired to switch between the two tip views, and
     * the second gives the overlay view to HideAndResetListener.
     */
    private void showSlidingTip() {
        UserSettings settings = MyApplication.getInstance().getSettings();
        slidingTipShown = true;
        if (settings.getOnlyOnceVersion() < 20150107) {
            settings.setOnlyOnceVersion(20150107);
            settings.saveAll();
            View view = View.inflate(Practice.this, R.layout.practice_sliding_tip, null);
            final View tipView0 = view.findViewById(R.id.question_tip_1);
            final View tipView1 = view.findViewById(R.id.question_tip_2);
            tipView0.findViewById(R.id.image_close1).setOnClickListener(new ToggleVisibilityListener(this, tipView0, tipView1));
            tipView1.findViewById(R.id.image_close2).setOnClickListener(new HideAndResetListener(this, view));
            view.setClickable(true);
            addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Scores the exam and leaves for the result screen. Only answered questions, those whose user
     * answer mode is not 0, count: a match with the answer index adds a point, and anything else
     * adds a wrong. The duration in seconds is capped at 2700 for the normal style and 1800
     * otherwise, and the points are doubled for the non-normal style.
     */
    final void finishExam() {
        timerRunning = false;
        examEndTime = SystemClock.elapsedRealtime();
        int wrongCount = 0;
        int score = 0;
        for (Question question : questions) {
            if (question.getUserAnswerMode() != 0) {
                if (question.getUserAnswerMode() == question.getAnswerIndex()) {
                    score++;
                } else {
                    wrongCount++;
                }
            }
        }
        // Example: a start of 1,000,000 ms and an end of 3,400,000 ms give 2400 s; the normal
        // style keeps it, the other style cuts it to 1800.
        int usedTime = (int) ((examEndTime - examStartTime) / 1000);
        if (MyApplication.getInstance().getSettings().isQuestionStyleNormal() && usedTime > 45 * 60) {
            usedTime = 45 * 60;
        } else if (!MyApplication.getInstance().getSettings().isQuestionStyleNormal() && usedTime > 30 * 60) {
            usedTime = 30 * 60;
        }
        // Example: 40 correct answers in the non-normal style yield a score of 80.
        if (!MyApplication.getInstance().getSettings().isQuestionStyleNormal()) {
            score = score * 2;
        }
        ProgressDialog dialog = new ProgressDialog(this);
        // On screens whose smallest width is at least 600 dp, a non-cancelable progress dialog is
        // shown and dismissed after 5 seconds, and its dismiss listener receives the time, score
        // and wrong count. Otherwise ExamResult is started at once and this activity finishes.
        if ((getResources().getConfiguration().smallestScreenWidthDp >= 600)) {
            dialog.setMessage("正在判题，请稍候...");
            dialog.setCancelable(false);
            dialog.show();
            dialog.setOnDismissListener(new ExamEndDismissListener(this, usedTime, score, wrongCount));
            handler.postDelayed(new DismissDialogTask(this, dialog), 5000);
        } else {
            QuestionDataList dataList = new QuestionDataList(questions);
            Intent intent = new Intent(this, ExamResult.class);
            intent.putExtra("__exam_used_time__", JiaKaoMiscUtils.formatMinutesSeconds(usedTime));
            intent.putExtra("__exam_start_time__", examStartRealTime);
            intent.putExtra("__exam_result__", score);
            intent.putExtra("__question_data_list__", dataList);
            intent.putExtra("__error_count__", wrongCount);
            intent.putExtra("lastPosted", false);
            intent.putExtra("__exam_id__", examId);
            startActivity(intent);
            finish();
        }
        // Maps the elapsed duration onto the examStartRealTime base. The submission runs in both
        // branches and receives the dialog, which on smaller screens was created but not shown.
        long endRealTime = examStartRealTime + (examEndTime - examStartTime);
        submitExamResult(questions, examStartRealTime, endRealTime, dialog);
    }

    /**
     * Hands the question list and the start and end stamps to SubmitExamTask through
     * AppConfig.execute.
     */
    private void submitExamResult(final List<Question> questions, final long examStartTime, final long examEndTime, final ProgressDialog dialog) {
        AppConfig.execute(new SubmitExamTask(this, questions, examStartTime, examEndTime, dialog));
    }

    /**
     * Lets the timer thread pass a countdown tick to the main-thread handler, since views may only
     * be changed on that thread.
     */
    final void postUpdate() {
        handler.post(new CountdownTickTask(this));
    }

    /**
     * 1. 初始化练习类
     * 2. 准备数据
     */
    private void initFromIntent(Bundle savedInstanceState) {
        // Start mark for the initialisation duration logged at the end.
        long ms = SystemClock.elapsedRealtime();
        // 数据准备
        if (savedInstanceState == null) {
            // Fresh launch: the mode defaults to 1 when the extra is absent. Each case fills
            // questions, practiceName, tagId and clearEnabled, plus currentIndex for the modes
            // that resume a position; an unknown mode sets none of them.
            practiceMode = getIntent().getIntExtra("__pratice_mode__", 1);
            switch (practiceMode) {
                case 1:
                    // 章节
                    UserSettings settings = MyApplication.getInstance().getSettings();
                    practiceName = "章节练习";
                    int chapterId = getIntent().getIntExtra("__chapter__", 1);
                    int subItem = getIntent().getIntExtra("__section__", 0);
                    // Chapter and section from the intent select the questions; the chapter
                    // defaults to 1 and the section to 0.
                    questions = QuestionDatabase.getQuestionsByChapter(chapterId, subItem);
                    currentIndex = getIntent().getIntExtra("__from_index__", 0);
                    this.tagId = chapterId;
                    // Stamps the last chapter-practice time and saves the settings.
                    settings.setLastChapterTime(System.currentTimeMillis());
                    settings.saveAll();
                    clearEnabled = true;
                    break;
                case 2:
                    // 顺序
                    practiceName = "顺序练习";
                    questions = QuestionDatabase.getAllQuestions();
                    currentIndex = getIntent().getIntExtra("__from_index__", 0);
                    tagId = 1000;
                    settings = MyApplication.getInstance().getSettings();
                    settings.setLastSequenceTime(System.currentTimeMillis());
                    settings.saveAll();
                    clearEnabled = true;
                    break;
                case 3:
                    // 随机
                    questions = new ArrayList<>();
                    practiceName = "随机练习";
                    // Random mode resumes only when an index was passed and a saved id list
                    // exists; then questions are rebuilt from the saved ids in saved order and the
                    // pager opens at lastIndex. Otherwise the whole set is shuffled by drawing
                    // all.size() items, the new id order is stored, and the saved index is reset
                    // to 0.
                    final int lastIndex = getIntent().getIntExtra("__from_index__", -1);
                    final List<Question> all = QuestionDatabase.getAllQuestions();
                    settings = MyApplication.getInstance().getSettings();
                    if (lastIndex != -1 && !JiaKaoMiscUtils.isEmpty(settings.getRandomIdList())) {
                        List<Integer> idList = settings.getRandomIdList();
                        for (final int id : idList) {
                            questions.add(new Question(id));
                        }
                        currentIndex = lastIndex;
                    } else {
                        questions = JiaKaoMiscUtils.randomSample(all, all.size());
                        List<Integer> idList = new LinkedList<>();
                        for (Question question : questions) {
                            idList.add(question.getQuestionId());
                        }
                        settings.setRandomIdList(idList);
                        settings.setLastRandomIndex(0);
                    }
                    tagId = 2000;
                    settings.saveAll();
                    clearEnabled = true;
                    break;
                case 4:
                    practiceName = "我的收藏";
                    int allCount = getIntent().getIntExtra("__chapter__", 0);
                    questions = QuestionDao.loadFavorites(allCount);
                    tagId = 3000;
                    clearEnabled = true;
                    break;
                case 5:
                    // 我的错题
                    practiceName = "我的错题";
                    allCount = getIntent().getIntExtra("__chapter__", 0);
                    questions = QuestionDao.loadWrongQuestions(allCount);
                    tagId = 4000;
                    clearEnabled = true;
                    break;
                case 6:
                    // 查看答案
                    viewAnswerMode = true;
                    practiceName = "查看答案";
                    // View-answer mode takes the list, user answers included, from the parcel
                    // passed by the caller; viewAnswerMode starts true and clearing is not
                    // offered.
                    QuestionDataList dataList = getIntent().getParcelableExtra("__view_answer_data_list__");
                    questions = dataList.getQuestions();
                    currentIndex = getIntent().getIntExtra("__from_index__", 0);
                    tagId = -1;
                    clearEnabled = false;
                    break;
                case 7:
                    // 模拟考试
                    boolean random = getIntent().getBooleanExtra("__intent_pure_random__", true);
                    dataList = getIntent().getParcelableExtra("__exam_data_list__");
                    if (dataList != null) {
                        questions = dataList.getQuestions();
                    } else {
                        questions = JiaKaoMiscUtils.loadQuestions(random);
                    }
                    examMode = getIntent().getBooleanExtra("_ReaL_", false);
                    if (examMode) {
                        practiceName = "全真模拟考试";
                    } else {
                        practiceName = "模拟考试";
                    }
                    tagId = -1;
                    clearEnabled = false;
                    break;
                case 8:
                    // 强化练习
                    practiceName = "强化练习-" + getIntent().getStringExtra("__intent_title__");
                    tagId = getIntent().getIntExtra("__tag_id__", -1);
                    // Intensive practice expects the __qiang_hua_data_list__ parcel; the tag id
                    // keys the answer records here and the saved position in saveProgress.
                    questions = ((QuestionDataList) getIntent().getParcelableExtra("__qiang_hua_data_list__")).getQuestions();
                    currentIndex = getIntent().getIntExtra("__from_index__", 0);
                    clearEnabled = true;
                    break;
                default:
                    break;
            }
        } else {
            // Restore branch: reads the keys written by onSaveInstanceState. practiceName stays
            // unset when no bytes were stored or decoding throws.
            QuestionDataList dataList = savedInstanceState.getParcelable("dataList");
            practiceMode = savedInstanceState.getInt("currentMode");
            questions = dataList.getQuestions();
            viewAnswerMode = savedInstanceState.getBoolean("viewAnswer");
            examMode = savedInstanceState.getBoolean("examMode");
            examStartTime = savedInstanceState.getLong("examStartTime");
            examEndTime = savedInstanceState.getLong("examEndTime");
            currentIndex = savedInstanceState.getInt("currentIndex");
            examStartRealTime = savedInstanceState.getLong("examStartRealTime");
            tagId = savedInstanceState.getInt("answerTagId");
            byte[] array = savedInstanceState.getByteArray("practiceName");
            if (array != null) {
                try {
                    practiceName = new String(array, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after both branches: recomputes the mode code, builds answer records for the loaded
        // questions and reads the one-time share tip flag.
        modeCode = getModeCode();
        loadRecords(tagId);
        shareTipsEnabled = StringUtils.getBooleanPref("--share--", "tips_key", true);
        Logger.info("HadesLee", "练习界面，初始化耗时" + (SystemClock.elapsedRealtime() - ms) + "ms!");
    }

    /**
     * Builds one AnswerCard per question, in question order. View-answer mode derives them from
     * the user answers. Exam mode starts blank. Other modes match stored cards by question id and
     * use an empty record where none exists.
     */
    private void loadRecords(int practiceId) {
        answerRecords = new ArrayList<>();
        if (practiceMode == 6) {
            answerRecords.addAll(buildViewAnswerRecords());
        } else if (practiceMode == 7) {
            answerRecords.addAll(buildBlankRecords());
        } else {
            // Stored cards for this tag are indexed by their getCorrectCount value, which is
            // compared against each question id. indexOf returns the first match, so among
            // duplicates the earliest stored card is used. Example: stored values [12, 7] and
            // questions with ids 7 and 3 give the second card, then a new empty card.
            List<AnswerCard> records = QuestionDao.loadAnswerCards(practiceId);
            List<Integer> questionIds = new ArrayList<>();
            for (AnswerCard record : records) {
                questionIds.add(record.getCorrectCount());
            }
            for (Question question : questions) {
                int pos = questionIds.indexOf(question.getQuestionId());
                if (pos >= 0) {
                    AnswerCard rec = records.get(pos);
                    answerRecords.add(rec);
                } else {
                    answerRecords.add(new AnswerCard());
                }
            }
        }
        // Set last, after answerRecords is complete, so code that checks dataLoaded does not see a
        // half-built list.
        dataLoaded = true;
    }

    /**
     * Each card gets the user answer mode in its elapsed-seconds field and a passed flag that is
     * true when the answer is not correct, the convention recordAnswer and countResults share. A
     * correct answer sets total count 1. A wrong one sets wrong count 1 only if the question is
     * flagged answered wrong; otherwise both counts stay 0, and countResults treats the card as
     * undone.
     */
    private List<AnswerCard> buildViewAnswerRecords() {
        List<AnswerCard> result = new ArrayList<>();
        for (Question question : questions) {
            AnswerCard answerCard = new AnswerCard();
            answerCard.setElapsedSeconds(question.getUserAnswerMode());
            boolean right = question.getAnswerIndex() == question.getUserAnswerMode();
            answerCard.setPassed(!right);
            if (right) {
                answerCard.setTotalCount(1);
            } else if (question.isAnsweredWrong()) {
                answerCard.setWrongCount(1);
            }
            result.add(answerCard);
        }
        return result;
    }

    /**
     * Exam mode: one empty card per question gives the grid its full size and indexes before any
     * answer.
     */
    private List<AnswerCard> buildBlankRecords() {
        List<AnswerCard> result = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            AnswerCard answerCard = new AnswerCard();
            result.add(answerCard);
        }
        return result;
    }

    /**
     * Toolbar label with the mock exam's current wrong total; for example, 3 gives 已错3题.
     */
    private void setErrorCountText(int wrongCount) {
        errorCountButton.setText("已错" + wrongCount + "题");
    }

    /**
     * Counts questions treated as done by the hand-in prompt and the end-of-list checks. A
     * question counts when its user answer mode is non-zero and its option type is not 2, or when
     * it is flagged answered wrong. A question of option type 2 therefore counts only through the
     * wrong flag.
     */
    private int countAnswered() {
        int answered = 0;
        for (Question question : this.questions) {
            if (question.getUserAnswerMode() != 0 && question.getOptionType() != 2) {
                answered++;
            } else {
                if (question.isAnsweredWrong()) {
                    answered++;
                    continue;
                }
            }
        }
        return answered;
    }

    /**
     * Dialog offering to restart from the first question once the last is reached;
     * PracticeResetCallback handles the choice.
     */
    final void askJumpToFirst() {
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        final boolean night = MyApplication.getInstance().getSettings().isQuestionPanelStyleNight();
        builder.setNightStyle(night);
        builder.setMessage("当前已到最后一题，是否跳转至第一题？");
        builder.setPositiveText("确定");
        builder.setNegativeText("取消");
        builder.setListener(new PracticeResetCallback(this));
        builder.create().show();
    }

    /**
     * Opens the share dialog under the key zuoti with the current question's id and text, plus
     * nickname, city and school from settings. currentPanel must be non-null here.
     */
    final void share() {
        final UserSettings settings = MyApplication.getInstance().getSettings();
        Map<String, String> map = new HashMap<>();
        map.put("questionId", String.valueOf(currentPanel.getQuestion().getQuestionId()));
        map.put("questionContent", String.valueOf(currentPanel.getQuestion().getQuestionText()));
        map.put("nickName", settings.getNickname());
        map.put("cityName", settings.getCity());
        map.put("schoolName", settings.getSchoolPlace());
        ShareManager.getInstance().showShareDialog("zuoti", map, null);
        if (practiceMode == 7) {
            AppUtils.showToast(Practice.this, "科目一、科目四全真模拟考试页更多分享");
        } else if (practiceMode == 8) {
            AppUtils.showToast(Practice.this, "科目一、科目四模拟考试页优先考做未题页更多分享");
        } else if (practiceMode == 1 || practiceMode == 3 || practiceMode == 2) {
            AppUtils.showToast(Practice.this, "科目一、科目四练习做题页更多分享");
        }
    }

    private void showMoreOptions() {
        // The popup is built on first use and reused afterwards, so its controls read their
        // starting states from settings only at creation. It is sized to the full screen minus the
        // status bar and shown at the bottom of the decor view.
        if (moreOptionsPopup == null) {
            moreOptionsPopup = new PopupWindow(this);
            View view = View.inflate(this, R.layout.practice_more_option_layout, null);
            moreOptionsPopup.setWidth(FileUtils.getDisplayMetrics().widthPixels);
            moreOptionsPopup.setHeight(FileUtils.getDisplayMetrics().heightPixels - StringUtils.getStatusBarHeight());
            moreOptionsPopup.setContentView(view);
            moreOptionsPopup.setOutsideTouchable(true);
            moreOptionsPopup.setTouchable(true);
            moreOptionsPopup.setFocusable(true);
            // On older Android versions, PopupWindow dismisses on outside touches and back presses
            // only when it has a background drawable.
            moreOptionsPopup.setBackgroundDrawable(new BitmapDrawable());
            view.setOnClickListener(new DismissPopupClickListener(this));
            if (practiceMode == 7) {
                view.findViewById(R.id.comment_edit_panel).setVisibility(View.GONE);
                view.findViewById(R.id.comment_edit_line).setVisibility(View.GONE);
            }
            SeekBar seekBar = (SeekBar) view.findViewById(R.id.practice_pop_seekbar_light);
            seekBar.setMax(100);
            // Brightness progress comes from settings but never drops below 10; a stored 4 shows
            // as 10, and 60 stays 60.
            int percent = (int) Math.max(1F * MyApplication.getInstance().getSettings().getProgress(), 10);
            seekBar.setProgress(percent);
            seekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.comment_check_box);
            checkBox.setChecked(MyApplication.getInstance().getSettings().isShowComment());
            TextView subText = (TextView) view.findViewById(R.id.sub_text);
            if (checkBox.isChecked()) {
                subText.setText(R.string.practice_more_dialog_comment_tips_s);
            } else {
                subText.setText(R.string.practice_more_dialog_comment_tips_n);
            }
            checkBox.setOnCheckedChangeListener(new CommentToggleListener(this));
            view.findViewById(R.id.share_btn).setOnClickListener(new DismissAndRestartListener(this));
            RadioGroup group = (RadioGroup) view.findViewById(R.id.theme_group);
            // The stored background style index selects one of four buttons, so it has to lie in
            // 0..3.
            int index = MyApplication.getInstance().getSettings().getQuestionMainBgStyleIndex();
            int[] ids = new int[]{R.id.theme_button_old, R.id.theme_button_eyeshield, R.id.theme_button_freshness, R.id.theme_button_beauty};
            group.check(ids[index]);
            group.setOnCheckedChangeListener(new ThemeColorChangeListener(this));
            RadioGroup textGroup = (RadioGroup) view.findViewById(R.id.text_size_group);
            int[] idList2 = {R.id.them_size_button_s, R.id.them_size_button_m, R.id.them_size_button_b};
            ids = idList2;
            // The text size index is clamped to the last of the three buttons; a stored 5 selects
            // the large one.
            int pos = Math.min(MyApplication.getInstance().getSettings().getQuestionPanelTextSize(), ids.length - 1);
            textGroup.check(ids[pos]);
            textGroup.setOnCheckedChangeListener(new ThemeSizeChangeListener(this));
            RadioGroup modeGroup = (RadioGroup) view.findViewById(R.id.mode_group);
            if (MyApplication.getInstance().getSettings().isQuestionPanelStyleNight()) {   // 隐藏颜色设置
                view.findViewById(R.id.theme_panel).setVisibility(View.GONE);
            }
            int[] idList3 = new int[]{R.id.them_mode_button_d, R.id.them_mode_button_n};
            modeGroup.check(idList3[MyApplication.getInstance().getSettings().isQuestionPanelStyleNight() ? 1 : 0]);
            modeGroup.setOnCheckedChangeListener(new ThemeModeChangeListener(this));
            applyMoreOptionsTheme();
        }
        moreOptionsPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Recolours the more-options popup from the day or night PanelTheme held by QuestionPanelPool.
     * It reads moreOptionsPopup without a null check, so it may run only after showMoreOptions has
     * created the popup.
     */
    final void applyMoreOptionsTheme() {
        View view = moreOptionsPopup.getContentView();
        if (view != null) {
            final PanelTheme theme;
            final boolean night = MyApplication.getInstance().getSettings().isQuestionPanelStyleNight();
            if (night) {
                theme = QuestionPanelPool.getInstance().getNightTheme();
            } else {
                theme = QuestionPanelPool.getInstance().getDayTheme();
            }
            SeekBar seekBar = (SeekBar) view.findViewById(R.id.practice_pop_seekbar_light);
            seekBar.setProgressDrawable(this.getResources().getDrawable(theme.getSeekBarDrawable()));
            seekBar.setThumb(this.getResources().getDrawable(theme.getSeekBarThumb()));
            view.findViewById(R.id.main_panel).setBackgroundColor(theme.getMainBackground());
            view.findViewById(R.id.top_line).setBackgroundColor(theme.getMainBackground());
            ColorfulImaginaryLine line = (ColorfulImaginaryLine) view.findViewById(R.id.colorful_line);
            line.setLineColors(theme.getLineColors());
            line.invalidate();
            ((TextView) view.findViewById(R.id.text1)).setTextColor(theme.getTextColor());
            ((TextView) view.findViewById(R.id.text2)).setTextColor(theme.getTextColor());
            ((TextView) view.findViewById(R.id.text3)).setTextColor(theme.getTextColor());
            ((TextView) view.findViewById(R.id.text4)).setTextColor(theme.getTextColor());
            ((TextView) view.findViewById(R.id.text5)).setTextColor(theme.getTextColor());
            ((TextView) view.findViewById(R.id.text6)).setTextColor(theme.getTextColor());
            ((TextView) view.findViewById(R.id.sub_text)).setTextColor(theme.getSubTextColor());
            view.findViewById(R.id.comment_edit_line).setBackgroundColor(theme.getSubTextColor());
            RadioButton oldButton = (RadioButton) view.findViewById(R.id.theme_button_old);
            oldButton.setBackgroundResource(theme.getOldBackground());
            oldButton.setTextColor(theme.getButtonTextColor());
            RadioButton eyeButton = (RadioButton) view.findViewById(R.id.theme_button_eyeshield);
            eyeButton.setBackgroundResource(theme.getEyeshieldBackground());
            eyeButton.setTextColor(theme.getButtonTextColor());
            RadioButton freshButton = (RadioButton) view.findViewById(R.id.theme_button_freshness);
            freshButton.setBackgroundResource(theme.getFreshnessBackground());
            freshButton.setTextColor(theme.getButtonTextColor());
            RadioButton beautyButton = (RadioButton) view.findViewById(R.id.theme_button_beauty);
            beautyButton.setBackgroundResource(theme.getBeautyBackground());
            beautyButton.setTextColor(theme.getButtonTextColor());
            RadioButton sizeSmall = (RadioButton) view.findViewById(R.id.them_size_button_s);
            sizeSmall.setBackgroundResource(theme.getSmallTextSizeBackground());
            sizeSmall.setTextColor(this.getResources().getColorStateList(theme.getTextSizeColors()));
            RadioButton sizeMedium = (RadioButton) view.findViewById(R.id.them_size_button_m);
            sizeMedium.setBackgroundResource(theme.getMediumTextSizeBackground());
            sizeMedium.setTextColor(this.getResources().getColorStateList(theme.getTextSizeColors()));
            RadioButton sizeLarge = (RadioButton) view.findViewById(R.id.them_size_button_b);
            sizeLarge.setBackgroundResource(theme.getLargeTextSizeBackground());
            sizeLarge.setTextColor(this.getResources().getColorStateList(theme.getTextSizeColors()));
            RadioButton modeDay = (RadioButton) view.findViewById(R.id.them_mode_button_d);
            modeDay.setBackgroundResource(theme.getDayModeBackground());
            modeDay.setTextColor(this.getResources().getColorStateList(theme.getTextSizeColors()));
            RadioButton modeNight = (RadioButton) view.findViewById(R.id.them_mode_button_n);
            modeNight.setBackgroundResource(theme.getNightModeBackground());
            modeNight.setTextColor(this.getResources().getColorStateList(theme.getTextSizeColors()));
            View checkBox = view.findViewById(R.id.comment_check_box);
            checkBox.setBackgroundResource(theme.getCheckBoxBackground());
            View shareBtn = view.findViewById(R.id.share_btn);
            shareBtn.setBackgroundResource(theme.getShareBackground());
        }
    }

    /**
     * Recolours the answer card from the day or night ColorTheme of QuestionPanel plus fixed
     * colours, such as a translucent white overlay at night and a translucent black one by day.
     * answerCardPopup must already exist.
     */
    private void applyAnswerCardTheme() {
        View view = answerCardPopup.getContentView();
        if (view != null) {
            ColorTheme theme;
            final boolean night = MyApplication.getInstance().getSettings().isQuestionPanelStyleNight();
            if (night) {
                theme = QuestionPanel.getNightOptions();
            } else {
                theme = QuestionPanel.getDayTimeOptions();
            }
            view.setBackgroundColor(night ? 0x4FFFFFFF : 0x4F000000);
            ImageView closeImage = (ImageView) view.findViewById(R.id.close_image);
            closeImage.setImageResource(night ? R.drawable.jiakao_answer_card_arrow_n : R.drawable.jiakao_answer_card_arrow_d);
            View contentView = view.findViewById(R.id.content_view);
            contentView.setBackgroundResource(night ? R.drawable.round_rect_dark_blue : R.drawable.round_rect_white);
            ((TextView) view.findViewById(R.id.left_right_text)).setTextColor(theme.getTextColor());
            ((TextView) view.findViewById(R.id.left_error_text)).setTextColor(theme.getTextColor());
            ((TextView) view.findViewById(R.id.left_undone_text)).setTextColor(theme.getTextColor());
            ((TextView) view.findViewById(R.id.right_text)).setTextColor(this.getResources().getColor(theme.getRightTextColorRes()));
            ((TextView) view.findViewById(R.id.error_text)).setTextColor(this.getResources().getColor(theme.getErrorTextColorRes()));
            ((TextView) view.findViewById(R.id.undone_text)).setTextColor(theme.getTextColor());
            Button clearButton = (Button) view.findViewById(R.id.clear_btn);
            clearButton.setBackgroundResource(night ? R.drawable.practice_more_option_share_n : R.drawable.practice_more_option_share_d);
            clearButton.setTextColor(night ? 0xFF0E2341 : 0xFFFFFFFF);
            view.findViewById(R.id.split_line).setBackgroundColor(night ? 0xFF2D4366 : 0xFFDEDFE0);
        }
    }

    /**
     * Returns each cached panel to QuestionPanelPool, empties the local list, then calls
     * clearPool; nothing happens when the list is empty.
     */
    final void releasePanels() {
        if (StringUtils.isNotEmpty(panels)) {
            for (QuestionPanel panel : panels) {
                QuestionPanelPool.getInstance().addPanel(panel);
            }
            panels.clear();
            QuestionPanelPool.getInstance().clearPool();
        }
    }

    /**
     * Opens the answer-card popup once data has loaded; before that, only a toast is shown. The
     * popup and grid are built on first use and kept. Each opening refreshes the counts, colours
     * and selected cell before showing the popup centred.
     */
    final void showAnswerCard() {
        if (dataLoaded) {
            if (answerCardPopup == null) {
                answerCardPopup = new PopupWindow(this);
                View view = View.inflate(this, R.layout.answer_card_layout, null);
                view.setOnClickListener(new DismissAnswerSheetClickListener(this));
                view.findViewById(R.id.answer_card_close_btn).setOnClickListener(new DismissAnswerSheetClickListenerAlt(this));
                Button clearButton = (Button) view.findViewById(R.id.clear_btn);
                // The clear button is hidden where clearEnabled is false (view-answer and mock
                // exam), but its listener is attached either way.
                if (!clearEnabled) {
                    clearButton.setVisibility(View.GONE);
                }
                clearButton.setOnClickListener(new ClearRecordsClickListener(this));
                answerGrid = (GridView) view.findViewById(R.id.card_grid_view);
                answerGrid.setSelector(this.getResources().getDrawable(R.drawable.transparent));
                answerGrid.setOnItemClickListener(new AnswerSheetItemClickListener(this));
                float space = 17;
                float divider = 9;
                int columns = 6;
                // 每行 6 格，减去两侧边距和格间距后的单元格宽度
                int gridCellMargin = (int) (1F * (FileUtils.getDisplayMetrics().widthPixels - StringUtils.dipToPx((int) space) * 2 - StringUtils.dipToPx((int) divider) * (columns - 1)) / columns);
                ExamGridAdapter adapter = new ExamGridAdapter(answerRecords, gridCellMargin);
                answerGrid.setAdapter(adapter);
                answerCardPopup.setContentView(view);
                answerCardPopup.setWidth(FileUtils.getDisplayMetrics().widthPixels);
                answerCardPopup.setHeight(FileUtils.getDisplayMetrics().heightPixels - StringUtils.getStatusBarHeight());
                answerCardPopup.setBackgroundDrawable(new BitmapDrawable());
                answerCardPopup.setOutsideTouchable(true);
                answerCardPopup.setFocusable(true);
                answerCardPopup.setTouchable(true);
                answerCardPopup.setAnimationStyle(R.style.pop_bottom_in_anim_style);
            }
            updateAnswerCardCounts();
            applyAnswerCardTheme();
            refreshAnswerCard();
            answerCardPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            StringUtils.showToast("正在加载数据，请稍候...");
        }
    }

    /**
     * Marks currentIndex as the selected cell and redraws the grid; does nothing before the grid
     * exists.
     */
    private void refreshAnswerCard() {
        if (answerGrid != null) {
            ExamGridAdapter adapter = (ExamGridAdapter) answerGrid.getAdapter();
            adapter.setSelectedIndex(currentIndex);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a hint bubble under the answer-card button together with a dark translucent layer
     * added to main_content below the toolbar; the layout and the layer go to the popup's dismiss
     * listener. Nothing happens when the record button is not visible.
     */
    final void showFinishTips() {
        if (recordButton.getVisibility() == View.VISIBLE) {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.main_content);
            final View view = new View(this);
            view.setBackgroundColor(0x7f000000);
            final ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.drawable.jiakao_practice_finish_tips_bg);
            PopupWindow popupWindow = new PopupWindow(this);
            popupWindow.setWidth(StringUtils.dipToPx(200));
            popupWindow.setHeight(StringUtils.dipToPx(125));
            popupWindow.setContentView(imageView);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The x offset places the 200 dp bubble 150 dp to the left of the button's left edge.
            popupWindow.showAsDropDown(recordButton, -StringUtils.dipToPx(150), 0);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.top_tool_bar);
            layout.addView(view, params);
            popupWindow.setOnDismissListener(new PracticePopupDismissListener(this, layout, view));
        }
    }

    /**
     * Writes the right, wrong and undone totals into the popup; undone is the card count minus the
     * other two, so 50 cards with 30 right and 5 wrong show 15. answerCardPopup and answerGrid
     * must already exist.
     */
    final void updateAnswerCardCounts() {
        int[] array = countResults();
        TextView rightText = (TextView) answerCardPopup.getContentView().findViewById(R.id.right_text);
        TextView errorText = (TextView) answerCardPopup.getContentView().findViewById(R.id.error_text);
        TextView undoneText = (TextView) answerCardPopup.getContentView().findViewById(R.id.undone_text);
        answerGrid.setSelection(currentIndex);
        rightText.setText(String.valueOf(array[0]));
        errorText.setText(String.valueOf(array[1]));
        undoneText.setText(String.valueOf(answerRecords.size() - array[0] - array[1]));

    }

    /**
     * A card counts only after at least one attempt, that is, when total + wrong > 0. Its passed
     * flag then marks the latest answer as wrong; without the flag the card counts as right.
     * Example: total 2, wrong 1 and passed false counts as right.
     */
    private int[] countResults() {
        int rightCount = 0;
        int errorCount = 0;
        for (AnswerCard result2 : answerRecords) {
            if (result2.getTotalCount() + result2.getWrongCount() > 0) {
                if (result2.isPassed()) {
                    errorCount++;
                } else {
                    rightCount++;
                }
            }
        }
        return new int[]{rightCount, errorCount};
    }

    /**
     * Flips between answering and showing answers: updates the mode button text and icon, loads
     * comments or hides the comment panel, then applies the new state to every cached panel.
     * currentPanel is needed when switching on.
     */
    private void toggleViewAnswer() {
        viewAnswerMode = !viewAnswerMode;
        UserSettings settings = MyApplication.getInstance().getSettings();
        if (viewAnswerMode) {
            showToast("查看答案", settings.isQuestionPanelStyleNight() ? R.drawable.jiakao_icon_practice_view_answer_s_n : R.drawable.jiakao_icon_practice_view_answer_s_d);
            modeButton.setText("答题模式");
            int res = settings.isQuestionPanelStyleNight() ? R.drawable.jiakao_header_icon_practice_pencil_n : R.drawable.jiakao_header_icon_practice_pencil_d;
            modeButton.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
            currentPanel.loadComments();
        } else {
            int res = settings.isQuestionPanelStyleNight() ? R.drawable.jiakao_header_practice_view_answer_n : R.drawable.jiakao_header_practice_view_answer_d;
            modeButton.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
            showToast("答题模式", settings.isQuestionPanelStyleNight() ? R.drawable.jiakao_icon_practice_view_answer_n_n : R.drawable.jiakao_icon_practice_view_answer_n_d);
            modeButton.setText("查看答案");
            hideCommentPanel();
        }
        for (QuestionPanel panel : panels) {
            panel.setAnswerVisible(viewAnswerMode);
        }
    }

    /**
     * Leads to the same hand-in confirmation as the back action in the mock exam.
     */
    private void onSubmitClicked() {
        final UserSettings settings = MyApplication.getInstance().getSettings();
        boolean pureRandom = getIntent().getBooleanExtra("__intent_pure_random__", true);
        showSubmitConfirm();
    }

    /**
     * Asks to hand in, naming how many questions countAnswered does not cover; for example, 100
     * questions with 96 counted asks about 4 undone. ExitExamCallback handles the choice.
     */
    final void showSubmitConfirm() {
        int answered = countAnswered();
        int total = questions.size();
        String content;
        if (answered < total) {
            content = "您当前还有" + (total - answered) + "道题未做，确认交卷吗?";
        } else {
            content = "考题已做完，您确认交卷吗?";
        }
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        final boolean night = MyApplication.getInstance().getSettings().isQuestionPanelStyleNight();
        builder.setNightStyle(night);
        builder.setMessage(content);
        builder.setPositiveText("确定");
        builder.setNegativeText("取消");
        builder.setListener(new ExitExamCallback(this));
        builder.create().show();
    }

    /**
     * Removes the current question in the wrong-question and favorites modes. The question and its
     * card are removed at the same index so the lists stay aligned, currentIndex is clamped to the
     * new last position, and the pager adapter is notified. An emptied list closes the screen;
     * otherwise currentPanel is cleared and the card selection refreshed.
     */
    private void deleteQuestion() {
        if (practiceMode == 5) {
            try {
                // Mode 5 clamps currentIndex into range before removing; any exception in this
                // path is printed and swallowed.
                if (currentIndex < 0) {
                    currentIndex = 0;
                }
                if (currentIndex > questions.size() - 1) {
                    currentIndex = questions.size() - 1;
                }
                Question removed = questions.remove(currentIndex);
                answerRecords.remove(currentIndex);

                if (currentIndex > questions.size() - 1) {
                    currentIndex = questions.size() - 1;
                }
                // The flag is cleared on the removed question before the DAO drops it from the
                // wrong list.
                removed.setFlagged(false);
                QuestionDao.removeWrongQuestion(removed.getQuestionId(), true);
                if (JiaKaoMiscUtils.isEmpty(questions)) {
                    viewPager.getAdapter().notifyDataSetChanged();
                    finish();
                } else {
                    currentPanel = null;
                    viewPager.getAdapter().notifyDataSetChanged();
                    refreshAnswerCard();
                    StringUtils.showToast("题目已移除");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (practiceMode == 4) {
            // Mode 4 un-favorites the question shown by currentPanel and then removes by
            // currentIndex, so both must refer to the same question.
            Question question = currentPanel.getQuestion();
            QuestionDao.setFavorite(question.getQuestionId(), question.getChapterId(), false, true);
            questions.remove(currentIndex);
            answerRecords.remove(currentIndex);
            if (currentIndex > questions.size() - 1) {
                currentIndex = questions.size() - 1;
            }
            if (JiaKaoMiscUtils.isEmpty(questions)) {
                viewPager.getAdapter().notifyDataSetChanged();
                finish();
            } else {
                currentPanel = null;
                viewPager.getAdapter().notifyDataSetChanged();
                refreshAnswerCard();
                StringUtils.showToast("题目已移除");
            }
        }
    }

    /**
     * Persists where the user stopped. Random and sequential modes store currentIndex in settings,
     * and sequential mode also records it with SynchronizationManager for subject one or four
     * depending on the style. Chapter mode goes through savePageIndex, and intensive mode stores
     * the index in a map keyed by the intent tag id. Outside the mock exam, auto-close is then
     * switched back on and the database and DAO are released.
     */
    private void saveProgress() {
        UserSettings settings = MyApplication.getInstance().getSettings();
        if (practiceMode == 3) {
            settings.setLastRandomIndex(currentIndex);
            settings.saveSequenceIndexes();
        } else if (practiceMode == 2) {
            settings.setLastSequenceIndex(currentIndex);
            SynchronizationManager.getInstance().addRecordSequence("" + currentIndex,
                    MyApplication.getInstance().getSettings().isQuestionStyleNormal() ? KemuStyle.KEMU_1 : KemuStyle.KEMU_4,
                    CarStyle.XIAO_CHE);
            settings.saveSequenceIndexes();
        }
        if (practiceMode == 1) {
            savePageIndex();
        }
        if (practiceMode == 8) {
            // -100 is the fallback when the extra is missing; only a present tag id updates the
            // map, while the synchronisation record is written either way.
            int tagId = getIntent().getIntExtra("__tag_id__", -100);
            if (tagId != -100) {
                HashMap<Integer, Integer> map = settings.getQiangHuaMap();
                map.put(tagId, currentIndex);
                settings.setQiangHuaMap(map);
            }
            SynchronizationManager.getInstance().saveExamRecord("" + currentIndex, "" + tagId,
                    MyApplication.getInstance().getSettings().isQuestionStyleNormal() ? KemuStyle.KEMU_1 : KemuStyle.KEMU_4,
                    CarStyle.XIAO_CHE);
        }
        settings.saveAll();
        if (practiceMode != 7) {
            QuestionDatabase.setAutoClose(true);
            QuestionDatabase.releaseDatabase();
            QuestionDao.setCloseAfterUse(true);
            QuestionDao.closeIfNeeded();
        }
    }

    /**
     * Persists the answer and updates the card at currentIndex. A null question skips persistence,
     * which is how the mock exam calls it. In wrong-question mode, an answer is stored only while
     * the question is still in the wrong list. Example: a card with total 1 answered wrongly ends
     * with total 1, wrong 1 and passed true.
     */
    private void recordAnswer(Question question, boolean right) {
        if (question != null) {
            // 错题模式下只记录仍在错题本中的题目
            if (practiceMode != 5 || QuestionDao.isWrongQuestion(question.getQuestionId())) {
                QuestionDao.recordAnswer(question.getQuestionId(), tagId, question.getUserAnswerMode(), right);
            }
        }
        if (dataLoaded) {
            AnswerCard result2 = answerRecords.get(currentIndex);
            result2.setPassed(!right);
            if (right) {
                result2.setTotalCount(result2.getTotalCount() + 1);
            } else {
                result2.setWrongCount(result2.getWrongCount() + 1);
            }
            if (answerGrid != null) {
                ExamGridAdapter adapter = (ExamGridAdapter) answerGrid.getAdapter();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Page refresh sequence: share tip, delayed video reset, toolbar favorite and progress,
     * automatic answer reveal, comments when answers or explanations are visible, then telling the
     * panel whether the comment bar is showing.
     */
    final void refreshCurrentPage() {
        if (currentPanel != null) {
            maybeShowShareTips();
            currentPanel.resetVideoDelayed();
            refreshFavorAndProgress();
            showAnswerIfNeeded();
            if (viewAnswerMode || currentPanel.isExplainVisible()) {
                currentPanel.loadComments();
            }
            if (isCommentPanelVisible()) {
                currentPanel.onPanelHidden();
            } else {
                currentPanel.onPanelShown();
            }
        }
    }

    /**
     * Schedules the share tip once, for the first question with media type 1 reached while
     * slidingTipShown is false. The preference is written at once so later sessions skip the tip.
     */
    final void maybeShowShareTips() {
        if (currentPanel != null) {
            if (shareTipsEnabled && !slidingTipShown) {
                Question question = questions.get(currentIndex);
                if (question.getMediaType() == 1) {
                    shareTipsEnabled = false;
                    StringUtils.putBooleanPref("--share--", "tips_key", false);
                    handler.postDelayed(new RefreshPanelTask(this), 500);
                }
            }
        }
    }

    /**
     * Outside the mock exam and view-answer modes, reveals the answer on a question flagged
     * answered wrong whose current selection does not match the correct index.
     */
    private void showAnswerIfNeeded() {
        if (practiceMode != 7 && practiceMode != 6 && questions.get(currentIndex).isAnsweredWrong()
                && currentPanel.getQuestion().getAnswerIndex() != currentPanel.getSelectedIndex()) {
            currentPanel.setAnswerVisible(true);
        }
    }

    /**
     * 根据当前的panel设置问题位收藏状态
     */
    private void refreshFavorAndProgress() {
        final UserSettings settings = MyApplication.getInstance().getSettings();
        if (favorButton.getVisibility() == View.VISIBLE) {
            if (currentPanel.getQuestion().isFavorite()) {
                if (settings.isQuestionPanelStyleNight()) {
                    favorButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jiakao_header_icon_practice_star_full_n, 0, 0);
                } else {
                    favorButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jiakao_header_icon_practice_star_full_d, 0, 0);
                }
                favorButton.setText("已收藏");
            } else {
                if (settings.isQuestionPanelStyleNight()) {
                    favorButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jiakao_practice_top_favor_n, 0, 0);
                } else {
                    favorButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jiakao_practice_top_favor_d, 0, 0);
                }
                favorButton.setText("收藏");
            }
        }
        // The progress label is one-based; currentIndex 4 of 20 questions shows 5/20.
        recordButton.setText((this.currentIndex + 1) + "/" + questions.size());
    }

    /**
     * Saves the chapter position in the -pageIndex- preferences under a key made of city, chapter
     * and section; chapter 3, section 0 gives <city>:3:0. commit writes synchronously, and the
     * position also goes to SynchronizationManager.
     */
    private void savePageIndex() {
        int chapterId = this.getIntent().getIntExtra("__chapter__", 1);
        int subItem = this.getIntent().getIntExtra("__section__", 0);
        String key = MyApplication.getInstance().getSettings().getCity();
        SharedPreferences preferences = getSharedPreferences("-pageIndex-", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key + ":" + chapterId + ":" + subItem, currentIndex);
        editor.commit();
        SynchronizationManager.getInstance().saveChapterRecord("" + currentIndex, "" + chapterId,
                CarStyle.XIAO_CHE);
    }

    /**
     * Finds the panel whose tag equals the pager's current item; each panel's tag must hold its
     * page position as an Integer. Returns null when no cached panel matches.
     */
    final QuestionPanel findPanelForPage() {
        for (QuestionPanel p : panels) {
            if (((Integer) p.getTag()) == viewPager.getCurrentItem()) {
                return p;
            }
        }
        return null;
    }

    /**
     * Shows a custom centred toast styled for day or night, then posts DismissToastTask after 1.5
     * s; skipped while the activity is finishing.
     */
    private void showToast(String text, int icon) {
        if (!isFinishing()) {
            UserSettings settings = MyApplication.getInstance().getSettings();
            View view = View.inflate(this, R.layout.practice_toast_layout, null);
            Button toastButton = (Button) view.findViewById(R.id.practice_toast_button);

            int textColor = settings.isQuestionPanelStyleNight() ? 0xFF44608A : 0xFFFFFFFF;
            view.setBackgroundResource(settings.isQuestionPanelStyleNight() ? R.drawable.practice_toast_bg_n : R.drawable.practice_toast_bg_d);

            toastButton.setText(text);
            toastButton.setTextColor(textColor);
            toastButton.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);

            Toast toast = new Toast(this);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            AppConfig.postDelayed(new DismissToastTask(this, toast), 1500);
        }
    }

    /**
     * Toggles the mark through the panel, then reads the new favorite state to choose the toast
     * and refresh the button.
     */
    private void toggleFavorite() {
        currentPanel.toggleMarked();
        final UserSettings settings = MyApplication.getInstance().getSettings();
        if (currentPanel.getQuestion().isFavorite()) {
            showToast("已收藏", settings.isQuestionPanelStyleNight() ? R.drawable.jiakao_icon_practice_b_star_full_n : R.drawable.jiakao_icon_practice_b_star_full_d);
        } else {
            showToast("取消收藏", settings.isQuestionPanelStyleNight() ? R.drawable.jiakao_icon_practice_b_star_empty_n : R.drawable.jiakao_icon_practice_b_star_empty_d);
        }
        refreshFavorAndProgress();
    }

    public void showCommentPanel() {
        // The comment bar appears only when comments are enabled in settings.
        if (MyApplication.getInstance().getSettings().isShowComment()) {
            findViewById(R.id.comment_edit_panel).setVisibility(View.VISIBLE);
        }
    }

    public void hideCommentPanel() {
        // The keyboard and focus are dropped before the bar is hidden.
        AppUtils.hideSoftKeyboard(this);
        findViewById(R.id.comment_edit_panel).clearFocus();
        findViewById(R.id.comment_edit_panel).setVisibility(View.GONE);
    }

    /**
     * Repaints the toolbar and the comment bar for the current day or night setting. It depends on
     * commentEdit from initCommentPanel, and its final refreshFavorAndProgress needs currentPanel.
     */
    final void applyTheme() {
        final boolean night = MyApplication.getInstance().getSettings().isQuestionPanelStyleNight();
        final Resources resources = this.getResources();
        findViewById(R.id.top_tool_bar).setBackgroundColor(night ? resources.getColor(R.color.practice_top_bg_n) : resources.getColor(R.color.practice_top_bg_d));
        ((ImageView) findViewById(R.id.back_image)).setImageResource(night
                ? R.drawable.jiakao_practice_back_arrow_n : R.drawable.jiakao_practice_back_arrow_d);
        int textColor;
        if (night) {
            textColor = resources.getColor(R.color.practice_top_btn_text_color_n);
        } else {
            textColor = resources.getColor(R.color.practice_top_btn_text_color_d);
        }
        moreButton.setCompoundDrawablesWithIntrinsicBounds(0, night ? R.drawable.jiakao_header_practice_more_n : R.drawable.jiakao_header_practice_more_d, 0, 0);
        moreButton.setTextColor(textColor);

        favorButton.setCompoundDrawablesWithIntrinsicBounds(0, night ? R.drawable.jiakao_practice_top_favor_n : R.drawable.jiakao_practice_top_favor_d, 0, 0);
        favorButton.setTextColor(textColor);

        deleteButton.setCompoundDrawablesWithIntrinsicBounds(0, night ? R.drawable.jiakao_header_icon_practice_delete_n : R.drawable.jiakao_header_icon_practice_delete_d, 0, 0);
        deleteButton.setTextColor(textColor);

        recordButton.setCompoundDrawablesWithIntrinsicBounds(0, night ? R.drawable.jiakao_header_practice_card_n : R.drawable.jiakao_header_practice_card_d, 0, 0);
        recordButton.setTextColor(textColor);


        if (viewAnswerMode) {
            modeButton.setCompoundDrawablesWithIntrinsicBounds(0, night
                    ? R.drawable.jiakao_header_icon_practice_pencil_n : R.drawable.jiakao_header_icon_practice_pencil_d, 0, 0);
        } else {
            modeButton.setCompoundDrawablesWithIntrinsicBounds(0, night
                    ? R.drawable.jiakao_header_practice_view_answer_n : R.drawable.jiakao_header_practice_view_answer_d, 0, 0);
        }

        modeButton.setTextColor(textColor);

        timeButton.setCompoundDrawablesWithIntrinsicBounds(0, night ?
                R.drawable.jiakao_header_icon_exam_clock_n : R.drawable.jiakao_header_icon_exam_clock_d, 0, 0);
        timeButton.setTextColor(textColor);


        submitButton.setCompoundDrawablesWithIntrinsicBounds(0, night ?
                R.drawable.jiakao_header_icon_exam_tijiao_n : R.drawable.jiakao_header_icon_exam_tijiao_d, 0, 0);
        submitButton.setTextColor(textColor);

        errorCountButton.setCompoundDrawablesWithIntrinsicBounds(0, night ?
                R.drawable.jiakao_header_icon_exam_error_count_bg_n : R.drawable.jiakao_header_icon_exam_error_count_bg_d, 0, 0);
        errorCountButton.setTextColor(textColor);

        findViewById(R.id.comment_edit_panel).setBackgroundColor(night ? resources.getColor(R.color.practice_bottom_edit_panel_bg_n)
                : resources.getColor(R.color.practice_bottom_edit_panel_bg_d));
        commentEdit.setBackgroundResource(night ? R.drawable.practice_bottom_edit_text_bg_n : R.drawable.practice_bottom_edit_text_bg_d);
        commentEdit.setTextColor(night ? resources.getColor(R.color.practice_bottom_edit_text_color_n) : resources.getColor(R.color.practice_bottom_edit_text_color_d));
        commentEdit.setHintTextColor(night ? resources.getColor(R.color.practice_bottom_edit_text_color_n) : resources.getColor(R.color.practice_bottom_edit_text_color_d));
        findViewById(R.id.comment_submit_btn).setBackgroundResource(night ? R.drawable.practice_more_option_share_n : R.drawable.practice_more_option_share_d);
        ((Button) findViewById(R.id.comment_submit_btn)).setTextColor(night
                ? resources.getColor(R.color.practice_bottom_send_text_color_n) : resources.getColor(R.color.practice_bottom_send_text_color_d));
        findViewById(R.id.top_tool_bar).invalidate();
        findViewById(R.id.comment_split_line).setBackgroundColor(night
                ? resources.getColor(R.color.practice_bottom_split_line_color_n) : resources.getColor(R.color.practice_bottom_split_line_color_d));
        refreshFavorAndProgress();
    }

    /**
     * Comment input bound in initCommentPanel; applyTheme uses it, so setupViews must have run
     * first.
     */
    EditText commentEdit;

    /**
     * The comment bar starts visible only in view-answer mode. The submit button's tag starts at
     * false, so onClick shares rather than sends.
     */
    private void initCommentPanel() {
        commentEdit = (EditText) findViewById(R.id.comment_edit_text);
        findViewById(R.id.comment_edit_panel).setVisibility(viewAnswerMode ? View.VISIBLE : View.GONE);
        findViewById(R.id.comment_submit_btn).setTag(false);
        findViewById(R.id.comment_submit_btn).setOnClickListener(this);
        commentEdit.setOnFocusChangeListener(new CommentFocusListener(this));
    }

    /**
     * Sends the typed text through the current panel's comment view; CommentResultCallback
     * receives the result.
     */
    private void submitComment() {
        if (currentPanel != null) {
            currentPanel.getCommentView().sendComment(commentEdit.getText().toString(), null, new CommentResultCallback(this));
        }
    }

    public boolean isCommentPanelVisible() {
        return findViewById(R.id.comment_edit_panel).getVisibility() == View.VISIBLE;
    }

    /**
     * Wrong total for the exam header: questions flagged answered wrong whose stored user answer
     * differs from the correct index.
     */
    private int countWrong() {
        int result = 0;
        for (Question question : questions) {
            if (question.isAnsweredWrong() && question.getAnswerIndex() != question.getUserAnswerMode()) {
                result++;
            }
        }
        return result;
    }

    /**
     * Refreshable callback that judges the current panel's answer. Practice modes persist it and
     * jump ahead only when it is correct; once countAnswered reaches the question count, they
     * schedule ReloadTask after 200 ms.
     */
    @Override
    public void refresh() {
        switch (practiceMode) {
            case 8:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                final Question question = currentPanel.getQuestion();
                boolean right = question.getAnswerIndex() == question.getUserAnswerMode();
                recordAnswer(question, right);
                if (right) {
                    moveToNext();
                    if (viewAnswerMode) {
                        AppUtils.showToast(Practice.this, "查看答案模式下做对题目");
                    } else {
                        AppUtils.showToast(Practice.this, "做题模式下做对题目");
                    }
                } else {
                    if (viewAnswerMode) {
                        AppUtils.showToast(Practice.this, "查看答案模式下做错题目");
                    } else {
                        AppUtils.showToast(Practice.this, "做题模式下做错题目");
                    }
                }
                // 已经答完所有题目
                if (countAnswered() == questions.size()) {
                    AppConfig.postDelayed(new ReloadTask(this), 200);
                }
                break;
            case 7:
                // Mock exam: the card is updated without persisting and the wrong total is
                // refreshed; in the full-simulation exam the panel also locks its choice.
                final Question question2 = currentPanel.getQuestion();
                right = question2.getAnswerIndex() == question2.getUserAnswerMode();
                recordAnswer(null, right);
                int wrong = countWrong();
                setErrorCountText(wrong);
                // 全真模拟考试：错题数达到上限时提示交卷
                if (isExamMode()) {
                    currentPanel.setCurrentPanelCanReselect(false);
                    String message = "";
                    boolean showMessage = false;
                    // The normal style allows 10 wrong answers and the other style 5; the 11th or
                    // 6th wrong opens the hand-in dialog, and the break skips moving ahead.
                    if (MyApplication.getInstance().getSettings().isQuestionStyleNormal() && wrong > 10) {
                        message = "您当前的错题已经达到11题，无法继续考试！";
                        showMessage = true;
                    } else if (!MyApplication.getInstance().getSettings().isQuestionStyleNormal() && wrong > 5) {
                        message = "您当前的错题已经达到6题，无法继续考试！";
                        showMessage = true;
                    }
                    if (showMessage) {
                        AppUtils.showDialog(message, "立即交卷", null, new ExitDialogClickListener(this), null);
                        break;
                    }
                }
                // After moving on, PracticeLoadTask is scheduled after 1 s when all answers are
                // counted or the last index was answered; with 50 questions, answering index 49
                // meets currentIndex + 1 == 50 because the jump has not happened yet.
                moveToNext();
                if (countAnswered() == questions.size() || currentIndex + 1 == questions.size()) {
                    handler.postDelayed(new PracticeLoadTask(this), 1000);
                }
                break;
            default:
                break;
        }
    }

    public boolean isExamMode() {
        return examMode;
    }
}
