/*
 * Builds and drives a reply bar for one topic: a text box, up to nine images from a gallery picker
 * or the camera, like and favorite toggles, and a send button. bindState must be called before any
 * click or activity result, because those paths read state, and the host activity must forward
 * onActivityResult here. selectedImages is the shared selection: refreshImages renders it from a
 * pool of prebuilt views, onActivityResult grows or replaces it, and sending passes it to
 * TopicSendService. Like, favorite and thumbnail work runs through AppConfig.execute and returns
 * via runOnUiThread.
 */
package cn.callalin.android.community.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Messenger;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.album.library.activity.SelectImageActivity;
import cn.callalin.android.community.CommunityDimens;
import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.data.TopicImage;
import cn.callalin.android.community.service.TopicSendService;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class TopicSendController implements View.OnClickListener {
	Activity activity;
	ImageView starButton;
	ImageView heartButton;

	private TextView hintView;
	private TextView indexView;
	EditText contentEdit;
	private ImageView cameraTopButton;
	private ImageView cameraBottomButton;
	private ImageView shareButton;
	private Button sendButton;

	private View rootView;
	private View imageLayout;
	private View rowButtons;
	private View rowEdit;
	private LinearLayout imagesLayout;

	PopupWindow selectPopup;
	/**
	 * Path of the pending camera shot; createCaptureFile sets it and the capture branch of
	 * onActivityResult consumes and clears it.
	 */
	private String capturePath;

	/**
	 * Null until bindState is called.
	 */
	TopicSendState state;
	private boolean editMode;

	/**
	 * Also sizes the view pool, which createImageViews fills once from the constructor, so
	 * changing this later leaves the pool at its old size.
	 */
	int maxImageCount = 9;
	/**
	 * Attached image paths in display order; an entry's index is the index handed to its
	 * ImageItemClickListener.
	 */
	ArrayList<String> selectedImages = new ArrayList<String>(maxImageCount);
	private ArrayList<View> imageViews = new ArrayList<View>(maxImageCount);

	ReplyBarListener listener;
	ProgressDialog progressDialog;
	/**
	 * Thumbnails keyed by file path, filled by LoadImageTask and read by loadImage.
	 */
	LruCache<String, Bitmap> bitmapCache;

	public TopicSendController(Activity activity, boolean editMode, ReplyBarListener listener) {
		this.activity = activity;
		this.editMode = editMode;
		rootView = View.inflate(activity, LayoutRes.view_send_topic, null);
		bitmapCache = new ThumbnailCache(this, 120);
		this.listener = listener;
		initViews(rootView);
	}

	private void initViews(View rootView) {
		// 快速回复
		hintView = (TextView) rootView.findViewById(ViewIds.tv_hint);
		hintView.setOnClickListener(this);
		indexView = (TextView) rootView.findViewById(ViewIds.tv_index);
		contentEdit = (EditText) rootView.findViewById(ViewIds.et_content);
		// Every edit re-evaluates the send button style, so typing or clearing text flips it at
		// once.
		contentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateSendButton();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {}
		});
		cameraTopButton = (ImageView) rootView.findViewById(ViewIds.btn_camera_top);
		cameraTopButton.setOnClickListener(this);
		cameraBottomButton = (ImageView) rootView.findViewById(ViewIds.btn_camera_bottom);
		cameraBottomButton.setOnClickListener(this);
		heartButton = (ImageView) rootView.findViewById(ViewIds.btn_heart);
		heartButton.setOnClickListener(this);
		starButton = (ImageView) rootView.findViewById(ViewIds.btn_star);
		starButton.setOnClickListener(this);
		shareButton = (ImageView) rootView.findViewById(ViewIds.btn_share);
		shareButton.setOnClickListener(this);
		sendButton = (Button) rootView.findViewById(ViewIds.btn_send);
		sendButton.setOnClickListener(this);
		// 图片
		imageLayout = rootView.findViewById(ViewIds.layout_image_view);
		imagesLayout = (LinearLayout) rootView.findViewById(ViewIds.layout_images);
		// 选项按钮
		rowButtons = rootView.findViewById(ViewIds.row_btn);
		// The option button stays hidden and the edit row starts hidden, so outside edit mode only
		// the button row shows until the hint is tapped.
		rootView.findViewById(ViewIds.btn_option).setVisibility(View.GONE);
		rowEdit = rootView.findViewById(ViewIds.row_edit);
		rowEdit.setVisibility(View.GONE);
		// 创建弹窗
		initPopup();
		// 生成图片View缓存
		createImageViews();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("发送中,请稍后...");
		progressDialog.setCancelable(true);

		if (editMode) {
			rowButtons.setVisibility(View.GONE);
			rowEdit.setVisibility(View.VISIBLE);

			// Dropping focus and requesting it again after making the box focusable puts the
			// cursor in it from the start.
			contentEdit.clearFocus();
			contentEdit.setFocusable(true);
			contentEdit.setFocusableInTouchMode(true);
			contentEdit.requestFocus();
		}
	}

	private void loadImage(String path, View child) {
		ImageView imageView = (ImageView) child.findViewById(ViewIds.imageview);
		// The pooled view may last have shown another image or the add tile, so scaling and a
		// placeholder are reset first; a cache hit then shows the thumbnail at once and a miss
		// decodes it in the background.
		imageView.setScaleType(ScaleType.CENTER_CROP);
		imageView.setImageResource(Drawable2.ic_image_defod);
		Bitmap bitmap = bitmapCache.get(path);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			AppConfig.execute(new LoadImageTask(this, path, imageView));
		}
	}

	/**
	 * Needs one pool entry per image plus one for the add tile, so selectedImages must not exceed
	 * maxImageCount entries.
	 */
	private void refreshImages() {
		imagesLayout.removeAllViews();

		int imageSize = (int) activity.getResources().getDimension(CommunityDimens.item_image_size);
		LayoutParams layoutParams = new LayoutParams(imageSize, imageSize);
		layoutParams.leftMargin = (int) activity.getResources().getDimension(CommunityDimens.item_image_margin);

		int count = selectedImages.size();
		for (int i = 0; i < count; i++) {
			View imageView = imageViews.get(i);
			loadImage(selectedImages.get(i), imageView);
			imagesLayout.addView(imageView, layoutParams);
			// Listeners are reattached on each refresh because a slot can hold a different image
			// after the list changes.
			imageView.setOnClickListener(new ImageItemClickListener(this, i));
		}

		// The add tile appears only with one to eight images. For example, with three images slots
		// 0 to 2 hold thumbnails, slot 3 holds the add tile, and the counter reads 3/9.
		if (count > 0 && count < maxImageCount) {
			View addImageView = imageViews.get(count);
			ImageView iv = (ImageView) addImageView.findViewById(ViewIds.imageview);
			// CENTER keeps the add icon at its own size; loadImage sets CENTER_CROP again if this
			// slot later holds an image.
			iv.setScaleType(ScaleType.CENTER);
			iv.setImageResource(Drawable2.ic_add_image);
			imagesLayout.addView(addImageView, layoutParams);
			addImageView.setOnClickListener(new CancelSelectClickListener(this));
		}

		indexView.setText(count + "/" + maxImageCount);
		updateLayoutVisibility();
		updateSendButton();
	}

	private void updateLayoutVisibility() {
		if (editMode) {
			// In edit mode the rows keep the layout initViews gave them and only the image area
			// follows the selection.
			imageLayout.setVisibility(StringUtils.isNotEmpty(selectedImages) ? View.VISIBLE : View.GONE);
		} else {
			// With neither images nor text only the button row shows; text alone shows the edit
			// row; any images show both the edit row and the image area, whether or not there is
			// text.
			if (selectedImages.size() < 1 && contentEdit.getText().toString().length() < 1) {
				rowEdit.setVisibility(View.GONE);
				imageLayout.setVisibility(View.GONE);
				rowButtons.setVisibility(View.VISIBLE);
			} else if (selectedImages.size() < 1 && contentEdit.getText().toString().length() > 0) {
				rowButtons.setVisibility(View.GONE);
				imageLayout.setVisibility(View.GONE);
				rowEdit.setVisibility(View.VISIBLE);
			} else if (selectedImages.size() > 0 && contentEdit.getText().toString().length() < 1) {
				rowButtons.setVisibility(View.GONE);
				rowEdit.setVisibility(View.VISIBLE);
				imageLayout.setVisibility(View.VISIBLE);
			} else {
				rowButtons.setVisibility(View.GONE);
				rowEdit.setVisibility(View.VISIBLE);
				imageLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	private void createImageViews() {
		for (int i = 0; i < maxImageCount; i++) {
			View child = View.inflate(activity, LayoutRes.item_edit_image, null);
			imageViews.add(child);
		}
	}

	final void updateSendButton() {
		// Active style when there is text or at least one image, matching the send check in
		// onClick, which rejects only when both are empty.
		if (StringUtils.isNotEmpty(selectedImages) || StringUtils.isNotEmpty(contentEdit.getText().toString())) {
			sendButton.setBackgroundResource(Drawable2.selector_btn_topic_head_sign);
			sendButton.setTextColor(Color.WHITE);
		} else {
			sendButton.setBackgroundResource(Drawable2.quick_reply_text_bg);
			sendButton.setTextColor(Color.BLACK);
		}
	}

	private void refreshState() {
		// Icons follow the bound state; the typed text is cleared but selectedImages is kept, so
		// rebinding to another topic still carries earlier attachments.
		if (state.isLiked()) {
			heartButton.setImageResource(Drawable2.icon_live_liked);
		} else {
			heartButton.setImageResource(Drawable2.icon_live);
		}

		if (state.isFavorited()) {
			starButton.setImageResource(Drawable2.btn_star_full);
		} else {
			starButton.setImageResource(Drawable2.btn_star_empty);
		}

		contentEdit.setText("");
		if (editMode) {
			contentEdit.setFocusable(true);
			contentEdit.setFocusableInTouchMode(true);
			contentEdit.requestFocus();
		}
	}

	private void initPopup() {
		View content = View.inflate(activity, LayoutRes.view_window_select_image, null);
		selectPopup = new PopupWindow(activity);
		selectPopup.setContentView(content);
		// -1 is MATCH_PARENT, so the popup covers the whole window over a transparent background;
		// its three buttons route back to this class's onClick.
		selectPopup.setWidth(-1);
		selectPopup.setHeight(-1);
		selectPopup.setTouchable(true);
		selectPopup.setOutsideTouchable(true);
		selectPopup.setFocusable(true);
		selectPopup.setBackgroundDrawable(new ColorDrawable(0));

		View cameraButton = content.findViewById(ViewIds.btn_camera);
		cameraButton.setOnClickListener(this);

		View selectButton = content.findViewById(ViewIds.btn_photo);
		selectButton.setOnClickListener(this);

		View cancelButton = content.findViewById(ViewIds.btn_x);
		cancelButton.setOnClickListener(this);
	}

	private File createCaptureFile() {
		// Names the shot by the current time in milliseconds under the public DCIM directory and
		// records the path for the capture result.
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath(),
				(System.currentTimeMillis() + ".jpg"));
		capturePath = file.getPath();
		MediaScannerConnection.scanFile(activity, new String[] { capturePath }, null, null);
		return file;
	}

	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0); // 强制隐藏键盘
	}

	private void toggleKeyboard() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public View getRootView() {
		return rootView;
	}

	@SuppressWarnings("unchecked")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, and the request codes are tested in order, so if two are
		// equal only the first matching branch runs.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == state.getImageRequestCode()) {
				if (data != null) {
					ArrayList<String> images = data.getStringArrayListExtra("image_selected");
					// Merges the picker's list, skipping paths already attached: with [a, b]
					// attached and [b, c] returned, the selection becomes [a, b, c].
					for (String image : images) {
						if (!selectedImages.contains(image)) {
							selectedImages.add(image);
						}
					}
					refreshImages();
				}
			} else if (requestCode == state.getSelectRequestCode()) {
				// 用返回的图片替换当前列表
				ArrayList<TopicImage> topicImages = data.getParcelableArrayListExtra("image_selected");
				// The deletion screen's list replaces the selection outright, so images removed
				// there drop out; data must be non-null here.
				selectedImages.clear();
				for (TopicImage topicImage : topicImages) {
					selectedImages.add(topicImage.getImagePath());
				}
				refreshImages();
			} else if (requestCode == state.getCaptureRequestCode()) {
				if (capturePath != null) {
					selectedImages.add(capturePath);
					refreshImages();
				}
				// Cleared after use so a repeated result cannot add the same file twice.
				capturePath = null;
			}
		}
	}

	public void bindState(TopicSendState state) {
		// Must run before clicks or results arrive; through refreshState it also clears the text
		// box.
		this.state = state;
		refreshState();
	}

	public void trackEvent(String eventId) {}

	public void reset() {
		// Returns the bar to its empty layout for the current mode and drops the selection.
		imagesLayout.removeAllViews();
		contentEdit.setText("");
		rowEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
		imageLayout.setVisibility(View.GONE);
		rowButtons.setVisibility(editMode ? View.GONE : View.VISIBLE);
		selectedImages.clear();
		bitmapCache.snapshot().clear();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.tv_hint) {
			trackEvent("点击 填写内容");
			// Swaps the button row for the edit row and focuses the box before toggling the
			// keyboard.
			rowButtons.setVisibility(View.GONE);
			rowEdit.setVisibility(View.VISIBLE);
			contentEdit.clearFocus();
			contentEdit.setFocusable(true);
			contentEdit.setFocusableInTouchMode(true);
			contentEdit.requestFocus();
			toggleKeyboard();
		} else if (id == ViewIds.btn_camera_top) {
			trackEvent("点击 照相机图标");
			// The popup opens only while fewer than maxImageCount images are attached.
			if (selectedImages.size() < maxImageCount) {
				selectPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
				hideKeyboard();
			}
		} else if (id == ViewIds.btn_camera_bottom) {
			trackEvent("点击 照相机图标");
			if (selectedImages.size() < maxImageCount) {
				selectPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
				hideKeyboard();
			}
		} else if (id == ViewIds.btn_heart) {
			// Both toggles need a logged-in user; the task reads the current flag and requests the
			// opposite.
			if (CommunityUtils.checkLoggedIn()) {
				trackEvent("点击 点赞操作");
				AppConfig.execute(new LikeTopicTask(this));
			}
		} else if (id == ViewIds.btn_star) {
			if (CommunityUtils.checkLoggedIn()) {
				trackEvent("点击 收藏操作");
				AppConfig.execute(new FavoriteTopicTask(this));
			}
		} else if (id == ViewIds.btn_share) {
			trackEvent("点击 分享操作");
		} else if (id == ViewIds.btn_send) {
			// Checks run in order: network, then login, then that there is text or at least one
			// image.
			if (!StringUtils.isNetworkAvailable()) {
				UiHelper.showToast("请连接网络后再试");
				return;
			}
			if (CommunityUtils.checkLoggedIn()) {
				String content = contentEdit.getText().toString();
				if (StringUtils.isEmpty(content) && StringUtils.isEmpty(selectedImages)) {
					Toast.makeText(activity, "请填写内容", Toast.LENGTH_LONG).show();
					return;
				}

				if (!editMode) {
					contentEdit.setFocusable(false);
					contentEdit.setFocusableInTouchMode(false);
					contentEdit.clearFocus();
				}
				hideKeyboard();

				// Results come back to SendMessageHandler through this Messenger, which closes the
				// progress dialog shown below.
				Handler handler = new SendMessageHandler(this);
				trackEvent("点击 发送快速回复内容");
				Messenger messenger = new Messenger(handler);
				Intent service = new Intent(activity, TopicSendService.class);
				service.putExtra("type", 3);
				service.putExtra("messenger", messenger);
				service.putExtra("topic_id", state.getTopicId());
				service.putExtra("append_content", content);
				service.putExtra("append_images", selectedImages);
				activity.startService(service);
				progressDialog.show();
			}
		} else if (id == ViewIds.btn_camera) {
			trackEvent("点击 拍照");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes straight to the file from createCaptureFile, and the capture
			// branch of onActivityResult then appends that path.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createCaptureFile()));
			activity.startActivityForResult(intent, state.getCaptureRequestCode());
			selectPopup.dismiss();
		} else if (id == ViewIds.btn_photo) {
			trackEvent("点击 选择照片");
			Intent intent = new Intent(activity, SelectImageActivity.class);
			// The picker gets the full limit and the current selection, and its result is merged
			// without duplicates.
			intent.putExtra("image_select_count", maxImageCount);
			intent.putStringArrayListExtra("image_selected", selectedImages);
			activity.startActivityForResult(intent, state.getImageRequestCode());
			selectPopup.dismiss();
		} else if (id == ViewIds.btn_x) {
			selectPopup.dismiss();
		}
	}
}
