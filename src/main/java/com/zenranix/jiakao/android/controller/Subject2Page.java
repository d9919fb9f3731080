/*
 * Controls the second-subject home page. It binds buttons, the list and the video-tips view, fills
 * the list from bundled asset data, and opens web pages or the download screen on clicks. Download
 * changes arrive through DownloadStateReceiver, which sets downloadState and calls
 * updateDownloadState. That method schedules DownloadProgressHandler messages to animate or finish
 * the label. onEnter registers the receiver and onExit unregisters it, so calls must come in
 * pairs. loadAd submits an advert request whose result AdInsertRunnable later inserts into the top
 * panel.
 */
package com.zenranix.jiakao.android.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvino.qichebaojia.guide.BjEntrance;
import com.solvino.qichebaojia.guide.GuideManager;
import com.zenranix.jiakao.android.DownloadVideoActivity;
import com.zenranix.jiakao.android.MyWebView;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.adapter.SubjectVideoAdapter;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.ui.common.NonScrollListView;
import com.zenranix.jiakao.android.ui.common.StaticScrollView;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.video.SubjectVideoHelper;
import com.xue.xi.jkbt.R;

import java.util.List;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.request.AdvertScheduler;

public class Subject2Page extends BaseSubjectController implements
		AdapterView.OnItemClickListener {
	/**
	 * Toast texts indexed by list position. showSubjectTip ignores any position outside these
	 * seven entries.
	 */
	private static final String[] subjectTitles = { "科目二首页考试说明",
			"科目二首页开前准备", "科目二首页倒车入库", "科目二首页坡道定点停车与起步", "科目二首页侧方停车",
			"科目二首页曲线行驶", "科目二首页直角转弯" };

	private Button guideButton;
	private Button forumButton;

	private NonScrollListView itemList;

	private View videoView; // 一键下载科目2视频
	private View thanksView; // 特别鸣谢

	private List<ListItemData> items;
	private SubjectVideoAdapter adapter;
	/**
	 * Reset on every item open, based on whether that item has a video path.
	 */
	private boolean hasVideo = true;
    /**
     * These package-private fields are read and written directly by the scroll listener, handler
     * and receiver.
     */
    View anchorView;
    TextView videoText;
    int downloadState;
    int loadingDots;

    View videoTipsView;

    /**
     * Both are created by field initializers, so they exist before the constructor calls
     * initViews. The receiver is registered only in onEnter.
     */
    Handler progressHandler = new DownloadProgressHandler(this);
    private BroadcastReceiver downloadReceiver = new DownloadStateReceiver(this);

    public Subject2Page(Context context, View rootView) {
		this.context = context;
		this.rootView = rootView;
		initViews();
	}

    /**
     * Persists the shown flag in preferences, so the tips stay visible across restarts. initViews
     * reads it back.
     */
    private void setVideoTipsShown(boolean flag) {
        StringUtils.putBooleanPref("new_questions_first_login", "showSubject2VideoTips", flag);
    }

    /**
     * Needs both the remote config flag (parsed with false as fallback) and the guide manager's
     * own check to be true.
     */
    boolean shouldShowGuide(BjEntrance entrance) {
        boolean allowed = StringUtils.parseBoolean(String.valueOf(AppConfig.getConfigValue(
                "jkbd_allow_install_mcbd")), false);
        return allowed && GuideManager.getInstance().shouldShowGuide(entrance);
    }
    final boolean isVideoTipsShown() {
        return StringUtils.getBooleanPref("new_questions_first_login", "showSubject2VideoTips", false);
    }

    /**
     * Maps downloadState to the label. 100 starts the dot animation at one dot. 200 stops it,
     * shows completion, posts message 2 a second later and reveals the tips for good. 300 and 400
     * only stop it. 500 reloads the list without removing pending ticks. Any other value leaves an
     * empty label.
     */
    final void updateDownloadState() {
        String text = "";
        switch (downloadState) {
            case 100: //正在下载
                // Removing before posting keeps a single pending tick, so repeated 100 states do
                // not speed up the dots.
                progressHandler.removeMessages(1);
                loadingDots = 1;
                text = "正在下载 .";
                progressHandler.sendEmptyMessageDelayed(1, 1000);
                break;

            case 200: //下载完成
                progressHandler.removeMessages(1);
                text = "下载完成";
                progressHandler.sendEmptyMessageDelayed(2, 1000);

                setVideoTipsShown(true);
                videoTipsView.setVisibility(View.VISIBLE);
                videoTipsView.setTag(true);
                break;

            case 300:
                progressHandler.removeMessages(1);
                text = "一键下载科二教学视频";
                break;

            case 400:
                progressHandler.removeMessages(1);
                text = "一键下载科二教学视频";
                break;

            case 500:
                text = "一键下载科二教学视频";
                reloadItems();
                break;
        }
        videoText.setText(text);
    }

    private void showSubjectTip(int position) {
        if (position < 0 || position >= subjectTitles.length) {
            return;
        }
        AppUtils.showToast(context, subjectTitles[position]);
    }

    /**
     * Called from the constructor after context and rootView are assigned. The tag set here seeds
     * the shown flag that the scroll listener and the show and hide methods keep in step.
     */
    private void initViews() {
        itemList = (NonScrollListView) findView(R.id.subject2_list_view);
        guideButton = (Button) findView(R.id.btn_guide);
        forumButton = (Button) findView(R.id.btn_driving_forum);
        videoView = findView(R.id.sub2_video);
        thanksView = findView(R.id.sub2_thanks);

        videoTipsView = findView(R.id.video_tips_view);
        if (isVideoTipsShown()) {
            videoTipsView.setTag(true);
            videoTipsView.setVisibility(View.VISIBLE);
        } else {
            videoTipsView.setTag(false);
            videoTipsView.setVisibility(View.INVISIBLE);
        }

        videoText = (TextView) findView(R.id.subject2_video_text);

        itemList.setOnItemClickListener(this);
        bindClickListeners();
        initScrollListener();

        // Alternate artwork replaces the default top image and the two button icons when
        // AppUtils.isEarlyPeriod returns true.
        if (AppUtils.isEarlyPeriod()) {
            ImageView imagHv = (ImageView) findView(R.id.top_default_image);
            imagHv.setImageResource(R.drawable.new_year_temp_subject1);
            imagHv.setScaleType(ImageView.ScaleType.FIT_XY);

            guideButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_year_icon_xuexizhidao, 0, 0, 0);
            forumButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_year_icon_jiakaoluntan, 0, 0, 0);
        }
        loadItems();
    }


    /**
     * Builds a web-view intent for the clicked item. Both branches load the item's path under the
     * app's asset root, but only items with a non-blank videoPath also pass video_path. For
     * example, path a.html loads a.html from the assets.
     */
    private void openItem(int position) {
		Intent intent = new Intent(context, MyWebView.class);
		intent.putExtra("__intent_show_title__", false);
		intent.putExtra("__intent_title__", items.get(position).title);
		intent.putExtra("show_progress_", false);
		intent.putExtra("__subject__", 2);
		intent.putExtra("__position__", position);

		String videoPath = (String) items.get(position).extras.get("videoPath");
        hasVideo = StringUtils.isNotBlank(videoPath);
		if (hasVideo) {
			String path = (String) items.get(position).extras.get("path");
			intent.putExtra("video_path", String.valueOf(videoPath));
			intent.putExtra("__intent_url__", "file:///android_asset/" + path);
		} else {
			// A missing path entry is concatenated as the text null.
			intent.putExtra("__intent_url__", "file:///android_asset/" + items.get(position).extras.get("path"));
		}

		launchIntent(intent);
	}

    private void initScrollListener() {
        StaticScrollView scrollView = (StaticScrollView) findView(R.id.scroll_view);
        scrollView.setOnScrollChangedListener(new ScrollVisibilityListener(this));
    }

    /**
     * Show and hide only animate and flip the tag. Neither changes visibility, which is set in
     * initViews and when a download completes.
     */
    final void showVideoTips() {
        Animation animation = AnimationUtils.loadAnimation(AppConfig.getApplication(),
                R.anim.jiakao_anim_towards_left_in);
        videoTipsView.startAnimation(animation);
        videoTipsView.setTag(true);
    }
    final void hideVideoTips() {
        videoTipsView.setTag(false);
        Animation animation = AnimationUtils.loadAnimation(AppConfig.getApplication(),
                R.anim.jiakao_anim_towards_right_out);
        videoTipsView.startAnimation(animation);
    }

    private void loadItems() {
		items = SubjectVideoHelper.loadSubject2Videos(
				"data/subject_2/subject_2.txt", "data/subject_2/");
		adapter = new SubjectVideoAdapter(items);
		itemList.setAdapter(adapter);
	}

	/**
	 * Reads the same index file and folder as loadItems but reuses the existing adapter, so it
	 * must not run before initViews has created one.
	 */
	final void reloadItems() {
		items = SubjectVideoHelper.loadSubject2Videos(
				"data/subject_2/subject_2.txt", "data/subject_2/");
        adapter.setItems(items);
	}

	/**
	 * All four views route to this page's onClick, which tells them apart by identity.
	 */
	private void bindClickListeners() {
		forumButton.setOnClickListener(this);
		guideButton.setOnClickListener(this);
		videoView.setOnClickListener(this);
		thanksView.setOnClickListener(this);
	}

    /**
     * The label starts from the persisted downloaded setting. Later changes arrive through the
     * receiver registered here.
     */
    @Override
    public void onEnter() {
        super.onEnter();
        context.registerReceiver(downloadReceiver, new IntentFilter("cn.callalin.android.jiakao.ACTION_DOWNLOAD_CHANGED"));
        if (MyApplication.getInstance().getSettings().isKemu2Downloaded()) {
            videoText.setText("视频管理");
        } else {
            videoText.setText("一键下载科二教学视频");
        }
    }
    public void setAnchorView(View view) {
        this.anchorView = view;
    }
    /**
     * Android throws when unregistering a receiver that is not registered, so onExit must follow a
     * matching onEnter.
     */
    @Override
    public void onExit() {
        super.onExit();
        context.unregisterReceiver(downloadReceiver);
    }
    /**
     * The requested ad width is the screen width in pixels.
     */
    public void loadAd(int subjectId) {
        // The subject id doubles as the request id that Subject2PageAdLoadCallback returns.
        AdvertScheduler.getInstance().submit(subjectId, 215, FileUtils.getDisplayMetrics().widthPixels,
                new Subject2PageAdLoadCallback(this, subjectId));
    }
    @Override
	public void onClick(View v) {
		Logger.info("Kiwi", v.toString());
		if (v == guideButton) {
			AppUtils.openGuideWeb(2, "科二指导");
            AppUtils.showToast(context, "科目二首页科二指导");

		} else if (v == forumButton) {
			AppUtils.openTopic(5);
            AppUtils.showToast(context, "科目二首页驾考论坛");

		} else if (v == videoView) {
            // The ke2 extra is the value DownloadStateReceiver filters on. It is added only while
            // the videos are not yet downloaded.
            Intent videoIntent = new Intent(context, DownloadVideoActivity.class);
            if (!MyApplication.getInstance().getSettings().isKemu2Downloaded()) {
                videoIntent.putExtra("startKeMu", "ke2");
            }
            launchIntent(videoIntent);
            AppUtils.showToast(context,"科目二首页一键视频下载");

        } else if (v == thanksView) {
			Intent intent = new Intent(context, MyWebView.class);
			intent.putExtra("__intent_show_title__", false);
			intent.putExtra("__intent_title__", "特别鸣谢");
			intent.putExtra("show_progress_", false);
			intent.putExtra(
					"__intent_url__",
					"file:///android_asset/data/subject_2/tebiemingxie.html");
			launchIntent(intent);
            AppUtils.showToast(context,"科目二首页特别鸣谢");

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens the item first, then shows the toast for that position. openItem assumes the
		// position is a valid index into items.
		Logger.info("Kiwi", "clicked position is " + position);
		openItem(position);
        showSubjectTip(position);
    }


}
