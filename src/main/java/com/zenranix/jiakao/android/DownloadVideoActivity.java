/*
 * Manages downloads of two subject videos, keyed "ke2" and "ke3", each shown through a
 * SubjectItemHolder whose views and settings are re-read on every getHolder call. refreshTaskState
 * decides for each item whether it shows as downloaded, resumes an unfinished DownloadManager task
 * or offers a download. Downloads run in DownloadVideoService, which gets a Messenger wrapping
 * this activity's handler. State changes are broadcast with the subject key, and a startKeMu extra
 * picks the item that should start downloading when the screen opens.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.download.DownloadManager;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.service.DownloadVideoService;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.SubjectUtils;
import com.zenranix.jiakao.android.utils.SubjectUtils.VideoType;
import com.xue.xi.jkbt.R;

import java.util.HashMap;
import java.util.Map;

public class DownloadVideoActivity extends BaseHeaderActivity {

    private Handler handler;
    /**
     * One holder per subject key, created on first lookup and reused after that.
     */
    private Map<String, SubjectItemHolder> videoHolders = new HashMap<String, SubjectItemHolder>();

    /**
     * Uses binary units with two decimals: 1536 gives 1.50KB and 5242880 gives 5.00MB. Zero or
     * negative sizes return the download prompt label instead of a size.
     */
    String formatSize(long fileSize) {
        if (fileSize <= 0) {
            return "下载视频";
        } else if (fileSize < 1024) {
            return fileSize + "B";
        } else if (fileSize < 1024 * 1024) {
            return StringUtils.formatNumber((double) fileSize * 1.0 / 1024, "0.00") + "KB";
        } else if (fileSize < 1024 * 1024 * 1024) {
            return StringUtils.formatNumber((double) fileSize * 1.0 / 1024 / 1024, "0.00") + "MB";
        } else {
            return StringUtils.formatNumber((double) fileSize * 1.0 / 1024 / 1024 / 1024, "0.00") + "GB";
        }
    }


    @Override
    public String getPageName() {
        return "视频管理";
    }


    /**
     * Must run before any startDownloadService call, since the Messenger passed to the service
     * wraps this handler.
     */
    private void initHandler() {
        handler = new DownloadVideoHandler(this);
    }

    /**
     * Broadcasts a state code and a subject key; startDownloadTask sends code 100.
     */
    public static void sendDownloadChanged(int downloadState, String startKeMu) {
        Intent intent = new Intent("cn.callalin.android.jiakao.ACTION_DOWNLOAD_CHANGED");
        intent.putExtra("downloadState", downloadState);
        intent.putExtra("startKeMu", startKeMu);
        UiHelper.sendBroadcastIntent(intent);
    }

    void updateTaskView(SubjectItemHolder holder) {
        runOnUiThread(new DownloadVideoUiUpdater(this, holder));
    }

    void updateProgress(String filePath, int progress) {
        SubjectItemHolder holder = getHolder(filePath);
        // The total comes from durationMillis, which getHolder fills with the stored video size.
        int totalSize = (int) holder.durationMillis;
        if (holder != null) {
            // Below the total, the bar width is the panel width times the fraction done, so a 300
            // px panel at 50 of 200 gets a 75 px bar. At or above the total, the item shows as
            // complete with an arrow icon.
            if (progress < totalSize) {
                holder.titleText.setText("下载" + holder.label + "视频");
                holder.subtitleText.setText("已下载" + formatSize(progress) + "/" + formatSize(totalSize));
                holder.panelView.setVisibility(View.VISIBLE);
                holder.badgeView.getLayoutParams().width = (int) (holder.panelView.getWidth() * ((double) progress * 1.0 / (double) totalSize));
            } else {
                holder.titleText.setText(holder.label + "视频");
                holder.subtitleText.setText("查看" + holder.label + "全部视频");
                holder.imageView.setImageResource(R.drawable.arrow_right);
                holder.panelView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * There are three display cases. A downloaded item is refreshed on the UI thread. An item with
     * a known URL either resumes its unfinished task, showing the stored progress and restarting
     * the service, or shows the click-to-download text. An item without a URL shows the download
     * icon.
     */
    private void refreshTaskState(String filePath, boolean selected) {
        SubjectItemHolder holder = getHolder(filePath);
        boolean downloadble = isDownloadable(holder.videoUrl);
        if (holder != null) {
            if (holder.selected) {
                updateTaskView(holder);
            } else if (StringUtils.isNotBlank(holder.videoUrl)) {
                holder.itemView.setClickable(false);
                holder.itemView.setBackgroundColor(Color.WHITE);
                if (downloadble) {
                    holder.enabled = true;
                    holder.imageView.setImageResource(R.drawable.main_icon_quxiao);
                    updateProgress(filePath, DownloadManager.getInstance().getDownloadedSize(holder.videoUrl));
                    startDownloadService(holder);
                } else {
                    holder.panelView.setVisibility(View.GONE);
                    holder.subtitleText.setText("点击下载视频");
                }
            } else {
                holder.itemView.setClickable(false);
                holder.itemView.setBackgroundColor(Color.WHITE);
                holder.imageView.setImageResource(R.drawable.main_icon_download);
                holder.panelView.setVisibility(View.GONE);
                holder.subtitleText.setText("点击下载视频");
            }
            // When the start extra asked for this item and it has no unfinished task, the network
            // check may start a download.
            if (selected) {
                if (!downloadble) {
                    checkNetworkAndDownload(holder);
                }
            }
            holder.imageView.setOnClickListener(new DownloadClickListener(this, holder, filePath));
            holder.itemView.setOnClickListener(new VideoClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new VideoLongClickListener(this, holder));
        }
    }

    /**
     * True only for a non-blank URL whose task exists in the DownloadManager and is not yet
     * complete.
     */
    private boolean isDownloadable(String videoUrl) {
        return !StringUtils.isBlank(videoUrl) && DownloadManager.getInstance().hasTask(videoUrl)
                && !DownloadManager.getInstance().isCompleted(videoUrl);
    }

    private void checkNetworkAndDownload(SubjectItemHolder holder) {
        // With no connection a toast is shown. On wifi the download starts directly; otherwise a
        // confirm dialog, with a listener bound to the holder, asks first.
        if (HttpUtils.updateProxyFromNetwork()) {
            if ("wifi".equals(StringUtils.getNetworkType())) {
                startDownloadTask(holder);
            } else {
                AppUtils.showConfirmDialog("您当前不在WIFI环境下，继续下载会耗费手机流量，确定继续吗？",
                        new VideoDownloadClickListener(this, holder), null);
            }
        } else {
            UiHelper.showToast("当前无网络连接");
        }
    }

    void fetchVideoList(String filePath) {
        AppConfig.execute(new DeleteFileRunnable(this, filePath));
    }

    void startDownloadTask(SubjectItemHolder holder) {
        UiHelper.showToast("开始下载视频");

        // With a stored URL the service starts at once; otherwise the video info is fetched first
        // and DownloadResultCallback receives the holder.
        sendDownloadChanged(100, holder.path);
        if (StringUtils.isNotBlank(holder.videoUrl)) {
            startDownloadService(holder);
        } else {
            fetchVideoUrl(holder);
        }
    }

    void openMainPage(String startKeMu) {
        Intent in = new Intent(DownloadVideoActivity.this, Main.class);
        // Main opens at page 0. Keys ke2 and ke3 select subject index 2 or 3, and any other key
        // leaves the index unset.
        in.putExtra("selectedPageIndex", 0);
        if ("ke2".equals(startKeMu)) {
            in.putExtra("selectedKeMuIndex", 2);
        } else if ("ke3".equals(startKeMu)) {
            in.putExtra("selectedKeMuIndex", 3);
        }
        startActivity(in);
    }

    private void fetchVideoUrl(SubjectItemHolder holder) {
        SubjectUtils.fetchVideoInfo(false, holder.videoType, new DownloadResultCallback(this, holder));
    }

    /**
     * Clears both flags, then cancels and deletes the manager task by URL before the view reset is
     * posted to the UI thread.
     */
    void resetTask(String filePath) {
        SubjectItemHolder holder = getHolder(filePath);
        holder.selected = false;
        holder.enabled = false;
        DownloadManager.getInstance().cancelTask(holder.videoUrl);
        DownloadManager.getInstance().deleteTask(holder.videoUrl);
        runOnUiThread(new ResetItemRunnable(this, holder));
    }

    /**
     * The cached holder's views, label, type, URL, downloaded flag and size are re-read on every
     * call, so they follow the current settings; any key other than ke2 or ke3 returns null.
     */
    SubjectItemHolder getHolder(String filePath) {
        SubjectItemHolder holder = videoHolders.get(filePath);
        if (holder == null) {
            holder = new SubjectItemHolder();
            videoHolders.put(filePath, holder);
        }
        if ("ke2".equals(filePath)) {
            holder.itemView = findViewById(R.id.video_ke2_panel);
            holder.imageView = (ImageView) findViewById(R.id.video_download_btn1);
            holder.titleText = (TextView) findViewById(R.id.txt_video_main1);
            holder.subtitleText = (TextView) findViewById(R.id.txt_video_sub1);
            holder.panelView = findViewById(R.id.video_progress_container1);
            holder.badgeView = findViewById(R.id.video_progress_image1);
            holder.label = "科二";
            holder.videoType = VideoType.SUBJECT_TOW_VIDEO;
            holder.videoUrl = MyApplication.getInstance().getSettings().getKemu2Url();
            holder.selected = MyApplication.getInstance().getSettings().isKemu2Downloaded();
            holder.path = filePath;
            holder.durationMillis = MyApplication.getInstance().getSettings().getKemu2Size();
        } else if ("ke3".equals(filePath)) {
            holder.itemView = findViewById(R.id.video_ke3_panel);
            holder.imageView = (ImageView) findViewById(R.id.video_download_btn2);
            holder.titleText = (TextView) findViewById(R.id.txt_video_main2);
            holder.subtitleText = (TextView) findViewById(R.id.txt_video_sub2);
            holder.panelView = findViewById(R.id.video_progress_container2);
            holder.badgeView = findViewById(R.id.video_progress_image2);
            holder.label = "科三";
            holder.videoType = VideoType.SUBJECT_THREE_VIDEO;
            holder.videoUrl = MyApplication.getInstance().getSettings().getKemu3Url();
            holder.selected = MyApplication.getInstance().getSettings().isKemu3Downloaded();
            holder.path = filePath;
            holder.durationMillis = MyApplication.getInstance().getSettings().getKemu3Size();
        } else {
            holder = null;
        }
        return holder;
    }

    /**
     * Marks the holder enabled and shows the cancel icon, then starts the service with the
     * Messenger, the subject key as the task name and the URL.
     */
    void startDownloadService(SubjectItemHolder holder) {
        holder.enabled = true;
        holder.imageView.setImageResource(R.drawable.main_icon_quxiao);
        Intent intent = new Intent(this, DownloadVideoService.class);
        intent.putExtra("messenger", new Messenger(handler));
        intent.putExtra("taskName", holder.path);
        intent.putExtra("taskUrl", holder.videoUrl);
        startService(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.download_activity2;
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View view) {
        super.onViewLoad(savedInstanceState, view);
        setTopTitle("视频管理");
        initHandler();
        Intent fromIntent = getIntent();
        String startKeMu = fromIntent.getStringExtra("startKeMu");
        // Only the subject named by startKeMu is passed as selected, but both items are refreshed.
        boolean selectKeErHenst = "ke2".equals(startKeMu);
        boolean selectKeSanHenst = "ke3".equals(startKeMu);
        refreshTaskState("ke2", selectKeErHenst);
        refreshTaskState("ke3", selectKeSanHenst);
    }

}
