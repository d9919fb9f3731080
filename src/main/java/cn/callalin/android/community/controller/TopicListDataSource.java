/*
 * Supplies one board's topic list, for one listType, to a UiDataManager, acting as its fetch
 * source, data store and result callback at once. The manager is built in DbFirst mode, and
 * fetchData switches it to ApiOnly. Loaded lists go through saveList into TopicDao and through
 * onSuccess into the adapter. oldestCursor and newestCursor come from lists sorted by the
 * listType's TopicSortPolicy and set where a fetch without a cursor starts. updateZan,
 * updateFavorite and updateEssenceAsync queue tasks through AppConfig.execute; those tasks change
 * the matching adapter item and post a redraw back.
 */
package cn.callalin.android.community.controller;

import android.util.Log;

import cn.callalin.android.community.activity.TopicListActivity;
import cn.callalin.android.community.adapter.TopicListAdapter;
import cn.callalin.android.community.api.TopicApi;
import cn.callalin.android.community.api.ZanRecordApi;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.community.db.entity.TopicEntity;
import cn.callalin.android.community.db.entity.ZanRecordEntity;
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
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * 帖子列表的数据源
 */
public class TopicListDataSource implements FetchSource<TopicData>,
        DataStore<TopicData>, DataCallback<TopicData> {

    private UiDataManager<TopicData> dataManager;
    private TopicApi topicApi;
    ZanRecordApi topicListApi;

    /**
     * Holds the shown items. findTopicById searches it, the update tasks change its items in place
     * and then post notifyDataSetChanged, and onSuccess passes new topics to it.
     */
    TopicListAdapter<TopicData> adapter;

    /**
     * Changed from outside by setFetchDirection. fetchData reads it when there is no cursor, and
     * onSuccess reads it to choose which cursor moves and whether new topics are counted.
     */
    private FetchMoreDirection fetchDirection = FetchMoreDirection.Newer;

    int listType;
    private long boardId;

    /**
     * Both hold whatever the sorter returns; under listType 0 that is a last-reply time in
     * milliseconds, or 0 when the end item has none.
     */
    private long oldestCursor; // 列表最下面一条的游标
    private long newestCursor; // 列表最上面一条的游标
    private TopicSortPolicy sorter;
    /**
     * onSuccess reads its showNoMoreTip flag and reports each fetch back through onFetchFinished.
     */
    TopicListActivity activity;
    private String boardName;

    public TopicListDataSource(
            TopicListActivity activity, TopicListAdapter<TopicData> adapter, long boardId, String boardName, int listType) {
        this.activity = activity;
        this.boardId = boardId;
        this.boardName = boardName;
        this.adapter = adapter;
        this.listType = listType;

        this.topicApi = new TopicApi();
        this.topicListApi = new ZanRecordApi();
        this.sorter = createSorter(listType);
        UiDataManagerBuilder<TopicData> builder = new UiDataManagerBuilder<TopicData>();
        builder.setFetchSource(this)
                .setCallback(this)
                .setDataStore(this)
                .setFetchFeature(FetchFeature.DbFirst);
        this.dataManager = builder.getManager();
    }

    /**
     * 0 selects reply-time order and 1 to 3 select the other policies; any other value returns
     * null.
     */
    private TopicSortPolicy createSorter(int listType) {
        switch (listType) {
            case 0:
                return new ReplyTimeSorter(this);
            case 1:
                return new TopicIdSortPolicy(this);
            case 2:
                return new TopicJinghuaSortPolicy(this);
            case 3:
                return new TopicIdOrderPolicy(this);
            default:
                return null;
        }
    }

    private int countOf(List<?> events) {
        if (StringUtils.isEmpty(events)) {
            return 0;
        }
        return events.size();
    }

    private List<TopicData> toTopicDataList(List<TopicEntity> entities) {
        List<TopicData> dataList = new ArrayList<TopicData>();
        for (TopicEntity entity : entities) {
            dataList.add(TopicData.fromEntity(entity));
        }
        return dataList;
    }

    private List<TopicEntity> toEntityList(List<TopicData> dataList) {
        List<TopicEntity> entities = new ArrayList<TopicEntity>();
        for (TopicData data : dataList) {
            entities.add(data.getTopicEntity());
        }
        return entities;
    }

    /**
     * Linear scan over the adapter's current items comparing topic ids. With duplicate ids the
     * last match wins, and null means the topic is not shown. Called by the zan, favorite and
     * essence update tasks.
     */
    TopicData findTopicById(long topicId) {
        TopicData currentData = null;
        for (int i = 0; i < adapter.getCount(); ++i) {
            TopicData data = adapter.getItem(i);
            if (data.getTopicId() == topicId) {
                currentData = data;
            }
        }
        return currentData;
    }

    private void sortTopics(List<TopicData> topicList) {
        sorter.sort(topicList);
    }

    /**
     * Writes this source's boardId and boardName into every entity, so rows stored by saveList and
     * items passed on by onSuccess carry this board.
     */
    private void fillBoardInfo(List<TopicData> topicList) {
        if (StringUtils.isNotEmpty((Collection<?>) topicList)) {
            for (TopicData data : topicList) {
                TopicEntity topicEntity = data.getTopicEntity();
                topicEntity.setBoardId(boardId);
                topicEntity.setBoardName(boardName);
            }
        }
    }

    @Override
    public FetchCursor createApiRequest(List<TopicData> topicDatas) {
        // Sorts a copy so the manager's list keeps its order.
        List<TopicData> topicList = new ArrayList<TopicData>(topicDatas);
        FetchCursor cursor = new FetchCursor();
        if (StringUtils.isNotEmpty((Collection<?>) topicList)) {
            sortTopics(topicList);
            oldestCursor = sorter.firstTopicId(topicList);
            newestCursor = sorter.lastTopicId(topicList);
            // listType 0 always asks from cursor 0, while other types continue after newestCursor.
            // An empty list leaves both fields unchanged and sets no cursor value.
            if (listType != 0) {
                cursor.setCursor(newestCursor);
            } else {
                cursor.setCursor(0L);
            }
        }
        // Direction is Newer in every case, whatever fetchDirection holds.
        cursor.setDirection(FetchMoreDirection.Newer);
        return cursor;
    }

    @Override
    public FetchResult<TopicData> fetchData(FetchCursor cursor) {
        // When the manager supplies no cursor, one is built from fetchDirection: Newer continues
        // after newestCursor, and otherwise the fetch continues after oldestCursor.
        if (cursor == null) {
            cursor = new FetchCursor();
            cursor.setDirection(fetchDirection);
            if (fetchDirection == FetchMoreDirection.Newer) {
                cursor.setCursor(newestCursor);
            } else {
                cursor.setCursor(oldestCursor);
            }
        }
        FetchResult<TopicEntity> result = topicApi.fetchMoreTopics(boardId, boardName, listType, cursor);
        FetchResult<TopicData> data = new FetchResult<TopicData>();
        data.setDataAction(result.getDataAction());
        // Only the action and the converted entity list are carried into the TopicData result.
        data.setEntityList(toTopicDataList(result.getEntityList()));
        // After a fetch returns, the manager leaves DbFirst for ApiOnly. If fetchMoreTopics
        // throws, this line is not reached and the feature stays as it was.
        dataManager.setFetchFeature(UiDataManager.FetchFeature.ApiOnly);
        return data;
    }

    @Override
    public List<TopicData> getCachedList() {
        // Reads through TopicApi, unlike loadList, which reads TopicDao rows for this boardId and
        // listType.
        return toTopicDataList(topicApi.getTopics(boardId, boardName, listType));
    }

    @Override
    public boolean shouldFetchFromApi() {
        return true;
    }

    @Override
    public List<TopicData> loadList() {
        return toTopicDataList(TopicDao.getInstance().getByBoardAndTab(boardId, listType));
    }

    @Override
    public void saveList(List<TopicData> topicList, DataHandleAction action) {
        // A Load first deletes this boardId and listType's stored rows, so it replaces them; any
        // other action adds to what is stored.
        if (DataHandleAction.Load == action) {
            TopicDao.getInstance().deleteByBoardAndTab(boardId, listType);
        }
        fillBoardInfo(topicList);
        TopicDao.getInstance().saveAll(toEntityList(topicList));
    }

    @Override
    public void onSuccess(List<TopicData> replyList, DataHandleAction action) {
        List<TopicData> topicList = replyList;
        // fillBoardInfo changes the entities inside the caller's list, so the same TopicData
        // objects later handed to the adapter carry the board.
        fillBoardInfo(topicList);
        topicList = new ArrayList<TopicData>(topicList);
        // Cursors move only for a non-empty result: Load resets both ends, and otherwise only the
        // end in fetchDirection moves. Example under listType 0 with replies at 10:05 and 09:50 on
        // a Newer fetch: newestCursor becomes 10:05 and oldestCursor keeps its old value.
        if (StringUtils.isNotEmpty((Collection<?>) topicList)) {
            sortTopics(topicList);
            if (action == DataHandleAction.Load) { // 首次加载
                oldestCursor = sorter.firstTopicId(topicList);
                newestCursor = sorter.lastTopicId(topicList);
            } else { // 更新最新的
                if (fetchDirection == FetchMoreDirection.Newer) {
                    newestCursor = sorter.lastTopicId(topicList);
                } else {
                    oldestCursor = sorter.firstTopicId(topicList);
                }
            }
        }
        // By default every returned topic counts as new.
        int newNum = countOf(topicList);
        List<TopicData> adapterList = adapter.getItems();
        // 只统计比列表首条回复时间更新的帖子
        if ((action == DataHandleAction.Load || fetchDirection == FetchMoreDirection.Newer)
                && !activity.showNoMoreTip && StringUtils.isNotEmpty((Collection<?>) adapterList)) {
            // For a Load or Newer fetch with showNoMoreTip off and a non-empty adapter, only
            // replies newer than the adapter's first item are counted. Example: first item at
            // 10:00 and replies at 10:05, 09:55 and one with no time give newNum 1. If the first
            // item has no time, the full count stays.
            Date oldestDate = adapterList.get(0).getLastReplyTime();
            if (oldestDate != null) {
                newNum = 0;
                for (TopicData data : replyList) {
                    Date curr = data.getLastReplyTime();
                    if (curr != null) {
                        if (curr.after(oldestDate)) {
                            newNum++;
                        }
                    }
                }
            }
        }

        // With no new topics the adapter keeps its items, yet onFetchFinished still runs with 0
        // and the current item count.
        if (newNum > 0) {
            adapter.onSuccess(replyList, action);
        }

        activity.onFetchFinished(
                listType,
                newNum,
                adapter.getCount());
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // errorCode and errorMessage are not passed on; only the posted Runnable reports the
        // failure.
        AppConfig.post(new NetworkErrorReporter(this));
    }

    /**
     * refresh calls the manager's load, whereas reloadTopics calls its refresh.
     */
    public void refresh() {
        dataManager.load();
    }

    public void onTopicDeleted(long topicId) {
        AppConfig.execute(new TopicRemoveTask(this, topicId));
    }

    /**
     * DataSourceZanUpdateTask applies the three zan values to the shown TopicData only; they are
     * not stored in TopicDao.
     */
    public void updateZan(long topicId, List<ZanRecordEntity> zanList, int zanCount, boolean zanable) {
        AppConfig.execute(new DataSourceZanUpdateTask(this, topicId, zanList, zanCount, zanable));
    }

    public void updateEssence(long topicDatasId, boolean essence) {
        AppConfig.execute(new TopicTopTask(this, topicDatasId, essence));
    }

    public void setFetchDirection(FetchMoreDirection fetchDirection) {
        this.fetchDirection = fetchDirection;
    }

    public void updateTopic(TopicData data) {
        AppConfig.execute(new DataSourceTopicUpdateTask(this, data));
    }

    /**
     * Adds the summary's zan list to TopicDao only; the adapter's items are not touched.
     */
    public void saveZanSummary(TopicSummaryData summary) {
        TopicDao.getInstance().addZan(summary.getTopicId(), summary.getZanList());
    }

    /**
     * Removes the summary's zan list through TopicDao only; the adapter's items are not touched.
     */
    public void removeZanSummary(TopicSummaryData summary) {
        TopicDao.getInstance().removeZan(summary.getTopicId(), summary.getZanList());
    }

    public void updateTopicTop(long topicId) {
        AppConfig.execute(new TopicDeleteTask(this, topicId));
    }

    /**
     * Unlike updateZan and updateFavorite, the queued SetEssenceTask also writes the flag to
     * TopicDao.
     */
    public void updateEssenceAsync(long topicId, boolean essence) {
        AppConfig.execute(new SetEssenceTask(this, topicId, essence));
    }

    public void refreshTopic(long topicId) {
        AppConfig.execute(new CommentCountIncrementTask(this, topicId));
    }

    public void updateFavorite(long topicId, boolean favoriteable) {
        AppConfig.execute(new DataSourceSetFavoriteTask(this, topicId, favoriteable));
    }

    public void hideTopic(long topicId) {
        AppConfig.execute(new CommentCountDecrementTask(this, topicId));
    }

    public void updateTop(long topicId, boolean top) {
        AppConfig.execute(new DataSourceZanToggleTask(this, topicId, top));
    }

    public void reloadTopics() {
        Log.e("info", "fuck: " + listType);
        dataManager.refresh();
    }
}
