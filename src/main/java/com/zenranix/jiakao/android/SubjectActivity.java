/*
 * Lists the items for driving-test subject two or three, chosen by the "__list_type__" extra. A
 * non-empty version file in the video cache marks the videos as installed and starts an update
 * check. Without that file, a top ad image and a download panel are shown, and the zip is fetched
 * through DownloadManager using the URL stored in settings. The left panel's tag holds a
 * DownloadStatus that the start, pause, restart and reset methods switch between states. Once the
 * zip is downloaded, handleDownloadFile installs it and reloads the list.
 */
package com.zenranix.jiakao.android;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.callalin.android.core.download.DownloadManager;
import cn.callalin.android.core.utils.FileUtils;

import com.zenranix.jiakao.android.adapter.CommonListAdapter;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.zenranix.jiakao.android.utils.SubjectUtils;
import com.zenranix.jiakao.android.utils.SubjectUtils.VideoType;
import com.xue.xi.jkbt.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

public class SubjectActivity extends BaseHeaderActivity {
	/**
	 * Sent to the handler each time a download is started or resumed.
	 */
	private static final int WHAT_START_DOWNLOAD = 1000;
	private static final int WHAT_DELETE_DOWNLOAD = -1000;
	public static final String LIST_TYPE_SUBJECT_THREE = "subjectThree";
	/**
	 * Must match exactly the value callers put in the "__list_type__" extra.
	 */
	public static final String LIST_TYPE_SUBJECT_TWO = "subjectTow";

	public static final String INTENT_LIST_TYPE = "__list_type__";

	private ListView listView;
	CommonListAdapter adapter;
	String listType;
	/**
	 * Set once video resources are found or installed; it decides in initUI whether the download
	 * UI is built.
	 */
	boolean useVideoRes;
	VideoType currentType;
	/**
	 * Stays null when the list type matches neither constant.
	 */
	private File videoDir;
	List<ListItemData> dataList = new LinkedList<ListItemData>();
	/**
	 * Read from settings in initDownloadPanel and used as the key for every DownloadManager call
	 * here.
	 */
	String downloadUrl;

	private void checkUpdate() {
		SubjectUtils.fetchVideoInfo(true, currentType, new UpdateCheckCallback(this));
	}

	private AdapterView.OnItemClickListener createOnClickListener() {
		return new ItemClickListener(this);
	}

	/**
	 * Divides by 1024² and rounds half-even to two decimals; for example, 1,000,000 bytes gives
	 * 0.953674… and returns 0.95.
	 */
	private float formatByteToMB(long totalBytes) {
		float result = totalBytes;
		result /= Math.pow(1024, 2);
		BigDecimal bd = new BigDecimal(result);
		return bd.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
	}

	/**
	 * Unzips into an external folder named after the list type plus "temp", copies each file from
	 * res/raw that passes VideoFileFilter into videoDir/video, and copies assets/data/<type name>
	 * into videoDir/<type name>. It then reloads the list, clears the stored URL and sets the size
	 * to -1 for this subject. Because of the finally block, the zip is deleted whether or not
	 * extraction succeeds.
	 */
	final void handleDownloadFile(File zipFile, View retryBtn) {
		try {
			File videoDir = this.videoDir;

			File unzipDir = FileUtils.getExternalDir(listType + "temp");
			JiaKaoDataUtils.unzipFile(zipFile, unzipDir);
			File rawDir = new File(unzipDir, "res/raw");
			File assetsDir = new File(unzipDir, "assets/data/" + currentType.getName());

			for (File videoFile : rawDir.listFiles(new VideoFileFilter(this))) {
				// 把res/raw下面的文件复制到目录
				File targetFile = new File(videoDir, "video/" + videoFile.getName());
				// createNewFile throws when the parent directory is missing, so the directories
				// are created first.
				targetFile.getParentFile().mkdirs();
				targetFile.createNewFile();

				FileUtils.copyFile(videoFile, targetFile);
				Log.i("info", "copy: " + videoFile.getName());
			}
			// 复制assets下面文件内容到对应科目目录
			SubjectUtils.copyDirectory(assetsDir.getAbsolutePath(), new File(videoDir, currentType.getName()).getAbsolutePath());

			// 清空配置选项
			if (LIST_TYPE_SUBJECT_TWO.equals(listType)) {
				dataList = JiaKaoDataUtils.loadSubject2Items();
				MyApplication.getInstance().getSettings().setKemu2Url(null);
				MyApplication.getInstance().getSettings().setKemu2Size(-1L);
			} else if (LIST_TYPE_SUBJECT_THREE.equals(listType)) {
				dataList = JiaKaoDataUtils.loadSubject3Items();
				MyApplication.getInstance().getSettings().setKemu3Url(null);
				MyApplication.getInstance().getSettings().setKemu3Size(-1L);
			}

			MyApplication.getInstance().getSettings().saveAll();
			useVideoRes = true;
			// The adapter is not touched once the activity is finishing; the refresh goes through
			// runOnUiThread so it runs on the UI thread whichever thread called this.
			if (!isFinishing()) {
				adapter.setItems(dataList);
				runOnUiThread(new AdapterRefreshRunnable(this));
			}
			JiaKaoDataUtils.deleteRecursively(unzipDir); // 删除解压文件夹
		} catch (Exception e) {
			e.printStackTrace();
			// On failure, both retry controls become clickable again, so the user can try again.
			retryBtn.setClickable(true);
			findViewById(R.id.right_panel).setClickable(true);
			JiaKaoMiscUtils.showToast(this, "解压文件失败！请检查SD卡是否可用！");
		} finally {
			JiaKaoDataUtils.deleteRecursively(zipFile); // 删除zip文件
		}
	}

	private void initAdWebView() {
	}

	/**
	 * initRecourseData must run first because it sets listType; any type other than subject two
	 * loads the subject three items.
	 */
	private void initData() {
		initRecourseData();
		if (LIST_TYPE_SUBJECT_TWO.equals(listType)) {
			dataList = JiaKaoDataUtils.loadSubject2Items();
		} else {
			dataList = JiaKaoDataUtils.loadSubject3Items();
		}
		adapter = new CommonListAdapter(SubjectActivity.this, dataList);
	}

	private void initDownloadHandler() {
		handler = new DownloadHandler(this);
	}

	/**
	 * When a download is running or has data for this URL, the panel replaces the image. A
	 * running, unpaused download is paused and then started again through startDownload, which
	 * attaches a new SubjectDownloadListener for this activity. The handler must be created before
	 * that call, because startDownload sends it a message.
	 */
	final void initDownloadPanel() {
		UserSettings us = MyApplication.getInstance().getSettings();
		String progressLabel = "";
		if (LIST_TYPE_SUBJECT_TWO.equals(listType)) {
			downloadUrl = us.getKemu2Url();
			progressLabel = "科目二视频";
		} else {
			downloadUrl = MyApplication.getInstance().getSettings().getKemu3Url();
			progressLabel = "科目三视频";
		}

		((TextView) findViewById(R.id.download_title_txt)).setText(progressLabel);
		findViewById(R.id.list_top_panel).setVisibility(View.VISIBLE);
		findViewById(R.id.download_image).setVisibility(View.VISIBLE);

		boolean downloading = DownloadManager.getInstance().isDownloading(downloadUrl);
		boolean autoStart = false;
		boolean paused = DownloadManager.getInstance().isPaused(downloadUrl);
		int percent = DownloadManager.getInstance().getDownloadedSize(downloadUrl);

		if (downloading || percent > 0) {
			findViewById(R.id.download_image).setVisibility(View.GONE);
			findViewById(R.id.download_panel).setVisibility(View.VISIBLE);

			if (!paused) {
				DownloadManager.getInstance().pause(downloadUrl);
				autoStart = true;
			}
		}
		findViewById(R.id.download_image).setOnClickListener(new DownloadImageClickListener(this));
		initDownloadPanelUI();
		initDownloadHandler();
		if (autoStart) {
			findViewById(R.id.download_panel).setVisibility(View.VISIBLE);
			startDownload();
		}
	}

	/**
	 * After an install the stored size is -1; updateDownloadProgress then leaves the bar's maximum
	 * unchanged because it skips non-positive totals.
	 */
	private void initDownloadPanelUI() {
		UserSettings us = MyApplication.getInstance().getSettings();
		int percent = DownloadManager.getInstance().getDownloadedSize(downloadUrl);
		int size = 0;
		if (currentType == VideoType.SUBJECT_TOW_VIDEO) {
			size = (int) us.getKemu2Size();
		} else {
			size = (int) us.getKemu3Size();
		}
		updateDownloadProgress(percent, size);

		// A fresh DownloadStatus is attached on every panel setup, and the download methods below
		// update it in place.
		findViewById(R.id.left_panel).setTag(new DownloadStatus());
		findViewById(R.id.left_panel).setOnClickListener(new LeftPanelClickListener(this));
		findViewById(R.id.right_panel).setOnClickListener(new RightPanelClickListener(this));
	}

	/**
	 * Requires the "__list_type__" extra, since equals is called on it directly.
	 */
	private void initRecourseData() {
		listType = getIntent().getStringExtra(INTENT_LIST_TYPE);

		File versionFile = null;
		if (listType.equals(LIST_TYPE_SUBJECT_TWO)) {
			currentType = VideoType.SUBJECT_TOW_VIDEO;
			videoDir = SubjectUtils.getVideoCacheDir(currentType);
			versionFile = new File(videoDir, currentType.getName() + "/subject_2.txt");
		} else if (listType.equals(LIST_TYPE_SUBJECT_THREE)) {
			currentType = VideoType.SUBJECT_THREE_VIDEO;
			videoDir = SubjectUtils.getVideoCacheDir(currentType);
			versionFile = new File(videoDir, currentType.getName() + "/subject_3.txt");
		}

		// Only an existing, non-empty version file counts as installed videos; an empty file leads
		// to the download UI instead.
		if (versionFile != null && versionFile.exists() && versionFile.length() > 0) {
			useVideoRes = true;
			checkUpdate();
		}
	}

	private void initTopAd() {
		ImageView adImg = (ImageView) mainPanel.findViewById(R.id.list_image);
		String[] url = new String[1];
		String[] title = new String[1];
		if (LIST_TYPE_SUBJECT_TWO.equals(listType)) {
			adImg.setImageResource(R.drawable.ke_er);
			url[0] = "http://down.example/download.ashx?product=jiakaobaodian-kemu2&_platform=android&detail=true";
			title[0] = "科目二视频版";
		} else {
			adImg.setImageResource(R.drawable.ke_san);
			url[0] = "http://down.example/download.ashx?product=jiakaobaodian-kemu3&_platform=android&detail=true";
			title[0] = "科目三视频版";
		}

		// The chosen download URL is passed to TopAdClickListener in a one-element array.
		adImg.setOnClickListener(new TopAdClickListener(this, url));
	}

	private void initUI() {
		if (LIST_TYPE_SUBJECT_TWO.equals(listType)) {
			setTopTitleWithoutTrail("科目二(小路考)");
		} else {
			setTopTitleWithoutTrail("科目三(大路考)");
		}
		listView = (ListView) findViewById(R.id.my_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(createOnClickListener());

		// With videos installed, the top image is hidden and no download panel, handler or
		// listeners are set up.
		if (useVideoRes) {
			findViewById(R.id.list_image).setVisibility(View.GONE);
		} else {
			initTopAd();
			initAdWebView();
			initDownloadPanel();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.subject_list;
	}

	public String getVersion() {
		return "4.3";
	}

	/**
	 * Sets the tag to STATE_RESTART while the label reads 开始; restartDownload and startDownload
	 * set it back to STATE_PAUSE with the label 暂停.
	 */
	final void pauseDownload() {
		DownloadManager.getInstance().pause(downloadUrl);
		ImageView startDownloadImg = (ImageView) findViewById(R.id.download_start_image);
		TextView startDownloadTxt = (TextView) findViewById(R.id.download_start_text);

		startDownloadImg.setImageResource(R.drawable.start_download);
		startDownloadTxt.setText("开始");
		((DownloadStatus) findViewById(R.id.left_panel).getTag()).setState(DownloadStatus.STATE_RESTART);
		JiaKaoMiscUtils.showToast(this, "下载暂停...");
	}

	/**
	 * Installs a new status in STATE_START and resets the progress to zero against the stored size
	 * for the current subject.
	 */
	final void resetDownload() {
		DownloadStatus status = new DownloadStatus();
		status.setState(DownloadStatus.STATE_START);
		findViewById(R.id.left_panel).setTag(status);
		ImageView startDownloadImg = (ImageView) findViewById(R.id.download_start_image);
		TextView startDownloadTxt = (TextView) findViewById(R.id.download_start_text);
		startDownloadImg.setImageResource(R.drawable.start_download);
		startDownloadTxt.setText("开始");
		updateDownloadProgress(0, (int) (LIST_TYPE_SUBJECT_TWO.equals(listType) ? MyApplication.getInstance().getSettings().getKemu2Size()
		        : MyApplication.getInstance().getSettings().getKemu3Size()));
	}

	/**
	 * Resumes the existing download for downloadUrl rather than starting a new one, so data
	 * already fetched is kept.
	 */
	final void restartDownload() {
		handler.sendEmptyMessage(WHAT_START_DOWNLOAD);
		DownloadManager.getInstance().resume(downloadUrl);
		ImageView startDownloadImg = (ImageView) findViewById(R.id.download_start_image);
		TextView startDownloadTxt = (TextView) findViewById(R.id.download_start_text);
		startDownloadImg.setImageResource(R.drawable.pause_download);
		startDownloadTxt.setText("暂停");
		((DownloadStatus) findViewById(R.id.left_panel).getTag()).setState(DownloadStatus.STATE_PAUSE);
		JiaKaoMiscUtils.showToast(this, "开始下载...");
	}

	/**
	 * Downloads into the temp file SubjectUtils gives for the current video type.
	 */
	final void startDownload() {
		handler.sendEmptyMessage(WHAT_START_DOWNLOAD);
		DownloadManager.getInstance()
		        .start(downloadUrl, SubjectUtils.getTempFile(currentType),
		                new SubjectDownloadListener(this));
		ImageView startDownloadImg = (ImageView) findViewById(R.id.download_start_image);
		TextView startDownloadTxt = (TextView) findViewById(R.id.download_start_text);
		startDownloadImg.setImageResource(R.drawable.pause_download);
		startDownloadTxt.setText("暂停");
		((DownloadStatus) findViewById(R.id.left_panel).getTag()).setState(DownloadStatus.STATE_PAUSE);
	}

	final void updateDownloadProgress(int current, int total) {
		Log.i("info", total + "-----" + current);
		TextView progressTxt = (TextView) findViewById(R.id.download_progress_txt);
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.download_progress);
		// A non-positive total, such as 0 or -1, keeps the previous maximum; for example, current
		// 1,048,576 and total 10,485,760 display 已下载1.0MB/10.0MB.
		if (total > 0 && progressBar.getMax() != total) {
			progressBar.setMax(total);
		}
		progressBar.setProgress(current);

		progressTxt.setText("已下载" + formatByteToMB(current) + "MB/" + formatByteToMB(total) + "MB");
	}

	@Override
	protected void onViewLoad(Bundle savedInstanceState, View view) {
		super.onViewLoad(savedInstanceState, view);
		// initData must come first, because initUI needs the adapter, listType and useVideoRes.
		initData();
		initUI();
	}
}
