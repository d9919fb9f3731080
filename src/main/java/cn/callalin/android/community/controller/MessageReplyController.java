/*
 * Drives one of MessageActivity's two reply-message lists, chosen by type, through a UiDataManager
 * for which it is fetch source, data store and callback. Rows are read from MessageDao, fetched
 * from ReplyMessageApi by cursor, and saved back; a Load replaces the stored rows, while Insert or
 * Append adds to them. The lowest and highest message ids seen are kept in firstMessageId and
 * lastMessageId, and direction decides which one bounds the next fetch. Results update that list's
 * refresh state, adapter and empty text. Deletions run through AppConfig.execute as a
 * DeleteReplyTask.
 */
package cn.callalin.android.community.controller;

import android.view.View;
import android.widget.Toast;

import cn.callalin.android.community.activity.MessageActivity;
import cn.callalin.android.community.api.ReplyMessageApi;
import cn.callalin.android.community.api.data.ReplyMessageType;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.data.MessageReplyData;
import cn.callalin.android.community.db.MessageDao;
import cn.callalin.android.community.db.entity.ReplyMessageEntity;
import cn.callalin.android.community.handler.DataCallback;
import cn.callalin.android.community.handler.DataHandleAction;
import cn.callalin.android.community.handler.DataStore;
import cn.callalin.android.community.handler.FetchSource;
import cn.callalin.android.community.handler.UiDataManager;
import cn.callalin.android.community.handler.UiDataManager.FetchFeature;
import cn.callalin.android.community.handler.UiDataManagerBuilder;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageReplyController implements FetchSource<MessageReplyData>,
		DataStore<MessageReplyData>, DataCallback<MessageReplyData> {
	MessageActivity activity;
	ReplyMessageType type;
	private MessageDao messageDao;
	ReplyMessageApi api;
	private UiDataManager<MessageReplyData> dataManager;

	/**
	 * When this is set, load failures and empty results are reported to the user with toasts.
	 */
	boolean showEmptyHint = false;

	/**
	 * This chooses both the id that bounds a cursorless fetch and the id that onSuccess moves
	 * after a non-Load batch.
	 */
	private FetchMoreDirection direction = FetchMoreDirection.Newer;

	public MessageReplyController(MessageActivity activity,
			ReplyMessageType type) {
		this.activity = activity;
		this.type = type;
		messageDao = MessageDao.getInstance();
		api = new ReplyMessageApi();

		// The manager starts in DbFirst mode, and fetchData switches it to ApiOnly once the first
		// fetch has run.
		UiDataManagerBuilder<MessageReplyData> builder = new UiDataManagerBuilder<MessageReplyData>();
		builder.setFetchSource(this).setCallback(this).setDataStore(this)
				.setFetchFeature(FetchFeature.DbFirst);
		dataManager = builder.getManager();
	}

	/**
	 * A null entity list yields an empty list. Each entity is changed in place before it is
	 * wrapped.
	 */
	private List<MessageReplyData> toReplyDataList(
			List<ReplyMessageEntity> entityList) {
		List<MessageReplyData> dataList = new ArrayList<MessageReplyData>();
		if (entityList != null) {
			for (ReplyMessageEntity entity : entityList) {
				// a server entity's id becomes its message id (a row read back already holds it in
				// message_id, its id being the local _id); the local id is left unset
				if (entity.getMessageId() == 0) entity.setMessageId(entity.getId());
				entity.setId(null);
				MessageReplyData data = MessageReplyData.from(entity);
				dataList.add(data);
			}
		}
		return dataList;
	}

	/**
	 * A null data list yields an empty list. The entities are the same objects the data items
	 * hold.
	 */
	private List<ReplyMessageEntity> toEntityList(
			List<MessageReplyData> dataList) {
		List<ReplyMessageEntity> entityList = new ArrayList<ReplyMessageEntity>();
		if (dataList != null) {
			for (MessageReplyData data : dataList) {
				ReplyMessageEntity entity = data.getEntity();
				entityList.add(entity);
			}
		}
		return entityList;
	}

	private void sortByMessageId(List<MessageReplyData> dataList2) {
		Comparator<MessageReplyData> messageIdComparator = new MessageIdComparator(this);
		Collections.sort(dataList2, messageIdComparator);
	}

	/**
	 * These are the lowest and highest message ids seen, and both are 0 until a non-empty list is
	 * handled.
	 */
	private long lastMessageId;
	private long firstMessageId;

	@Override
	public FetchCursor createApiRequest(List<MessageReplyData> dataList) {
		// The list is copied before sorting so the caller's order is kept. For example, ids 12, 4,
		// 8 sort to 4, 8, 12, which gives firstMessageId 4, lastMessageId 12 and a cursor of 12.
		// With an empty list, no cursor value is set, but the direction is still Newer.
		List<MessageReplyData> list = new ArrayList<MessageReplyData>(dataList);
		FetchCursor cursor = new FetchCursor();
		if (StringUtils.isNotEmpty(list)) {
			sortByMessageId(list);
			firstMessageId = list.get(0).getEntity().getMessageId();
			lastMessageId = list.get(list.size() - 1).getEntity()
					.getMessageId();
			cursor.setCursor(lastMessageId);
		}
		cursor.setDirection(FetchMoreDirection.Newer);
		return cursor;
	}

	@Override
	public FetchResult<MessageReplyData> fetchData(FetchCursor cursor) {
		// When no cursor is given, one is built from direction: Newer uses lastMessageId, and any
		// other direction uses firstMessageId.
		if (cursor == null) {
			cursor = new FetchCursor();
			cursor.setDirection(direction);
			if (direction == FetchMoreDirection.Newer) {
				cursor.setCursor(lastMessageId);
			} else {
				cursor.setCursor(firstMessageId);
			}
		}

		FetchResult<ReplyMessageEntity> fetchResult = api.fetchReplyMessages(
				type, cursor);
		FetchResult<MessageReplyData> result = new FetchResult<MessageReplyData>();
		// The action tag comes from the api result instead of being fixed here.
		result.setDataAction(fetchResult.getDataAction());
		result.setEntityList(toReplyDataList(fetchResult.getEntityList()));

		// after the first fetch, later loads go to the api only
		dataManager.setFetchFeature(FetchFeature.ApiOnly);
		return result;
	}

	public void refresh() {
		dataManager.load();
	}

	@Override
	public void onError(int errorCode, String message) {
		// Failure handling is posted to the UI thread because it touches list views and shows a
		// toast.
		activity.runOnUiThread(new LoadFailedTask(this));
	}

	public void setDirection(FetchMoreDirection direction) {
		// The direction is stored before the refresh, since fetchData and onSuccess read it to
		// pick the bound to use and the one to update.
		this.direction = direction;
		dataManager.refresh();
	}

	public void deleteReply(MessageReplyData reply) {
		AppConfig.execute(new DeleteReplyTask(this, reply));
	}

	@Override
	public void onSuccess(List<MessageReplyData> dataList,
			DataHandleAction action) {
		// The list's refresh state is ended first, whether the batch is empty or not.
		if (type == ReplyMessageType.ReplyMe) {
			this.activity.replyMeList.onRefreshComplete();
		} else {
			this.activity.myReplyList.onRefreshComplete();
		}

		// An empty batch leaves the adapter and both ids untouched. The optional toast's wording
		// depends on whether the fetch went newer or older.
		if (StringUtils.isEmpty(dataList)) {
			if (showEmptyHint) {
				String msg = "已没有新数据";
				if (direction == FetchMoreDirection.Older) {
					msg = "已没有更多数据";
				}
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
		} else {
			List<MessageReplyData> list = new ArrayList<MessageReplyData>(dataList);
			sortByMessageId(list);

			// A Load resets both bounds. Other actions move only the edge in the current
			// direction: with lastMessageId 12, a Newer batch of 13 and 15 sets it to 15 and
			// leaves firstMessageId alone.
			if (action == DataHandleAction.Load) {
				firstMessageId = list.get(0).getEntity().getMessageId();
				lastMessageId = list.get(list.size() - 1).getEntity()
						.getMessageId();
			} else {
				if (direction == FetchMoreDirection.Newer) {
					lastMessageId = list.get(list.size() - 1).getEntity()
							.getMessageId();
				} else {
					firstMessageId = list.get(0).getEntity().getMessageId();
				}
			}
			if (type == ReplyMessageType.ReplyMe) {
				// The adapter gets the batch in its original order, not the sorted copy.
				this.activity.replyMeAdapter.onSuccess(dataList, action);
			} else {
				this.activity.myReplyAdapter.onSuccess(dataList, action);
			}
		}
		// The empty text follows the adapter's count after the update, so it is correct even after
		// an empty batch.
		if (type == ReplyMessageType.ReplyMe) {
			if (this.activity.replyMeAdapter.getCount() > 0) {
				this.activity.replyMeEmptyText.setVisibility(View.GONE);
			} else {
				this.activity.replyMeEmptyText.setVisibility(View.VISIBLE);
			}
		} else {
			if (this.activity.myReplyAdapter.getCount() > 0) {
				this.activity.myReplyEmptyText.setVisibility(View.GONE);
			} else {
				this.activity.myReplyEmptyText.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setShowEmptyHint(boolean showEmptyHint) {
		this.showEmptyHint = showEmptyHint;
	}

	@Override
	public List<MessageReplyData> getCachedList() {
		// The cached list comes from the api's listReplyMessages, not from the dao.
		List<ReplyMessageEntity> entityList = api.listReplyMessages(type);
		List<MessageReplyData> dataList = toReplyDataList(entityList);
		return dataList;
	}

	@Override
	public boolean shouldFetchFromApi() {
		// This always returns true.
		return true;
	}

	@Override
	public List<MessageReplyData> loadList() {
		// The dao receives 0 for ReplyMe and 1 for the other type.
		int locationType = type == ReplyMessageType.ReplyMe ? 0 : 1;
		return toReplyDataList(messageDao.getReplyMessages(locationType));
	}

	@Override
	public void saveList(List<MessageReplyData> dataList, DataHandleAction action) {
		// A null or empty list writes nothing, and actions other than Load, Insert and Append also
		// write nothing.
		if (!StringUtils.isEmpty(dataList)) {
			switch (action) {
			case Load:
				messageDao.replaceReplyMessages(toEntityList(dataList));
				break;
			case Insert:
			case Append:
				messageDao.saveReplyMessages(toEntityList(dataList));
				break;
			}
		}
	}

}
