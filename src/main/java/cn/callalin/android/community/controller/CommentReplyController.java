/*
 * Serves the replies under one comment to a UiDataManager, acting as its fetch source, data store
 * and result callback at once. The manager is built in DbFirst mode. Replies are read from
 * ReplyDao by comment id, fetched from ReplyApi, and written back to the dao; a Load first removes
 * every stored row for the comment. After each non-empty result, the highest reply id seen is kept
 * in lastReplyId, which seeds the cursor of the next fetch for newer replies. Both api calls,
 * fetchData and getCachedList, also update the adapter's has-more flag.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.activity.CommentActivity;
import cn.callalin.android.community.adapter.CommentReplyAdapter;
import cn.callalin.android.community.api.ReplyApi;
import cn.callalin.android.community.api.data.ReplyListResponse;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.ReplyDao;
import cn.callalin.android.community.db.data.CommentReplyData;
import cn.callalin.android.community.db.entity.ReplyEntity;
import cn.callalin.android.community.handler.DataCallback;
import cn.callalin.android.community.handler.DataHandleAction;
import cn.callalin.android.community.handler.DataStore;
import cn.callalin.android.community.handler.FetchSource;
import cn.callalin.android.community.handler.UiDataManager;
import cn.callalin.android.community.handler.UiDataManager.FetchFeature;
import cn.callalin.android.community.handler.UiDataManagerBuilder;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommentReplyController implements FetchSource<CommentReplyData>, DataStore<CommentReplyData>,
		DataCallback<CommentReplyData> {

	private CommentActivity activity;
	private long commentId;
	private CommentReplyAdapter adapter;
	private ReplyApi api;
	private ReplyDao dao;
	private UiDataManager<CommentReplyData> dataManager;
	
	public CommentReplyController(CommentActivity activity,
			CommentReplyAdapter adapter, long commentId) {
		this.activity = activity;
		this.adapter = adapter;
		this.commentId = commentId;
		this.api = new ReplyApi();
		this.dao = ReplyDao.getInstance();
		// The manager is configured in DbFirst mode here; refreshFromApi switches it to ApiOnly
		// only for the duration of a single load.
		UiDataManagerBuilder<CommentReplyData> dataManagerBuilder = new UiDataManagerBuilder<CommentReplyData>();
		dataManagerBuilder.setFetchSource(this).setDataStore(this)
		.setCallback(this).setFetchFeature(FetchFeature.DbFirst);
		dataManager = dataManagerBuilder.getManager();
	}

	/**
	 * Sorts the list in place in ascending reply id order using ReplyIdComparator.
	 */
	private void sortByReplyId(List<CommentReplyData> dataList) {
		Comparator<CommentReplyData> replyIdComparator = new ReplyIdComparator(this);
		Collections.sort(dataList, replyIdComparator);
	}
	
	private List<CommentReplyData> toReplyDataList(List<ReplyEntity> entityList) {
		List<CommentReplyData> dataList = new ArrayList<CommentReplyData>();
		for (ReplyEntity entity : entityList) {
			dataList.add(CommentReplyData.from(entity));
		}
		return dataList;
	}
	
	private List<ReplyEntity> toEntityList(List<CommentReplyData> dataList) {
		List<ReplyEntity> entityList = new ArrayList<ReplyEntity>();
		for (CommentReplyData data : dataList) {
			entityList.add(data.getReplyEntity());
		}
		return entityList;
	}
	
	/**
	 * This is the highest reply id from the last non-empty onSuccess, and it stays 0 until then.
	 */
	private long lastReplyId;

	@Override
	public FetchCursor createApiRequest(List<CommentReplyData> dataList) {
		return null;
	}
	
	@Override
	public FetchResult<CommentReplyData> fetchData(FetchCursor cursor) {
		// When no cursor is given, the fetch asks for replies newer than lastReplyId.
		if (cursor == null) {
			cursor = new FetchCursor();
			cursor.setDirection(FetchMoreDirection.Newer);
			cursor.setCursor(lastReplyId);
		}
		
		ReplyListResponse response = api.fetchReplies(commentId, cursor);
		FetchResult<CommentReplyData> result = new FetchResult<CommentReplyData>();
		// Every fetched batch is tagged Append, whatever the cursor was.
		result.setDataAction(DataHandleAction.Append);
		result.setEntityList(toReplyDataList(response.getEntityList()));
		// The inverse of the response's noMore flag is passed to setHasMore.
		adapter.setHasMore(!response.isNoMore());
		return result;
	}
	
	public void refresh() {
		dataManager.load();
	}
	
	@Override
	public void onError(int errorCode, String message) {
	}

	@Override
	public void onSuccess(List<CommentReplyData> dataList,
			DataHandleAction action) {
		adapter.onSuccess(dataList, action);
		if (StringUtils.isNotEmpty(dataList)) {
			// The list is copied before sorting so that the caller's list and the order already
			// handed to the adapter stay unchanged. For example, ids 7, 3, 9 sort to 3, 7, 9,
			// which gives lastReplyId 9.
			List<CommentReplyData> list = new ArrayList<CommentReplyData>(dataList);
			sortByReplyId(list);
			lastReplyId = list.get(list.size() - 1).getReplyId();
		}
		// The activity receives both the size of this batch and the adapter's total after the
		// update.
		activity.onReplyListLoaded(dataList.size(), adapter.getCount());
	}

	@Override
	public List<CommentReplyData> getCachedList() {
		// The cached list is taken from the api's listReplies, not from the dao.
		ReplyListResponse response = api.listReplies(commentId);
		List<ReplyEntity> entityList = response.getEntityList();
		adapter.setHasMore(!response.isNoMore());
		return toReplyDataList(entityList);
	}

	@Override
	public void saveList(List<CommentReplyData> dataList, DataHandleAction action) {
		// A Load replaces everything stored for this comment, while any other action only adds
		// rows.
		if (action == DataHandleAction.Load) {
			dao.deleteByCommentId(commentId);
		}
		dao.saveAll(toEntityList(dataList));
	}

	@Override
	public boolean shouldFetchFromApi() {
		// This always returns false.
		return false;
	}

	@Override
	public List<CommentReplyData> loadList() {
		return toReplyDataList(dao.getByCommentId(commentId));
	}

	// loads once from the api only, then restores the previous fetch feature
	public void refreshFromApi() {
		FetchFeature originFeature = dataManager.getFetchFeature();
		dataManager.setFetchFeature(FetchFeature.ApiOnly);
		dataManager.load();
		dataManager.setFetchFeature(originFeature);
	}

	/**
	 * loadMore calls the manager's refresh, while refresh() above calls load.
	 */
	public void loadMore() {
		dataManager.refresh();
	}

	public List<CommentReplyData> getData() {
		return adapter.getItems();
	}

}
