/*
 * Drives the system message list on MessageActivity through a UiDataManager, acting as its fetch
 * source, store and callback. It tracks oldestId and latestId, the lowest and highest message ids
 * seen, and uses them as cursors to fetch newer or older pages. Saving goes through MessageDao,
 * clearing the stored list first on a Load action. Results update the activity's adapter, list
 * view and empty text. Clearing and deleting run as separate tasks via AppConfig.execute and
 * report back on the UI thread.
 */
package cn.callalin.android.community.controller;

import android.view.View;
import android.widget.Toast;

import cn.callalin.android.community.activity.MessageActivity;
import cn.callalin.android.community.api.SystemMessageApi;
import cn.callalin.android.community.api.exception.InternalException;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.MessageDao;
import cn.callalin.android.community.db.data.SystemMessageData;
import cn.callalin.android.community.db.entity.SystemMessageEntity;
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
import java.util.List;

public class MessageListController implements
		FetchSource<SystemMessageData>, DataStore<SystemMessageData>, DataCallback<SystemMessageData> {
	
	/**
	 * These three fields are package-private so the task and listener classes in this package can
	 * reach the activity, API and DAO.
	 */
	MessageActivity activity;
	SystemMessageApi messageApi;
	MessageDao messageDb;
	private UiDataManager<SystemMessageData> dataManager;
	/**
	 * Sets which way fetchData pages when it gets no cursor, and picks the wording of the
	 * empty-result toast; the default is Newer.
	 */
	private FetchMoreDirection fetchDirection = FetchMoreDirection.Newer;
	/**
	 * When true, an empty result shows a toast; it is off by default.
	 */
	private boolean toastOnEmpty = false;
	
	/**
	 * oldestId and latestId are 0 until the first non-empty load or a createApiRequest call with
	 * existing items.
	 */
	private long oldestId;
	private long latestId;
	
	public MessageListController(MessageActivity messageActivity) {
		this.activity = messageActivity;
		messageApi = new SystemMessageApi();
		messageDb = MessageDao.getInstance();
		
		initDataManager();
	}
	
	private List<SystemMessageData> toDataList(List<SystemMessageEntity> entityList) {
		List<SystemMessageData> dataList = new ArrayList<SystemMessageData>();
		for (SystemMessageEntity entity : entityList) {
			dataList.add(SystemMessageData.from(entity));
		}
		return dataList;
	}
	
	private List<SystemMessageEntity> toEntityList(List<SystemMessageData> dataList) {
		List<SystemMessageEntity> entityList = new ArrayList<SystemMessageEntity>();
		for (SystemMessageData data : dataList) {
			entityList.add(data.getEntity());
		}
		return entityList;
	}
	
	private void sortMessages(List<SystemMessageData> dataList) {
		// Sorts in place in ascending id order, which is why callers copy the list first.
		Collections.sort(dataList, new MessageComparator(this));
	}
	
	private void initDataManager() {
		UiDataManagerBuilder<SystemMessageData> builder = new UiDataManagerBuilder<SystemMessageData>();
		builder.setDataStore(this).setCallback(this)
			.setFetchSource(this).setFetchFeature(FetchFeature.DbFirst);
		this.dataManager = builder.getManager();
	}

	@Override
	public FetchCursor createApiRequest(List<SystemMessageData> existingItems) {
		// Existing ids 7, 3, 9 sort to 3, 7, 9, giving oldestId 3, latestId 9 and cursor 9; with
		// no items, only the direction is set on the cursor.
		FetchCursor cursor = new FetchCursor();
		if (StringUtils.isNotEmpty(existingItems)) {
			// The copy leaves the caller's list in its original order.
			List<SystemMessageData> sortedItems = new ArrayList<SystemMessageData>(existingItems);
			sortMessages(sortedItems);
			oldestId = sortedItems.get(0).getEntity().getMessageId();
			latestId = sortedItems.get(sortedItems.size() - 1).getEntity().getMessageId();
			
			cursor.setCursor(latestId);
		}
		// The direction is always Newer here, whatever fetchDirection holds.
		cursor.setDirection(FetchMoreDirection.Newer);
		return cursor;
	}

	@Override
	public FetchResult<SystemMessageData> fetchData(FetchCursor cursor) {
		// With no cursor, one is built from fetchDirection; for example, Older with oldestId 3
		// requests from cursor 3.
		if (cursor == null) {
			cursor = new FetchCursor();
			cursor.setDirection(fetchDirection);
			if (fetchDirection == FetchMoreDirection.Newer) {
				cursor.setCursor(latestId);
			} else {
				cursor.setCursor(oldestId);
			}
		}
		
		FetchResult<SystemMessageEntity> fetched = messageApi.fetchSystemMessages(cursor);
		FetchResult<SystemMessageData> result = new FetchResult<SystemMessageData>();
		// The action comes from the API result, and onSuccess and saveList both branch on it.
		result.setDataAction(fetched.getDataAction());
		result.setEntityList(toDataList(fetched.getEntityList()));
		return result;
	}
	
	public void clearAll() {
		AppConfig.execute(new ClearMessagesTask(this));
	}

	/**
	 * The direction is stored before refresh so any fetchData call that follows reads the new
	 * value.
	 */
	public void setFetchDirection(FetchMoreDirection fetchMoreDirection) {
		this.fetchDirection = fetchMoreDirection;
		dataManager.refresh();
	}
	
	public void deleteMessage(final SystemMessageData data) {
		// The list changes only after DeleteMessageTask reports that the server accepted the
		// deletion.
		AppConfig.execute(new DeleteMessageTask(this, data));
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		// The failure is posted to the UI thread, where the refresh state ends and a toast is
		// shown.
		activity.runOnUiThread(new MessageListLoadFailedTask(this));
	}

	@Override
	public void onSuccess(List<SystemMessageData> dataList, DataHandleAction action) {
		// Completes the refresh before checking the data, so the indicator also stops on an empty
		// result.
		activity.systemMessageList.onRefreshComplete();

		// On an empty result the adapter and both bounds stay unchanged.
		if (StringUtils.isEmpty(dataList)) {
			if (toastOnEmpty) {
				String msg = "已没有新数据";
				if (fetchDirection == FetchMoreDirection.Older) {
					msg = "已没有更多数据";
				}
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
		} else {
			List<SystemMessageData> sortedItems = new ArrayList<SystemMessageData>(dataList);
			sortMessages(sortedItems);
			
			// Load resets both bounds; any other action moves only the bound in fetchDirection.
			// For example, a Newer page with ids 10 and 12 sets latestId to 12 and keeps oldestId.
			if (action == DataHandleAction.Load) {
				oldestId = sortedItems.get(0).getEntity().getMessageId();
				latestId = sortedItems.get(sortedItems.size() - 1).getEntity().getMessageId();
			} else {
				if (fetchDirection == FetchMoreDirection.Newer) {
					latestId = sortedItems.get(sortedItems.size() - 1).getEntity().getMessageId();
				} else {
					oldestId = sortedItems.get(0).getEntity().getMessageId();
				}
			}

			// The adapter receives the original unsorted list, not the sorted copy.
			activity.systemMessageAdapter.onSuccess(dataList, action);
		}

		// The empty text follows the adapter count after any update, including when nothing new
		// arrived.
		if (activity.systemMessageAdapter.getCount() > 0) {
			activity.systemMessageEmptyText.setVisibility(View.GONE);
		} else {
			activity.systemMessageEmptyText.setVisibility(View.VISIBLE);
		}
	}

	public void setToastOnEmpty(boolean toastOnEmpty) {
		this.toastOnEmpty = toastOnEmpty;
	}

	@Override
	public List<SystemMessageData> getCachedList() {
		// On InternalException the error is printed and an immutable empty list is returned.
		try {
			return toDataList(messageApi.listSystemMessages());
		} catch (InternalException e) {
			e.printStackTrace();
		}
		return Collections.emptyList();
	}

	@Override
	public void saveList(List<SystemMessageData> dataList, DataHandleAction action) {
		// An empty list writes nothing, so an empty Load does not clear the stored messages.
		if (!StringUtils.isEmpty(dataList)) {
			if (DataHandleAction.Load == action) {
				messageDb.clearSystemMessages();
			}
			messageDb.saveSystemMessages(toEntityList(dataList));
		}
	}

	@Override
	public boolean shouldFetchFromApi() {
		return true;
	}

	@Override
	public List<SystemMessageData> loadList() {
		return toDataList(messageDb.getSystemMessages());
	}

	public void refresh() {
		// Calls load, while setFetchDirection calls refresh on the manager.
		dataManager.load();
	}
}
