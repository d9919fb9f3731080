/*
 * Drives the subject-three page: a list built from data/subject_3/subject_3.txt opens asset pages
 * in MyWebView, and buttons open a guide, a forum topic list, the video download screen and an
 * exam-description page. It also requests a top banner advert. While the page is entered, download
 * broadcasts reach Subject3DownloadReceiver, which stores downloadState and calls
 * updateDownloadState. That method drives a dot animation through Subject3DownloadHandler. onEnter
 * registers the receiver and onExit unregisters it, so the two must be called in pairs.
 */
package com.zenranix.jiakao.android.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvino.qichebaojia.guide.BjEntrance;
import com.solvino.qichebaojia.guide.GuideManager;
import com.zenranix.jiakao.android.DownloadVideoActivity;
import com.zenranix.jiakao.android.MyWebView;
import com.zenranix.jiakao.android.adapter.ColorfulIconAdapter;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.ui.common.NonScrollListView;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.SubjectUtils;
import com.zenranix.jiakao.android.video.SubjectVideoHelper;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.request.AdvertScheduler;
import com.xue.xi.jkbt.R;

import java.util.List;

public class Subject3Controller extends BaseSubjectController implements AdapterView.OnItemClickListener {

    private ColorfulIconAdapter adapter;
    private Button guideButton;
    private Button forumButton;
    private NonScrollListView subjectListView;
    private View downloadVideoView;
    TextView videoText;
    private TextView videoSizeText;
    private LinearLayout videoLayout;

    private String videoPath;
    private List<ListItemData> items;

    /**
     * The Handler is created with the controller, so it binds to the looper of the constructing
     * thread; it handles message 1 (an animation tick) and message 2 (the finished label).
     */
    Handler downloadHandler = new Subject3DownloadHandler(this);
    /**
     * Only broadcasts whose startKeMu extra is ke3 change the download state.
     */
    private BroadcastReceiver downloadReceiver = new Subject3DownloadReceiver(this);

    /**
     * The number of dots after the downloading text; it cycles 1, 2, 3 while the animation runs
     * and is shared with Subject3DownloadHandler.
     */
    int dotCount;
    /**
     * The last state code from a ke3 broadcast; updateDownloadState acts on 100, 200, 300, 400 and
     * 500.
     */
    int downloadState;

    /**
     * Toast texts by list position; positions 0 to 15 have one, and later rows show no toast.
     */
    private static final String[] TIPS = {
            "科目三首页上车准备",
            "科目三首页起步",
            "科目三首页直线行驶",
            "科目三首页加减档位",
            "科目三首页变更车道",
            "科目三首页靠边停车",
            "科目三首页通过路口",
            "科目三首页通过各区域",
            "科目三首页会车",
            "科目三首页超车",
            "科目三首页掉头",
            "科目三首页夜间行驶",
            "科目三首页路考口诀",
            "科目三首页做好七步，路考必过",
            "科目三首页五招远离路考恐惧",
            "科目三首页特别鸣谢"
    };

    public Subject3Controller(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        initViews();
    }

    /**
     * Both the config flag and GuideManager must agree, and the && skips GuideManager when the
     * flag is false. Subject3AdRunnable uses the result to drop an advert item.
     */
    boolean isGuideAllowed(BjEntrance bjEntrance) {
        return StringUtils.parseBoolean(String.valueOf(AppConfig.getConfigValue("jkbd_allow_install_mcbd")), false)
                && GuideManager.getInstance().shouldShowGuide(bjEntrance);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        subjectListView = (NonScrollListView) findView(R.id.subject3_list_view);
        subjectListView.setOnItemClickListener(this);

        guideButton = (Button) findView(R.id.btn_guide);
        forumButton = (Button) findView(R.id.btn_driving_forum);
        downloadVideoView = findView(R.id.download_video);
        videoText = (TextView) findView(R.id.subject3_video_text);
        videoLayout = (LinearLayout) findView(R.id.subject3_video);
        videoSizeText = (TextView) findView(R.id.item_list_subject_video_size);
        // This runs only after videoSizeText is found, because it writes the size there.
        refreshVideoInfo();

        bindClickListeners();
        // When AppUtils.isEarlyPeriod() holds, the top image and both button icons get other
        // drawables.
        if (AppUtils.isEarlyPeriod()) {
            ImageView imageView =
                    (ImageView) findView(R.id.top_default_image);
            imageView.setImageResource(R.drawable.new_year_temp_subject1);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            guideButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_year_icon_xuexizhidao, 0, 0, 0);
            forumButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_year_icon_jiakaoluntan, 0, 0, 0);
        }

        loadItems();
    }

    /**
     * Rereads the instruction video path, shows its formatted size, and shows the local-file
     * markers only while a file exists at that path.
     */
    final void refreshVideoInfo() {
        videoPath = SubjectVideoHelper.getInstructionVideoPath();
        long size = SubjectUtils.getFileSize(videoPath);
        // A size of 0 leaves the previous size text untouched.
        if (size != 0) {
            String videoSize = Formatter.formatFileSize(AppConfig.getApplication(), size);
            videoSizeText.setText(videoSize);
        }
        // A null path hides both markers without touching the file system.
        if (videoPath != null && new java.io.File(videoPath).exists()) {
            findView(R.id.item_list_subject_video_local).setVisibility(View.VISIBLE);
            findView(R.id.item_list_subject_video_state).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.item_list_subject_video_local).setVisibility(View.GONE);
            findView(R.id.item_list_subject_video_state).setVisibility(View.GONE);
        }
    }

    private void showTip(int position) {
        if (position >= 0 && position < TIPS.length) {
            AppUtils.showToast(context, TIPS[position]);
        }
    }

    private void loadItems() {
        items = SubjectVideoHelper.loadSubject2Videos("data/subject_3/subject_3.txt", "data/subject_3/");

        adapter = new ColorfulIconAdapter(items);
        subjectListView.setAdapter(adapter);
    }

    private void openItemPage(int position) {
        Intent intent = new Intent(context, MyWebView.class);
        intent.putExtra("__intent_show_title__", false);
        intent.putExtra("__intent_title__", items.get(position).title);
        intent.putExtra("show_progress_", false);
        intent.putExtra("__intent_url__", "file:///android_asset/" + items.get(position).extras.get("path"));
        launchIntent(intent);
    }

    /**
     * Maps downloadState to the label and the handler's messages. The text starts empty, so an
     * unmatched state such as 0 clears the label.
     */
    final void updateDownloadState() {
        String text = "";
        switch (downloadState) {
            // Starts the animation: dotCount resets to 1 and a tick follows 1000 ms later. After
            // that the handler shows 2 dots, then 3, then 1 again.
            case 100:
                dotCount = 1;
                text = "正在下载 .";
                downloadHandler.sendEmptyMessageDelayed(1, 1000);
                break;
            case 200:
                // Pending ticks are removed first so they cannot overwrite the finished text;
                // message 2 then sets the final label and rereads video info a second later.
                downloadHandler.removeMessages(1);
                text = "下载完成";
                downloadHandler.sendEmptyMessageDelayed(2, 1000);
                break;
            // States 300 and 400 both stop the animation and restore the download prompt.
            case 300:
                downloadHandler.removeMessages(1);
                text = "一键下载科三教学视频";
                break;
            case 400:
                downloadHandler.removeMessages(1);
                text = "一键下载科三教学视频";
                break;
            // Restores the prompt and rereads the video file info, so the size and local markers
            // match the disk.
            case 500:
                text = "一键下载科三教学视频";
                refreshVideoInfo();
                break;
            default:
                break;
        }
        videoText.setText(text);
    }

    /**
     * All four views share this controller as their click listener; onClick tells them apart by
     * identity.
     */
    private void bindClickListeners() {
        forumButton.setOnClickListener(this);
        guideButton.setOnClickListener(this);
        downloadVideoView.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // onExit relies on this call having run first.
        context.registerReceiver(downloadReceiver, new IntentFilter("cn.callalin.android.jiakao.ACTION_DOWNLOAD_CHANGED"));
        if (MyApplication.getInstance().getSettings().isKemu3Downloaded()) {
            videoText.setText("视频管理");
        } else {
            videoText.setText("一键下载科三教学视频");
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        context.unregisterReceiver(downloadReceiver);
    }

    public void loadAdvert(int subjectIndex) {
        // The subject index doubles as the request id, and the screen width in pixels is passed
        // along with it.
        AdvertScheduler.getInstance().submit(subjectIndex,
                215,
                FileUtils.getDisplayMetrics().widthPixels,
                new Subject3AdCallback(this, subjectIndex));
    }

    @Override
    public void onClick(View view) {
        if (view == guideButton) {    // 科三指导
            AppUtils.openGuideWeb(3, "科三指导");
            AppUtils.showToast(context, "科目三首页科三指导");
        } else if (view == forumButton) { // 驾考论坛
            openTopicList(4);
            AppUtils.showToast(context, "科目三首页驾考论坛");
        } else if (view == downloadVideoView) {   // 一键下载视频
            Intent intent = new Intent(context, DownloadVideoActivity.class);
            // The intent carries startKeMu=ke3 only while subject three is not downloaded; that is
            // the same key and value Subject3DownloadReceiver filters on.
            if (!MyApplication.getInstance().getSettings().isKemu3Downloaded()) {
                intent.putExtra("startKeMu", "ke3");
                AppUtils.showToast(context, "科目三首页一键视频下载");
            }
            launchIntent(intent);
        } else if (view == videoLayout) {
            Intent intent = new Intent(context, MyWebView.class);
            intent.putExtra("__intent_show_title__", false);
            intent.putExtra("__intent_title__", "考试说明");
            intent.putExtra("show_progress_", false);
            intent.putExtra("__subject__", 3);
            // String.valueOf turns a null videoPath into the text null rather than a missing
            // extra.
            intent.putExtra("video_path", String.valueOf(videoPath));
            intent.putExtra("__intent_url__", "file:///android_asset/data/subject_3/kaoshishuoming.html");
            launchIntent(intent);
            AppUtils.showToast(context, "科三首页考试说明");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openItemPage(position);
        showTip(position);
    }

}
