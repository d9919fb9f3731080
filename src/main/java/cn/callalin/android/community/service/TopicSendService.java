/*
 * Publishes or edits community topics and appends replies in the background, uploading images
 * first. onHandleIntent dispatches on the type extra: 1 edits an existing topic from a draft
 * passed in the intent, 2 publishes a draft stored in DraftDao by id, and 3 appends a reply and
 * answers through a Messenger. uploadImages compresses each local file to JPEG, stores it under a
 * dated MD5 path with the UpYun uploader and returns a JSON array of image records. Results appear
 * as notifications from one shared builder and as broadcasts. Because the builder is shared,
 * fields a method does not reset carry over from the previous notification.
 */
package cn.callalin.android.community.service;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.format.Time;

import cn.callalin.android.album.library.image.BitmapDecoder;
import cn.callalin.android.community.CommunityConfig;
import cn.callalin.android.community.activity.MessageActivity;
import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.community.api.CommentApi;
import cn.callalin.android.community.api.TopicApi;
import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.community.api.data.PublishTopicData;
import cn.callalin.android.community.api.data.TopicCommentData;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.db.DraftDao;
import cn.callalin.android.community.db.entity.DraftEntity;
import cn.callalin.android.community.db.entity.DraftImageEntity;
import cn.callalin.android.core.utils.StringUtils;

import com.upyun.api.UpYun;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicSendService extends IntentService {

	/**
	 * Starting id for publish notifications. It is incremented after each publish, so every job
	 * gets its own notification and PendingIntent request code.
	 */
	private int notificationId = 6666;

	private NotificationManagerCompat notificationManager;

	private UpYun uploader;

	private DraftDao draftDb;

	private NotificationCompat.Builder notificationBuilder;

	public TopicSendService() {
		super("TopicSendService");
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// The uploader, DAO, notification manager and builder are created once per service
		// instance and reused by every intent it handles.
		uploader = new UpYun("YOUR_UPYUN_BUCKET", "YOUR_UPYUN_OPERATOR", "");

		draftDb = DraftDao.getInstance();

		notificationManager = NotificationManagerCompat.from(this);

		notificationBuilder = new NotificationCompat.Builder(this);
		notificationBuilder.setSmallIcon(CommunityConfig.iconResId);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// IntentService runs these calls one at a time on a worker thread. A null intent or a
		// missing or negative type is ignored, and types other than 1, 2 and 3 do nothing.
		if (intent == null) {
			return;
		}
		int type = intent.getIntExtra("type", -1);
		if (type < 0) {
			return;
		}
		if (type == 2 || type == 1) {
			handlePublish(type, intent, notificationId);
			notificationId++;
			return;
		}
		if (type == 3) {
			handleAppendReply(type, intent);
			return;
		}
	}

	/**
	 * Messenger replies use what=1 when the request is rejected, because topic_id is missing or
	 * both text and images are empty. They use what=0 once it was attempted, and the
	 * ACTION_SEND_REPLY_OK or ACTION_SEND_REPLY_ERROR broadcast for that topic_id carries the
	 * outcome.
	 */
	private void handleAppendReply(int type, Intent intent) {
		Messenger messenger = intent.getParcelableExtra("messenger");

		String content = null;
		String images = null;
		long topicId = intent.getLongExtra("topic_id", -1);
		String appendContent = intent.getStringExtra("append_content");
		ArrayList<String> appendImages = intent.getStringArrayListExtra("append_images");

		if (topicId < 0) {
			replyMessenger(messenger, 1, "");
			return;
		}
		if (StringUtils.isEmpty(appendContent) && StringUtils.isEmpty(appendImages)) {
			replyMessenger(messenger, 1, "");
			return;
		}
		// Example: no text and images ["a.jpg"] give content "" and one image entry with index 0
		// and no URL, so uploadImages compresses and uploads it without touching the draft table.
		content = appendContent == null ? "" : appendContent;
		if (StringUtils.isNotEmpty(appendImages)) {
			List<DraftImageEntity> imageList = new ArrayList<DraftImageEntity>();
			DraftImageEntity imgEntity = null;
			String path = null;
			for (int i = 0, z = appendImages.size(); i < z; i++) {
				path = appendImages.get(i);
				imgEntity = new DraftImageEntity();
				imgEntity.setImagePath(path);
				imgEntity.setImageIndex(i);

				imageList.add(imgEntity);
			}
			try {
				images = uploadImages(type, imageList);
			} catch (Exception e) {
				replyMessenger(messenger, 0, "");
				broadcastReplyError(topicId);
				e.printStackTrace();
				return;
			}
		}
		images = images == null ? "" : images;

		TopicCommentData commentData = new TopicCommentData();
		commentData.setTopicId(topicId);
		commentData.setContent(content);
		commentData.setImageList(images);

		CommentApi commentApi = new CommentApi();
		try {
			boolean success = commentApi.createComment(commentData);
			if (success) {
				broadcastReplyOk(topicId);
				replyMessenger(messenger, 0, "");
			} else {
				broadcastReplyError(topicId);
				replyMessenger(messenger, 0, "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommunityUtils.getErrorMessage(e, false);
			broadcastReplyError(topicId);
			replyMessenger(messenger, 0, "");
		}

	}

	/**
	 * Type 2 reads the draft and its images from DraftDao, while type 1 takes them from the draft
	 * and draft_images extras and needs topic_id. Draft status 2 marks a send in progress and 1 a
	 * failed send. A successful publish deletes the draft only for type 2.
	 */
	private void handlePublish(int type, Intent intent, int notificationId) {
		DraftEntity draftEntity = null;
		List<DraftImageEntity> images = null;
		long draftBoxId = 0;
		PublishTopicData topicData = new PublishTopicData();
		if (type == 2) {
			draftBoxId = intent.getLongExtra("draft_box_id", -1);
			draftEntity = DraftDao.getInstance().findById(draftBoxId);
			if (draftEntity == null) {
				// there is no draft in database
				cancelNotification(notificationId);
				return;
			}
			images = DraftDao.getInstance().findImages(draftBoxId);

			// 在开始任务前检查草稿箱状态
			if (draftEntity.getStatus() == 2) {
				// A draft already marked sending is skipped unless its send began at least 300000
				// ms ago. Example: if it started 120000 ms ago, 120000 < 300000 and the job
				// returns; if it started 400000 ms ago, it is sent again.
				long diff = System.currentTimeMillis() - draftEntity.getSendTime();
				if (diff < 300000L) {
					// 如果超过5分钟，就认为，可以重新发送
					cancelNotification(notificationId);
					return;
				}
			}
			// 草稿箱状态改为发送中，并且更新发送时间
			draftDb.updateStatus(draftBoxId, 2);
			// Status and time are written before any upload, so a second job for the same draft
			// within five minutes is stopped by the check above.
			draftDb.updateSendTime(draftBoxId, System.currentTimeMillis());

			topicData.setAdd(true);
			topicData.setBoardId(draftEntity.getBoardId());
		} else if (type == 1) {
			long topicId = intent.getLongExtra("topic_id", -1);
			if (topicId < 0) {
				notifySendError(type, notificationId, "修改帖子错误");
				return;
			}
			draftEntity = intent.getParcelableExtra("draft");
			images = intent.getParcelableArrayListExtra("draft_images");

			topicData.setAdd(false);
			topicData.setTopicId(topicId);
		}
		long topicLabelId = intent.getLongExtra("topic_label_id", 0);
		if (draftEntity != null) {
			// 说明有草稿
			notifySendSuccess(notificationId);
			String imageJson = null;
			if (StringUtils.isNotEmpty(images)) {
				try {
					imageJson = uploadImages(type, images);
				} catch (Exception e) {
					// Only a type 2 draft gets its status reset to 1 here; a type 1 job just shows
					// the error.
					notifySendError(type, notificationId, "图片上传失败！");
					if (type == 2) {
						// 草稿箱状态改为发送错误
						draftDb.updateStatus(draftEntity.getId(), 1);
					}
					e.printStackTrace();
					return;
				}
			}
			// imageJson is null only when there were no images, and it is then sent as an empty
			// string rather than "[]".
			imageJson = imageJson == null ? "" : imageJson;
			topicData.setImageList(imageJson);
			// A positive topic_label_id overrides the draft's own label; 0 or a missing extra
			// keeps the draft's label.
			if (topicLabelId > 0) {
				topicData.setTopicTypeId(topicLabelId);
			} else {
				topicData.setTopicTypeId(draftEntity.getLabelId());
			}

			topicData.setTitle(draftEntity.getTitle());
			topicData.setContent(draftEntity.getContent());

			topicData.setTopicType(draftEntity.getType());

			TopicApi topicApi = new TopicApi();
			try {
				ApiResponse response = topicApi.publishTopic(topicData);
				if (response != null && response.isSuccess()) {
					if (type == 2) {
						draftDb.deleteById(draftEntity.getId());
					}
					// The new or edited topic id is read from the response's data field and used
					// for the click target and the done broadcast.
					long socialTopicId = response.getJsonObject().getLongValue("data");
					if (type == 1) {
						notifyTopicUpdated(socialTopicId, notificationId);
					} else {
						notifyTopicPublished(socialTopicId, notificationId);
					}
					return;
				} else {
					// A null response counts as a failure with an empty message. On both failure
					// paths the draft id gets status 1 again, for type 1 as well as type 2.
					notifySendError(type, notificationId, response != null ? response.getMessage() : "");

					// 恢复草稿箱状态
					draftDb.updateStatus(draftEntity.getId(), 1);

				}
			} catch (Exception e) {
				e.printStackTrace();
				notifySendError(type, notificationId, CommunityUtils.getErrorMessage(e, true) + ". 请进入草稿箱修改后在发送！");

				draftDb.updateStatus(draftEntity.getId(), 1);
			}
		} else {
			// Reached only for type 1 when the intent carried no draft extra.
			notifySendError(type, notificationId, "");
		}
	}

	/**
	 * Returns a JSON array of {width, height, fileSize, url}, one entry per image that already had
	 * a URL or was uploaded. A local file that is missing or empty is skipped and leaves no entry.
	 * The first failed write throws and aborts the batch. For type 2, images written before the
	 * failure keep their URLs in the draft, so a resend reuses them instead of uploading again.
	 */
	private String uploadImages(int type, List<DraftImageEntity> images) throws IOException, NoSuchAlgorithmException, JSONException {
		DraftImageEntity imgInfo = null;
		String imgPath = null;

		JSONObject imgObj = null;
		boolean ok = true;
		JSONArray imageJson = new JSONArray();
		for (int i = 0, z = images.size(); i < z; i++) {
			imgInfo = images.get(i);
			imgObj = new JSONObject();
			if (imgInfo.getImageUrl() == null) {
				// 需要压缩、上传
				File file_temp = new File(imgInfo.getImagePath());
				if (file_temp.exists() && file_temp.length() >= 1) {
					Bitmap bitmap = BitmapDecoder.decodeThumbnailFile(imgInfo.getImagePath(), 1280);
					// Each file is decoded by BitmapDecoder and recompressed to at most 102400
					// bytes before upload.
					byte[] data = compressBitmap(bitmap, 102400);
					imgPath = buildImagePath(file_temp);
					ok = uploader.writeFile(imgPath, data);
					if (ok) {
						// Width and height come from the uploader after this write, while fileSize
						// is the original file's length, not the size of the compressed upload.
						int width = Integer.parseInt(uploader.getPicWidth());
						int height = Integer.parseInt(uploader.getPicHeight());
						long fileSize = file_temp.length();

						String url = "http://image.community.example" + imgPath;
						if (type == 2) {
							// 更新草稿箱
							draftDb.updateImage(imgInfo.getId(), width, height, fileSize, url);
						}
						imgObj.put("width", width);
						imgObj.put("height", height);
						imgObj.put("fileSize", fileSize);
						imgObj.put("url", url);
						imageJson.put(imgObj);
					} else {
						// 这里可以直接抛出去一个IOException
						throw new IOException("上传文件出错");
					}
				}
			} else {
				imgObj.put("width", imgInfo.getWidth());
				imgObj.put("height", imgInfo.getHeight());
				imgObj.put("fileSize", imgInfo.getFileSize());
				imgObj.put("url", imgInfo.getImageUrl());
				imageJson.put(imgObj);
			}
		}
		return imageJson.toString();
	}

	/**
	 * A null messenger makes this a no-op, and a RemoteException is only printed.
	 */
	private void replyMessenger(Messenger messenger, int what, String obj) {
		try {
			Message msg = new Message();
			msg.what = what;
			msg.obj = obj;
			if (messenger != null) {
				messenger.send(msg);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/*
	 * 逐步降低JPEG质量压缩，直到不超过给定大小
	 */
	private byte[] compressBitmap(Bitmap bitmap, long identifySize) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality starts at 80 and drops by 1 per pass, recompressing the whole bitmap each time.
		// Example: with a 102400-byte limit, if quality 80 yields 150000 bytes, the loop tries 79,
		// then 78, and so on until the output fits.
		int quality = 80;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		byte[] data = baos.toByteArray();
		while (data.length > identifySize) {
			baos.reset();
			quality -= 1;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			data = baos.toByteArray();
		}
		baos.close();
		// The bitmap is recycled here, so callers must not use it after this returns.
		bitmap.recycle();// 释放空间
		return data;
	}

	private void cancelNotification(int notificationId) {
		notificationManager.cancel(notificationId);
	}

	/**
	 * handlePublish calls this before any upload. It broadcasts ACTION_SEND_OK without a topicId
	 * and shows an ongoing notification, which the later result notification with the same id
	 * replaces.
	 */
	private void notifySendSuccess(int notificationId) {
		Intent intent = new Intent("cn.callalin.android.community.ACTION_SEND_OK");
		sendBroadcast(intent);

		notificationBuilder.setContentTitle("");// 设置标题
		notificationBuilder.setContentText("");// 设置内容
		notificationBuilder.setOngoing(true);

		notificationBuilder.setTicker("");
		notificationManager.notify(notificationId, notificationBuilder.build());
	}

	private void notifySendError(int type, int notificationId, String errorMessage) {
		Intent intent = new Intent("cn.callalin.android.community.ACTION_SEND_ERROR");
		sendBroadcast(intent);

		// A null message or the literal text "null" becomes an empty string.
		errorMessage = errorMessage == null || "null".equals(errorMessage.trim()) ? "" : errorMessage;
		notificationBuilder.setContentTitle("");// 设置标题
		notificationBuilder.setContentText("" + errorMessage);// 设置内容错误信息
		notificationBuilder.setTicker("" + errorMessage);
		notificationBuilder.setOngoing(false);
		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setDefaults(-1);

		PendingIntent contentIntent = null;
		// Only publish failures link to MessageActivity tab 3. Request code 2 is shared by all of
		// them, so FLAG_UPDATE_CURRENT keeps a single PendingIntent.
		if (type == 2) {
			Intent historyIntent = new Intent(this, MessageActivity.class);
			historyIntent.putExtra("item", 3);
			contentIntent = PendingIntent.getActivity(this, 2, historyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			notificationBuilder.setContentIntent(contentIntent);
		}

		notificationManager.notify(notificationId, notificationBuilder.build());
	}

	private void notifyTopicPublished(long topicId, int notificationId) {
		notificationBuilder.setContentTitle("");// 设置标题
		notificationBuilder.setContentText("");// 设置内容
		notificationBuilder.setTicker("");
		notificationBuilder.setDefaults(-1);
		Intent intent = new Intent(this, TopicActivity.class);
		intent.putExtra("topicId", topicId);

		// Using the notification id as the request code keeps each topic's PendingIntent separate;
		// with a shared code, FLAG_UPDATE_CURRENT would rewrite the topicId of older
		// notifications.
		PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notificationBuilder.setContentIntent(contentIntent);
		notificationBuilder.setOngoing(false);
		notificationBuilder.setAutoCancel(true);

		notificationManager.notify(notificationId, notificationBuilder.build());

		Intent doneIntent = new Intent("cn.callalin.android.community.ACTION_SEND_OK");
		doneIntent.putExtra("topicId", topicId);
		sendBroadcast(doneIntent);
	}

	private void notifyTopicUpdated(long topicId, int notificationId) {
		notificationBuilder.setContentTitle("");// 设置标题
		notificationBuilder.setContentText("");// 设置内容
		notificationBuilder.setTicker("");
		notificationBuilder.setDefaults(-1);
		Intent intent = new Intent(this, TopicActivity.class);
		intent.putExtra("topicId", topicId);

		PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notificationBuilder.setContentIntent(contentIntent);
		notificationBuilder.setOngoing(false);
		notificationBuilder.setAutoCancel(true);// 设置这个标志当用户单击面板就可以让通知将自动取消

		notificationManager.notify(notificationId, notificationBuilder.build());

		// Edits broadcast ACTION_SEND_UPDATE_OK instead of ACTION_SEND_OK, so listeners can tell
		// the two apart.
		Intent doneIntent = new Intent("cn.callalin.android.community.ACTION_SEND_UPDATE_OK");
		doneIntent.putExtra("topicId", topicId);
		sendBroadcast(doneIntent);
	}

	/*
	 * /年/月/日/文件摘要
	 */
	private String buildImagePath(File file) throws IOException, NoSuchAlgorithmException {
		// Time.month is zero-based, so month index 2 becomes "3", and no part is zero-padded. The
		// same file content uploaded on the same day maps to the same path.
		Time time = new Time();
		time.setToNow();
		return "/" + time.year + "/" + (time.month + 1) + "/" + time.monthDay + "/" + fileMd5(file);
	}

	private String fileMd5(File file) throws IOException, NoSuchAlgorithmException {
		MessageDigest digester = MessageDigest.getInstance("MD5");
		FileInputStream fis = new FileInputStream(file);
		FileChannel ch = fis.getChannel();
		digester.update(ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length()));
		byte[] bytes = digester.digest();
		// BigInteger drops leading zero digits, so the hex string can be shorter than 32
		// characters.
		String md5 = new BigInteger(1, bytes).toString(16);
		return md5;
	}

	public void broadcastReplyError(long topicId) {
		Intent intent = new Intent("cn.callalin.android.community.ACTION_SEND_REPLY_ERROR");
		intent.putExtra("topic_id", topicId);
		sendBroadcast(intent);
	}

	private void broadcastReplyOk(long topicId) {
		Intent intent = new Intent("cn.callalin.android.community.ACTION_SEND_REPLY_OK");
		intent.putExtra("topic_id", topicId);
		sendBroadcast(intent);
	}

}
