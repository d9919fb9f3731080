/*
 * Acts as fetch source, data store and callback for a UiDataManager that fills CommentListAdapter
 * with one topic's comments, reading the database first. Comments come from CommentApi either as a
 * page (getCachedList) or from a cursor (fetchData). saveList writes them to t_comment, and
 * loadList reads them back. onSuccess sorts each result by comment id to track the oldest and
 * newest ids, which become the cursors for the next fetch. Changing the sort order, the author
 * filter or the page resets paging and switches the manager to API-only with persistence on. Reply
 * saving and comment removal run as background tasks that work on the shared adapter.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.community.adapter.CommentListAdapter;
import cn.callalin.android.community.api.CommentApi;
import cn.callalin.android.community.api.data.CommentListResponse;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.CommunityDbHelper;
import cn.callalin.android.community.db.TopicConfigDao;
import cn.callalin.android.community.db.data.CommentData;
import cn.callalin.android.community.db.entity.CommentEntity;
import cn.callalin.android.community.db.entity.TopicConfigEntity;
import cn.callalin.android.community.handler.DataCallback;
import cn.callalin.android.community.handler.DataHandleAction;
import cn.callalin.android.community.handler.DataStore;
import cn.callalin.android.community.handler.FetchSource;
import cn.callalin.android.community.handler.UiDataManager;
import cn.callalin.android.community.handler.UiDataManagerBuilder;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.db.SqlQuery;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopicCommentController implements FetchSource<CommentData>, DataStore<CommentData>, DataCallback<CommentData> {
    private UiDataManager<CommentData> dataManager;
    private CommentApi commentApi;
    /**
     * Package-private so the reply and removal tasks can reach the adapter.
     */
    CommentListAdapter adapter;
    private long topicId;
    private TopicActivity activity;
    private boolean desc = false;
    /**
     * Cursor ids for the next fetch in each direction, updated in onSuccess.
     */
    private long newerCommentId;
    private long olderCommentId;
    private boolean onlyAuthor = false;
    /**
     * While paging, fetchData follows fetchDirection instead of desc, and loadList always reads in
     * ascending floor order.
     */
    private boolean paging = false;
    private FetchMoreDirection fetchDirection = FetchMoreDirection.Newer;
    private int currentPage = 1;

    public TopicCommentController(
            final TopicActivity topicActivity,
            final CommentListAdapter adapter,
            final long topicId) {
        activity = topicActivity;
        UiDataManagerBuilder<CommentData> builder = new UiDataManagerBuilder<CommentData>();
        builder.setFetchSource(this)
                .setDataStore(this).setCallback(this);
        builder.setFetchFeature(UiDataManager.FetchFeature.DbFirst);
        builder.setAlwaysDispatch(true);
        dataManager = builder.getManager();
        commentApi = new CommentApi();
        this.adapter = adapter;
        this.topicId = topicId;

        // topicId must already be set, because the config is looked up by it. The stored sort
        // order, author filter and page seed the fields.
        TopicConfigEntity topicConfigEntity = loadTopicConfig();
        desc = topicConfigEntity.isDesc();
        onlyAuthor = topicConfigEntity.isOnlyAuthor();
        currentPage = topicConfigEntity.getCurrentPage();
    }

    private CommentData toCommentData(CommentEntity entity) {
        return CommentData.fromEntity(entity);
    }

    private CommentEntity toCommentEntity(CommentData commentData) {
        return commentData.getEntity();
    }

    /**
     * Overwrites only the total pages and page size in the stored config. The other config fields
     * are saved back as they were read.
     */
    private void savePageInfo(CommentListResponse commentListResponse) {
        TopicConfigEntity topicConfigEntity = TopicConfigDao.getInstance().getByTopicId(topicId);
        topicConfigEntity.setTotalPages(commentListResponse.getTotalPage());
        topicConfigEntity.setPageSize(commentListResponse.getPageSize());

        TopicConfigDao.getInstance().save(topicConfigEntity);
    }

    private List<CommentData> toCommentDataList(final List<CommentEntity> entityList) {
        List<CommentData> list = new ArrayList<CommentData>();
        for (CommentEntity entity : entityList) {
            list.add(toCommentData(entity));
        }
        return list;
    }

    /**
     * Linear scan over the adapter's positions. It returns -1 when the id is absent, and
     * RemoveCommentTask then does nothing.
     */
    int indexOfComment(long commentId) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (commentId == adapter.getItem(i).getCommentId()) {
                return i;
            }
        }
        return -1;
    }

    private List<CommentEntity> toCommentEntityList(List<CommentData> list) {
        List<CommentEntity> entityList = new ArrayList<CommentEntity>();
        for (CommentData commentData : list) {
            entityList.add(toCommentEntity(commentData));
        }
        return entityList;
    }

    /**
     * Returns the adapter's own object, so SaveReplyTask's changes show in the list without a
     * reload.
     */
    CommentData findComment(long commentId) {
        for (CommentData commentData : adapter.getItems()) {
            if (commentData.getCommentId() == commentId) {
                return commentData;
            }
        }
        return null;
    }

    /**
     * Called by the sort-order, author-filter and page setters so the data manager fetches from
     * the API again.
     */
    private void reloadFromApi() {
        paging = false;
        this.setLoadEnabled(true);
        dataManager.setFetchFeature(UiDataManager.FetchFeature.ApiOnly);
    }

    @Override
    public FetchCursor createApiRequest(List<CommentData> eixsts) {
        return null;
    }

    @Override
    public FetchResult<CommentData> fetchData(FetchCursor cursor) {
        FetchResult<CommentData> result = new FetchResult<CommentData>();
        // Without a cursor, one is built. Paging uses fetchDirection, and otherwise descending
        // order fetches Older and ascending fetches Newer. Older starts from olderCommentId and
        // Newer from newerCommentId, so with desc on, no paging and olderCommentId 40, the cursor
        // is Older at 40.
        if (cursor == null) {
            cursor = new FetchCursor();
            FetchMoreDirection fetchMoreDirection;
            if (paging) {
                fetchMoreDirection = fetchDirection;
            } else {
                if (desc) {
                    fetchMoreDirection = FetchMoreDirection.Older;
                } else {
                    fetchMoreDirection = FetchMoreDirection.Newer;
                }
            }
            cursor.setDirection(fetchMoreDirection);
            if (fetchMoreDirection == FetchMoreDirection.Older) {
                cursor.setCursor(olderCommentId);
            } else {
                cursor.setCursor(newerCommentId);
            }
        }
        CommentListResponse commentListResponse = commentApi.fetchComments(topicId, onlyAuthor, desc, cursor);
        result.setDataAction(commentListResponse.getDataAction());
        List<CommentData> retResultCommentList = toCommentDataList(commentListResponse.getEntityList());
        result.setEntityList(retResultCommentList);
        // Every fetch also refreshes the stored page info.
        savePageInfo(commentListResponse);
        return result;
    }

    public TopicConfigEntity loadTopicConfig() {
        return TopicConfigDao.getInstance().getByTopicId(topicId);
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        reloadFromApi();
    }

    @Override
    public void onError(int code, final String message) {
        adapter.onError(code, message);
        // The error goes to the adapter first, then the activity.
        activity.runOnUi();
        activity.onError(code, message);
    }

    public void refreshFrom(long floorId) {
        // Jumps to a floor. For example, floor 120 sets newer to 119 and older to 120. Ascending
        // order and Newer direction are forced, and the fetch goes API-only without persisting
        // before the refresh.
        this.newerCommentId = floorId - 1;
        this.olderCommentId = floorId;
        this.desc = false;
        this.fetchDirection = FetchMoreDirection.Newer;
        dataManager.setFetchFeature(UiDataManager.FetchFeature.ApiOnly);
        dataManager.setPersistEnabled(false);
        dataManager.refresh();
    }

    public void saveReplies(long commentId, String replyJson) {
        // Runs off the UI thread. The task posts its own redraw.
        AppConfig.execute(new SaveReplyTask(this, commentId, replyJson));
    }

    public void setFetchDirection(final FetchMoreDirection direction) {
        this.fetchDirection = direction;
    }

    public void saveTopicConfig(TopicConfigEntity topicConfigEntity) {
        TopicConfigDao.getInstance().save(topicConfigEntity);
    }

    @Override
    public void onSuccess(List<CommentData> cachedList, DataHandleAction action) {
        // Sorting a copy leaves the list handed to the adapter in its original order.
        List<CommentData> commentList = new ArrayList<CommentData>(cachedList);
        if (StringUtils.isNotEmpty(commentList)) {
            Collections.sort(commentList, new CommentIdComparator(this));
            // Paging moves only the cursor in the fetch direction, a full Load sets both, and
            // other actions move the oldest cursor in descending order and the newest otherwise.
            // For example, ids 12, 10, 11 on Load give older 10 and newer 12.
            if (paging) {
                if (fetchDirection == FetchMoreDirection.Newer) {
                    newerCommentId = commentList.get(commentList.size() - 1).getCommentId();
                } else {
                    olderCommentId = commentList.get(0).getCommentId();
                }
            } else if (action == DataHandleAction.Load) {
                olderCommentId = commentList.get(0).getCommentId();
                newerCommentId = commentList.get(commentList.size() - 1).getCommentId();
            } else if (desc) {
                olderCommentId = commentList.get(0).getCommentId();
            } else {
                newerCommentId = commentList.get(commentList.size() - 1).getCommentId();
            }
        }
        adapter.onSuccess(cachedList, action);
        activity.onLoadComplete();
        // Passes the size of this batch and the adapter's new total.
        activity.onCommentsLoaded(cachedList.size(), adapter.getCount());
        activity.floorJumpLayout.setClickable(true);
    }

    public void setLoadEnabled(boolean enabled) {
        dataManager.setPersistEnabled(enabled);
    }

    @Override
    public List<CommentData> getCachedList() {
        // Fetches page currentPage from CommentApi with the current order and author filter, and
        // saves the page info.
        CommentListResponse commentListResponse = commentApi.loadComments(topicId, onlyAuthor, desc, currentPage);
        List<CommentData> list = toCommentDataList(commentListResponse.getEntityList());
        savePageInfo(commentListResponse);
        return list;
    }

    public void deleteComment(long commentId) {
        AppConfig.execute(new RemoveCommentTask(this, commentId));
    }

    @Override
    public void saveList(List<CommentData> list, DataHandleAction action) {
        switch (action) {
            case Load:
                // a full load first clears the topic's stored comments, then saves like the other cases
                CommunityDbHelper.getInstance().getDatabase().deleteRows(CommentEntity.class, "topic_id=?", new String[]{String.valueOf(topicId)});
            // Insert and Append only add rows. Other actions store nothing.
            case Insert:
            case Append:
                List<CommentEntity> entityList = toCommentEntityList(list);
                CommunityDbHelper.getInstance().getDatabase().insertAll(entityList);
                break;
            default:
                break;
        }
    }

    public void setPaging(boolean paging) {
        this.paging = paging;
    }

    public void setDesc(boolean desc) {
        this.desc = desc;
        reloadFromApi();
    }

    @Override
    public boolean shouldFetchFromApi() {
        // Always false.
        return false;
    }

    @Override
    public List<CommentData> loadList() {
        SqlQuery sqlQuery;
        TopicConfigEntity topicConfigEntity = loadTopicConfig();
        // Reads the sort order from the stored config rather than the desc field, so a setDesc not
        // yet saved through saveTopicConfig does not change the query order.
        if (topicConfigEntity.isDesc() && !paging) {
            sqlQuery = new SqlQuery("select * from t_comment where topic_id=? order by floor desc");
        } else {
            sqlQuery = new SqlQuery("select * from t_comment where topic_id=? order by floor asc");
        }
        sqlQuery.addArg(String.valueOf(topicId));
        List<CommentEntity> entityList = CommunityDbHelper.getInstance().getDatabase().queryList(CommentEntity.class, sqlQuery);
        return toCommentDataList(entityList);
    }

    public void setOnlyAuthor(boolean onlyAuthor) {
        this.onlyAuthor = onlyAuthor;
        reloadFromApi();
    }

    public FetchMoreDirection getFetchDirection() {
        return fetchDirection;
    }

    public boolean isPaging() {
        return paging;
    }

    /**
     * loadMore maps to the manager's refresh, while refresh maps to its load.
     */
    public void loadMore() {
        dataManager.refresh();
    }

    public void refresh() {
        dataManager.load();
    }

    public void refreshKeepFeature() {
        // Forces one API-only load with persistence on, then restores the previous fetch feature.
        UiDataManager.FetchFeature fetchFeature = dataManager.getFetchFeature();
        dataManager.setFetchFeature(UiDataManager.FetchFeature.ApiOnly);
        dataManager.setPersistEnabled(true);
        dataManager.load();
        dataManager.setFetchFeature(fetchFeature);
    }

    /**
     * Returns the current desc field.
     */
    public boolean isDesc2() {
        return desc;
    }

    public boolean isOnlyAuthor() {
        return onlyAuthor;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
