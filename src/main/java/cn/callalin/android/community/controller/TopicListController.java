/*
 * Feeds one board's topic list by acting as the fetch source, local store and result callback of a
 * UiDataManager. The manager pulls data from topicApi and TopicDao through this object and hands
 * results back to onSuccess. The mode picks a TopicOrder, whose first and last keys over a
 * newest-first sorted copy become newestTime and oldestTime, the bounds that later cursors start
 * from. The manager starts DbFirst, and fetchData switches it to ApiOnly. Most single-topic
 * operations are queued with AppConfig.execute as task objects that reach back into this
 * controller.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.activity.HuoDongListActivity;
import cn.callalin.android.community.adapter.TopicListAdapter;
import cn.callalin.android.community.api.ActivityTopicApi;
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
import cn.callalin.android.community.handler.UiDataManagerBuilder;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TopicListController implements
        FetchSource<TopicData>,
        DataStore<TopicData>,
        DataCallback<TopicData> {

    HuoDongListActivity activity;
    private ActivityTopicApi topicApi;
    ZanRecordApi queryApi;
    private UiDataManager<TopicData> dataManager;
    private TopicOrder sortStrategy;

    private long boardId;
    private String boardName;
    /**
     * Hold the newest and oldest sort keys seen so far, as reported by sortStrategy; both start at
     * 0.
     */
    private long newestTime;
    private long oldestTime;
    TopicListAdapter<TopicData> adapter;
    int mode;
    /**
     * Decides which bound fetchData uses for a null cursor and which bound onSuccess moves after a
     * non-Load result.
     */
    private FetchMoreDirection direction = FetchMoreDirection.Newer;

    public TopicListController(HuoDongListActivity activity, TopicListAdapter<TopicData> adapter, long boardId, String boardName, int mode) {
        this.activity = activity;
        this.boardId = boardId;
        this.boardName = boardName;
        this.adapter = adapter;
        this.mode = mode;

        topicApi = new ActivityTopicApi();
        queryApi = new ZanRecordApi();

        sortStrategy = createSortStrategy(mode);

        UiDataManagerBuilder<TopicData> builder = new UiDataManagerBuilder<TopicData>();
        builder.setFetchSource(this).setCallback(this).setDataStore(this)
                .setFetchFeature(UiDataManager.FetchFeature.DbFirst);

        dataManager = builder.getManager();
    }

    /**
     * Modes 0 to 3 each get a strategy; any other mode leaves sortStrategy null, and sorting a
     * non-empty list then throws NullPointerException.
     */
    private TopicOrder createSortStrategy(int mode) {
        switch(mode) {
            case 0: return new ReplyTimeSortStrategy(this);
            case 1: return new TopicIdSortOrder(this);
            case 2: return new JinghuaTimeSortOrder(this);
            case 3: return new TopicIdSortOrderVariant(this);
            default: return null;
        }
    }

    private int countOf(List list) {
        return StringUtils.isEmpty(list) ? 0 : list.size();
    }

    private List<TopicData> toTopicData(List<TopicEntity> topics) {
        List<TopicData> list = new ArrayList<TopicData>();
        for(TopicEntity tpm : topics) {
            list.add(TopicData.fromEntity(tpm));
        }
        return list;
    }

    private List<TopicEntity> toTopicEntities(List<TopicData> list) {
        List<TopicEntity> topics = new ArrayList<TopicEntity>();
        for(TopicData td : list) {
            topics.add(td.getTopicEntity());
        }
        return topics;
    }

    TopicData findTopic(long topicId) {
        TopicData data = null;
        // Scans the adapter linearly with no early exit, so with duplicate ids the last match
        // wins; returns null when no row has the id.
        for(int i=0; i<adapter.getCount(); i++) {
            TopicData item = adapter.getItem(i);
            if(item.getTopicId() == topicId) {
                data = item;
            }
        }
        return data;
    }

    private void sortTopics(List<TopicData> topics) {
        sortStrategy.sort(topics);
    }

    /**
     * Stamps this controller's board id and name on each topic's entity, so saved and shown rows
     * carry this board.
     */
    private void applyBoardInfo(List<TopicData> topics) {
        if(StringUtils.isNotEmpty(topics)) {
            for(TopicData topicData : topics) {
                TopicEntity tpm = topicData.getTopicEntity();
                tpm.setBoardId(boardId);
                tpm.setBoardName(boardName);
            }
        }
    }

    @Override
    public FetchCursor createApiRequest(List<TopicData> lastVisibleItem) {
        // Sorts a copy so the manager's list keeps its own order.
        ArrayList<TopicData> descList = new ArrayList<TopicData>(lastVisibleItem);
        FetchCursor cursor = new FetchCursor();

        if(StringUtils.isNotEmpty(descList)) {
            sortTopics(descList);
            oldestTime = sortStrategy.getLastKey(descList);
            newestTime = sortStrategy.getFirstKey(descList);

            // Mode 0 always asks from cursor 0, while the other modes start from newestTime; an
            // empty list leaves both bounds and the cursor value untouched.
            if(mode != 0)
                cursor.setCursor(newestTime);
            else
                cursor.setCursor(0L);
        }

        cursor.setDirection(FetchMoreDirection.Newer);
        return cursor;
    }

    @Override
    public FetchResult<TopicData> fetchData(FetchCursor cursor) {
        FetchCursor cursor1 = cursor;

        // With no cursor, one is built from direction: Newer continues from newestTime, and any
        // other direction continues from oldestTime.
        if(cursor == null) {
            cursor1 = new FetchCursor();
            cursor1.setDirection(direction);
            if(direction == FetchMoreDirection.Newer)
                cursor1.setCursor(newestTime);
            else
                cursor1.setCursor(oldestTime);
        }

        FetchResult<TopicEntity> fetch = topicApi.fetchMoreTopics(boardId, boardName, mode, cursor1);
        FetchResult<TopicData> result = new FetchResult<TopicData>();
        result.setDataAction(fetch.getDataAction());
        result.setEntityList(toTopicData(fetch.getEntityList()));
        // After any API fetch the manager is set to ApiOnly, so the DbFirst chosen in the
        // constructor holds only until then.
        dataManager.setFetchFeature(UiDataManager.FetchFeature.ApiOnly);

        return result;
    }

    public void refresh() {
        dataManager.load();
    }

    @Override
    public void onError(int errorCode, String message) {
        // The error code and message are not inspected; every failure posts the same
        // ShowNetworkErrorTask.
        AppConfig.post(new ShowNetworkErrorTask(this));
    }

    public void deleteTopic(long topicId) {
        AppConfig.execute(new RemoveTopicTask(this, topicId));
    }

    public void updateZanState(long topicId, List<ZanRecordEntity> zanList,
                               int zanCount, boolean zanable) {

        AppConfig.execute(new ZanUpdateTask(this, topicId, zanList, zanCount, zanable));
    }

    public void setTopicFlag(long topicId, boolean flag) {
        AppConfig.execute(new SetZhidingTask(this, topicId, flag));
    }

    public void setDirection(FetchMoreDirection direction) {
        this.direction = direction;
    }

    public void updateTopic(TopicData topic) {
        AppConfig.execute(new TopicUpdateTask(this, topic));
    }

    /**
     * Writes straight to TopicDao on the calling thread, unlike the setters that go through
     * AppConfig.execute.
     */
    public void saveZanList(TopicSummaryData topic) {
        TopicDao.getInstance().addZan(topic.getTopicId(), topic.getZanList());
    }

    @Override
    public void onSuccess(List<TopicData> data, DataHandleAction action) {
        // Board info is stamped on the caller's items before anything else uses them.
        applyBoardInfo(data);

        ArrayList<TopicData> descList = new ArrayList<TopicData>(data);

        if(StringUtils.isNotEmpty(data)) {
            sortTopics(descList); // 倒排列表
            // A Load resets both bounds from the new page; other actions move only the bound on
            // the fetch direction's side. For example, a Newer page raises newestTime and leaves
            // oldestTime alone.
            if(DataHandleAction.Load == action) {
                oldestTime = sortStrategy.getLastKey(descList);
                newestTime = sortStrategy.getFirstKey(descList);
            } else {
                if(direction == FetchMoreDirection.Newer)
                    newestTime = sortStrategy.getFirstKey(descList);
                else
                    oldestTime = sortStrategy.getLastKey(descList);
            }
        }

        int newDataCount = 0;
        int oldDataCount;

        List<TopicData> currList = adapter.getItems();
        // oldDataCount is the size of the incoming page, or 0 for null or empty.
        oldDataCount = countOf(data);
        Date latestReplyTime;
        // Counts only items whose reply time is later than the current first row; for example,
        // with a head at 10:00, items at 10:05 and 09:50 give 1. If there is no head time or the
        // no-more tip is showing, or the page holds older items, every item counts.
        if(!activity.showNoMoreTip && StringUtils.isNotEmpty(currList)
                && (DataHandleAction.Load == action || direction == FetchMoreDirection.Newer)
                && (latestReplyTime = currList.get(0).getLastReplyTime()) != null) {
            for (TopicData item : data) {
                if (item.getLastReplyTime() != null && item.getLastReplyTime().after(latestReplyTime))
                    newDataCount += 1;
            }
        } else {
            newDataCount = oldDataCount;
        }

        // The adapter gets the whole page, not just the newer items, and only when the count is
        // above 0. For example, a page of 3 with one newer item passes all 3, while 0 newer items
        // passes nothing.
        if(newDataCount > 0) {
            adapter.onSuccess(data, action);
        }
        // The activity is told the mode, the counted items and the adapter's total in every case,
        // including empty pages.
        activity.onFetchMoreFinished(mode, newDataCount, adapter.getCount());
    }

    @Override
    public List<TopicData> getCachedList() {
        // The cache comes from topicApi.getTopics for this board and mode, not from TopicDao.
        return toTopicData(topicApi.getTopics(boardId, boardName, mode));
    }

    public void topTopic(long topicId) {
        AppConfig.execute(new RemoveTopicOtherDbTask(this, topicId));
    }

    public void setEssence(long topicId, boolean essence) {
        AppConfig.execute(new EssenceTask(this, topicId, essence));
    }

    public void removeZanList(TopicSummaryData topic) {
        TopicDao.getInstance().removeZan(topic.getTopicId(), topic.getZanList());
    }

    @Override
    public void saveList(List<TopicData> list, DataHandleAction action) {
        // A Load first deletes this board and mode's stored rows, so only the fresh page remains;
        // other actions only save.
        if(DataHandleAction.Load == action) {
            TopicDao.getInstance().deleteByBoardAndTab(boardId, mode);
        }
        // Stamped before conversion so that the saved entities carry the board.
        applyBoardInfo(list);
        TopicDao.getInstance().saveAll(toTopicEntities(list));
    }

    public void markRead(long topicId) {
        AppConfig.execute(new IncrementCommentCountTask(this, topicId));
    }

    public void setFavoriteState(long topicId, boolean favoriteable) {
        AppConfig.execute(new FavoriteTask(this, topicId, favoriteable));
    }

    @Override
    public boolean shouldFetchFromApi() {
        // Returns true in every state; nothing here suppresses API fetches.
        return true;
    }

    @Override
    public List<TopicData> loadList() {
        return toTopicData(TopicDao.getInstance().getByBoardAndTab(boardId, mode));
    }

    public void reportTopic(long topicId) {
        AppConfig.execute(new DecrementCommentCountTask(this, topicId));
    }

    public void setZanState(long topicId, boolean zanable) {
        AppConfig.execute(new ZanTask(this, topicId, zanable));
    }

    public void loadMore() {
        // Calls the manager's refresh, whereas this class's refresh calls the manager's load.
        dataManager.refresh();
    }
}
