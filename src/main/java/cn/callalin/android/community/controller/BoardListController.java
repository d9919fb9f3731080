/*
 * Loads the home page board list through a UiDataManager, with this controller acting as the
 * manager's fetch source, its data store and its result callback. The manager is built DbFirst,
 * with setAlwaysDispatch and setPersistFirst turned on. Fetches call BoardApi.getBoardList, saving
 * goes through BoardDao, and each BoardEntity is wrapped as BoardData with topic labels parsed
 * from a JSON string. Successful results go to the adapter and are kept in boards, while errors
 * ask the activity to schedule a delayed refresh.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.activity.HomePageActivity;
import cn.callalin.android.community.adapter.BoardListAdapter;
import cn.callalin.android.community.api.BoardApi;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.data.TopicLabel;
import cn.callalin.android.community.db.BoardDao;
import cn.callalin.android.community.db.data.BoardData;
import cn.callalin.android.community.db.entity.BoardEntity;
import cn.callalin.android.community.handler.DataCallback;
import cn.callalin.android.community.handler.DataHandleAction;
import cn.callalin.android.community.handler.DataStore;
import cn.callalin.android.community.handler.FetchSource;
import cn.callalin.android.community.handler.UiDataManager;
import cn.callalin.android.community.handler.UiDataManager.FetchFeature;
import cn.callalin.android.community.handler.UiDataManagerBuilder;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.CommonUtils;
import cn.callalin.android.core.utils.StringUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BoardListController implements
		FetchSource<BoardData>, DataStore<BoardData>, DataCallback<BoardData> {

	private HomePageActivity activity;  
	private BoardApi boardApi;
	private BoardListAdapter listener;
	/**
	 * Drives every load; it is built in the constructor, so refresh and loadData can be used as
	 * soon as the object exists.
	 */
	private UiDataManager<BoardData> dataManager;
	/**
	 * Holds the last list passed to onSuccess, replacing the previous one rather than merging; it
	 * stays empty until the first success.
	 */
	private List<BoardData> boards;

	public BoardListController(HomePageActivity activity, BoardListAdapter listener) {
		super();
		this.activity = activity;
		this.listener = listener;
		this.boardApi = new BoardApi();
		this.boards = new ArrayList<BoardData>();
		
		// Runs after boardApi and boards are assigned, so the manager receives a controller whose
		// fields are already set.
		initDataManager();
	}
	
	/**
	 * Wraps the entity and reads getTopicTypeList as a JSON array of objects with "id" and "name";
	 * for example [{"id":3,"name":"a"}] yields one TopicLabel with id 3 and name "a", and a
	 * missing "id" becomes 0 through getLongValue.
	 */
	public static BoardData toBoardData(BoardEntity entity) {
		BoardData boardData = new BoardData(entity);

		List<TopicLabel> labelList = new ArrayList<TopicLabel>();
		// A string that fastjson parses to null leaves the label list empty.
		JSONArray jsonArray = JSONArray.parseArray(boardData.getTopicTypeList());
		for (int i = 0; jsonArray != null && i < jsonArray.size(); i++) {
			JSONObject js = jsonArray.getJSONObject(i);
			TopicLabel label = new TopicLabel();
			label.setLabelId(js.getLongValue("id"));
			label.setLabelName(js.getString("name"));
			labelList.add(label);
		}
		boardData.setTypeList(labelList);
		
		return boardData;
	}
	
	/**
	 * Keeps the input order; a null entityList throws NullPointerException from the for-each loop.
	 */
	private List<BoardData> toBoardDataList(List<BoardEntity> entityList) {
		List<BoardData> dataList = new ArrayList<BoardData>();
		for (BoardEntity entity : entityList) {
			dataList.add(toBoardData(entity));
		}
		return dataList;
	}
	
	/**
	 * Unwraps each BoardData back to its entity so BoardDao can store it.
	 */
	private List<BoardEntity> toBoardEntityList(List<BoardData> dataList) {
		List<BoardEntity> entityList = new ArrayList<BoardEntity>();
		for (BoardData data : dataList) {
			entityList.add(data.getBoardEntity());
		}
		return entityList;
	}
	
	private void initDataManager() {
		UiDataManagerBuilder<BoardData> builder = new UiDataManagerBuilder<BoardData>();
		builder.setDataStore(this).setCallback(this).setFetchSource(this);
		builder.setFetchFeature(FetchFeature.DbFirst);
		builder.setAlwaysDispatch(true).setPersistFirst(true);
		dataManager = builder.getManager();
	}
	
	/**
	 * Any exception from getTodayTopicCount is printed and turned into -1, so -1 marks a failed
	 * request.
	 */
	public int getBoardCount() {
		int boardCount;
		try {
			boardCount = boardApi.getTodayTopicCount();
		} catch (Exception e) {
			e.printStackTrace();
			boardCount = -1;
		}
		return boardCount;
	}

	@Override
	public FetchCursor createApiRequest(List<BoardData> existingItems) {
		// No cursor is built, because fetchData ignores its argument and always asks for the full
		// list.
		return null;
	}

	@Override
	public FetchResult<BoardData> fetchData(FetchCursor cursor) {
		List<BoardEntity> boardList = boardApi.getBoardList();
		
		FetchResult<BoardData> result = new FetchResult<BoardData>();
		// Load marks the result as a full replacement list rather than a page to add.
		result.setDataAction(DataHandleAction.Load);
		result.setEntityList(toBoardDataList(boardList));
		
		return result;
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		// The delayed refresh is scheduled on every error; the toast shows only when
		// CommonUtils.canShowToast allows it.
		activity.scheduleDelayedRefresh(errorCode, errorMessage);
		if (CommonUtils.canShowToast()) {
			UiHelper.showToast("获取版块列表失败！");
		}
	}

	/**
	 * Only passes the feature to the manager; refresh is the method that calls load.
	 */
	public void loadData(FetchFeature fetchFeature) {
		dataManager.setFetchFeature(fetchFeature);
	}

	@Override
	public void onSuccess(List<BoardData> dataList, DataHandleAction action) {
		// Order: the adapter gets the list, the activity schedules its delayed load, then boards
		// keeps the same list reference.
		listener.onSuccess(dataList, action);
		activity.scheduleDelayedLoad();
		boards = dataList;
	}

	@Override
	public List<BoardData> getCachedList() {
		// Reads from the API, the same call fetchData makes, not from BoardDao.
		return toBoardDataList(boardApi.getBoardList());
	}

	@Override
	public void saveList(List<BoardData> dataList, DataHandleAction action) {
		// The action is ignored; every entity in the list goes to BoardDao.saveAll.
		BoardDao.getInstance().saveAll(toBoardEntityList(dataList));
	}

	@Override
	public boolean shouldFetchFromApi() {
		return true;
	}

	@Override
	public List<BoardData> loadList() {
		// Reads stored boards from BoardDao.findAll and wraps each with toBoardData.
		return toBoardDataList(BoardDao.getInstance().findAll());
	}

	public void refresh() {
		dataManager.load();
	}

	public List<BoardData> getBoards() {
		// Returns the stored reference itself, not a copy.
		return boards;
	}
}
