/*
 * Runs a data-sync screen. onViewLoad sets up the handler and views, starts a background
 * SyncThread and, if the launching intent asks for it, starts a sync at once. startSync checks the
 * network, switches the screen into its syncing look and queues a SyncLaunchTask through
 * AppConfig.execute. Results return to the UI thread through postResult. Most state fields are
 * package-private, and lock is the monitor onDestroy notifies after it sets stopped and destroyed.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.synchronization.data.SyncResult;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.ui.DialogParams;
import com.zenranix.jiakao.android.ui.SyncProgressView;
import com.zenranix.jiakao.android.ui.TwoButtonDialog;
import com.zenranix.jiakao.android.ui.dialog.CommonDialogBuilder;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

public class SyncActivity extends BaseHeaderActivity implements View.OnClickListener {
    /**
     * Milliseconds a sync must run before back offers the exit dialog; before that, doButtonLeft
     * only shows a toast. Example: back pressed 3000 ms after startSync gives the toast, and back
     * at 6000 ms gives the dialog.
     */
    private static final long SYNCING_MIN_TIME = 5000L;
    private TextView favorText;
    private TextView errorText;
    private TextView examText;
    TextView titleText;
    TextView hourText;
    TextView dayText;
    Button actionButton;
    SyncProgressView syncProgress;
    TextView progressText;
    boolean syncing;
    TextView progressTipsText;
    int processedCount;
    int successCount;
    private long startTime;
    private Thread syncThread;
    /**
     * Monitor shared with other threads. onDestroy calls notifyAll on it, so any thread blocked in
     * wait on this object resumes and can see the stopped and destroyed flags.
     */
    final Object lock = new Object();

    boolean stopped;
    boolean destroyed;
    boolean completed;
    SyncResult syncResult;
    long lastTime = 0;
    /** Progress shown, in percent, and the value the progress thread runs up to. */
    int progress;
    int targetProgress;
    int progressBase;
    /** Pause between two progress steps, shorter as the sync moves on. */
    long sleepInterval = 300;
    boolean finishNow;
    boolean syncStarted;
    boolean syncCancelled;

    /**
     * Starts a sync only when the intent carries SyncActivity_AutoSync set to true. A missing
     * extra reads as false, so a plain launch waits for the button.
     */
    private void checkAutoSync() {
        Intent intent = getIntent();
        if (intent.getBooleanExtra("SyncActivity_AutoSync", false)) {
            startSync();
        }
    }

    /**
     * Callable from any thread: the result is wrapped in a SyncResultPoster and run on the UI
     * thread, where views may be touched.
     */
    void postResult(final SyncResult result) {
        runOnUiThread(new SyncResultPoster(this, result));
    }

    /**
     * Also sets syncing to the opposite of enabled, which doButtonLeft reads to decide whether
     * back may leave at once. Disabled means unclickable, grey and the in-progress label; enabled
     * means clickable, white text and the done label.
     */
    private void setButtonState(boolean enabled) {
        actionButton.setClickable(enabled);
        syncing = !enabled;
        if (enabled) {
            actionButton.setBackgroundResource(R.drawable.jiakao_sync_btn_done);
            actionButton.setTextColor(0xffffffff);
            actionButton.setText("完成");
        } else {
            actionButton.setBackgroundResource(R.drawable.jiakao_sync_btn_doing);
            actionButton.setTextColor(0xff787878);
            actionButton.setText("同步中");
        }
    }

    /**
     * Sizes are converted from dip and the width is 90% of the screen width. ExitDialogListener
     * handles the user's choice.
     */
    private void showExitDialog() {
        DialogParams dialogParams = new DialogParams();
        dialogParams.height = StringUtils.dipToPx(190);
        dialogParams.width = (int) (FileUtils.getDisplayMetrics().widthPixels * 0.9);
        dialogParams.rightText = "确定";
        dialogParams.rightParams = new LinearLayout.LayoutParams(StringUtils.dipToPx(80),
                StringUtils.dipToPx(40));
        dialogParams.rightParams.rightMargin = StringUtils.dipToPx(20);
        dialogParams.leftText = "取消";
        dialogParams.leftParams = new LinearLayout.LayoutParams(StringUtils.dipToPx(80),
                StringUtils.dipToPx(40));
        dialogParams.message = "正在同步中，确定退出吗？";
        dialogParams.messageSize = StringUtils.dipToPx(18);
        dialogParams.title = "用户登录";
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this, dialogParams);
        twoButtonDialog.setListener(new ExitDialogListener(this));
        twoButtonDialog.show();
    }

    /**
     * handler comes from the base class and is created first in onViewLoad, before the views and
     * the sync thread exist.
     */
    private void initHandler() {
        handler = new SyncHandler(this);
    }

    /**
     * After the lookups, this activity becomes the click listener for the back and action buttons.
     * A refresh is then posted to the UI thread, and the counts are filled at once.
     */
    private void initViews() {
        findViewById(R.id.common_header).setVisibility(View.GONE);
        setTopTitle("同步数据");
        titleText = (TextView) findViewById(R.id.sync_title_text);
        favorText = (TextView) findViewById(R.id.sync_result_text_favor);
        errorText = (TextView) findViewById(R.id.sync_result_text_error);
        examText = (TextView) findViewById(R.id.sync_result_text_exam);
        dayText = (TextView) findViewById(R.id.sync_time_text_day);
        hourText = (TextView) findViewById(R.id.sync_time_text_hour);
        progressText = (TextView) findViewById(R.id.progress_text);
        syncProgress = (SyncProgressView) findViewById(R.id.sync_progress);
        progressTipsText = (TextView) findViewById(R.id.sync_progress_tips);
        actionButton = (Button) findViewById(R.id.sync_button);

        findViewById(R.id.top_back_btn).setOnClickListener(this);
        actionButton.setOnClickListener(this);

        scheduleRefresh();
        refreshCounts();
    }

    /**
     * Writes false under SyncActivityKey in the SyncActivityShare.db preferences each time a sync
     * starts.
     */
    private void clearSyncPrefs() {
        StringUtils.putBooleanPref("SyncActivityShare.db", "SyncActivityKey", false);
    }

    /**
     * Started once from onViewLoad, before any sync begins. onDestroy does not interrupt it; it
     * only sets flags and notifies lock.
     */
    private void startSyncThread() {
        syncThread = new SyncThread(this);
        syncThread.start();
    }

    /**
     * Shows three QuestionDao counts as plain numbers. It sets TextViews, so it belongs on the UI
     * thread.
     */
    final void refreshCounts() {
        errorText.setText(String.valueOf(QuestionDao.countWrongQuestions()));
        favorText.setText(String.valueOf(QuestionDao.countFavorites()));
        examText.setText(String.valueOf(QuestionDao.countExamRecords()));
    }

    /**
     * Safe to call from background threads because the work is posted through runOnUiThread.
     */
    void scheduleRefresh() {
        runOnUiThread(new RefreshRunnable(this));
    }

    final void startSyncOnUiThread() {
        runOnUiThread(new SyncStartRunnable(this));
    }

    private void showNetworkDialog() {
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        builder.setPositiveText("去设置");
        builder.setNegativeText("取消");
        builder.setMessage("亲，网络未连接，设置一下网络吧！");
        builder.setListener(new SyncSettingsListener(this));
        builder.create().show();
    }

    /**
     * Without a network connection, only the settings dialog appears and no state changes.
     * Otherwise the prefs flag is cleared, the views and button switch to syncing, and startTime
     * and the counters are reset before the launch task is queued. Elapsed time in doButtonLeft is
     * therefore measured from this start.
     */
    private void startSync() {
        if (!StringUtils.isNetworkAvailable()) {
            showNetworkDialog();
            return;
        }

        clearSyncPrefs();
        showSyncingViews();
        setButtonState(false);

        startTime = System.currentTimeMillis();
        processedCount = successCount = 0;

        AppConfig.execute(new SyncLaunchTask(this));
    }

    void showSyncingViews() {
        progressText.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.GONE);
        dayText.setVisibility(View.GONE);
        hourText.setVisibility(View.GONE);
    }

    @Override
    protected void doButtonLeft() {
        // When nothing is syncing, back finishes the activity directly.
        if (syncing) {
            if (System.currentTimeMillis() - startTime > SYNCING_MIN_TIME) {
                showExitDialog();
            } else {
                StringUtils.showToast("正在同步中，请稍候退出！");
            }
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sync_main;
    }

    @Override
    public String getStatName() {
        return "同步界面";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                doButtonLeft();
                break;
            case R.id.sync_button:
                // Once completed is set, the same button acts like back instead of starting
                // another sync.
                if (!completed) {
                    startSync();
                } else {
                    doButtonLeft();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        stopped = true;

        // Notifying under lock is what wakes a thread waiting on it, so it can see the flags set
        // just above.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * The order is handler, views, background thread, then the optional auto sync, so startSync
     * finds the views and the thread already in place.
     */
    @Override
    protected void onViewLoad(Bundle container, View view) {
        super.onViewLoad(container, view);
        initHandler();
        initViews();
        startSyncThread();
        checkAutoSync();
    }
}
