/*
 * Drives one user's zan record list by acting as fetch source, local store and result callback for
 * a UiDataManager built in DbFirst mode. It tracks the smallest and largest record ids seen and
 * uses them as cursors for paged API fetches in the chosen direction. Results are saved through
 * ZanRecordDao and each successful batch goes to the activity's adapter; errors post a
 * ZanNetworkErrorReporter.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.activity.ZanListActivity;
import cn.callalin.android.community.api.ZanRecordApi;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.ZanRecordDao;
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
import java.util.Collections;
import java.util.List;

public class ZanListPresenter implements FetchSource<ZanRecordEntity>, DataStore<ZanRecordEntity>, DataCallback<ZanRecordEntity> {
    private UiDataManager<ZanRecordEntity> dataManager;
    /**
     * This is the direction used when fetchData builds its own cursor; it starts at Newer and
     * changes only through setFetchDirection.
     */
    private FetchMoreDirection fetchDirection = FetchMoreDirection.Newer;
    ZanListActivity activity;
    /**
     * Largest record id seen so far, used as the cursor for Newer fetches; it stays 0 until a
     * non-empty cached list or batch arrives.
     */
    private long newestRecordId;
    /**
     * Smallest record id seen so far, used as the cursor for fetches in any direction other than
     * Newer.
     */
    private long oldestRecordId;
    private ZanRecordApi zanApi;
    private long userId;

    public ZanListPresenter(ZanListActivity activity, long userId) {
        this.activity = activity;
        this.zanApi = new ZanRecordApi();
        this.userId = userId;
        initDataManager();
    }

    private void sortRecords(List<ZanRecordEntity> records) {
        // Sorts ascending by record id, so index 0 holds the smallest id and the last index holds
        // the largest.
        Collections.sort(records, new ZanRecordIdComparator(this));
    }

    private void initDataManager() {
        UiDataManagerBuilder<ZanRecordEntity> managerBuilder = new UiDataManagerBuilder<>();
        // The presenter fills all three roles, so the manager calls back into this same object for
        // storage, fetching and results.
        managerBuilder.setDataStore(this).setCallback(this).setFetchSource(this);
        managerBuilder.setFetchFeature(FetchFeature.DbFirst);
        this.dataManager = managerBuilder.getManager();
    }

    @Override
    public FetchCursor createApiRequest(List<ZanRecordEntity> cachedList) {
        // The cached list is copied before sorting, so the caller's list keeps its order.
        List<ZanRecordEntity> sortedRecords = new ArrayList(cachedList);
        FetchCursor fetchCursor = new FetchCursor();
        if (StringUtils.isNotEmpty(sortedRecords)) {
            sortRecords(sortedRecords);
            // Both cursors are seeded from the cache: for cached ids 4, 8 and 15, oldestRecordId
            // becomes 4 and newestRecordId becomes 15.
            this.oldestRecordId = ((ZanRecordEntity) sortedRecords.get(0)).getRecordId();
            this.newestRecordId = ((ZanRecordEntity) sortedRecords.get(sortedRecords.size() - 1)).getRecordId();
            // The request cursor is set to 0 only for a non-empty cache; otherwise it keeps
            // FetchCursor's default, and the direction is Newer in both cases.
            fetchCursor.setCursor(0);
        }
        fetchCursor.setDirection(FetchMoreDirection.Newer);
        return fetchCursor;
    }

    @Override
    public FetchResult<ZanRecordEntity> fetchData(FetchCursor cursor) {
        // A null cursor means a follow-up page, so one is built from the stored direction, using
        // newestRecordId for Newer and oldestRecordId otherwise.
        if (cursor == null) {
            cursor = new FetchCursor();
            cursor.setDirection(this.fetchDirection);
            if (this.fetchDirection == FetchMoreDirection.Newer) {
                cursor.setCursor(this.newestRecordId);
            } else {
                cursor.setCursor(this.oldestRecordId);
            }
        }
        FetchResult<ZanRecordEntity> result = this.zanApi.fetchZanRecords(this.userId, cursor);
        // Only the data action and the entity list are copied into the new FetchResult, so any
        // other field of the API result is dropped.
        FetchResult<ZanRecordEntity> normalized = new FetchResult();
        normalized.setDataAction(result.getDataAction());
        normalized.setEntityList(result.getEntityList());
        return normalized;
    }

    /**
     * Delegates to the manager's load; compare loadMore, which calls the manager's refresh
     * instead.
     */
    public void refresh() {
        this.dataManager.load();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // The error code and message are not used; every error leads to the same network-failure
        // report.
        AppConfig.post(new ZanNetworkErrorReporter(this));
    }

    public void setFetchDirection(FetchMoreDirection fetchDirection) {
        this.fetchDirection = fetchDirection;
    }

    @Override
    public void onSuccess(List<ZanRecordEntity> entityList, DataHandleAction action) {
        // The sorted copy is used only to update the cursors; the adapter receives entityList in
        // its original order.
        List<ZanRecordEntity> sortedRecords = new ArrayList(entityList);
        if (StringUtils.isNotEmpty(entityList)) {
            sortRecords(sortedRecords);
            // A Load batch resets both cursors, and any later batch moves only the end that
            // matches fetchDirection. After a Load of ids 10 to 20, a Newer batch of 21 to 25
            // moves newestRecordId to 25 and keeps oldestRecordId at 10.
            if (action == DataHandleAction.Load) {
                this.oldestRecordId = ((ZanRecordEntity) sortedRecords.get(0)).getRecordId();
                this.newestRecordId = ((ZanRecordEntity) sortedRecords.get(sortedRecords.size() - 1)).getRecordId();
            } else if (this.fetchDirection == FetchMoreDirection.Newer) {
                this.newestRecordId = ((ZanRecordEntity) sortedRecords.get(sortedRecords.size() - 1)).getRecordId();
            } else {
                this.oldestRecordId = ((ZanRecordEntity) sortedRecords.get(0)).getRecordId();
            }
        }
        this.activity.getZanAdapter().onSuccess(entityList, action);
        // Loading is ended even when the batch was empty.
        this.activity.finishLoading();
    }

    @Override
    public List<ZanRecordEntity> getCachedList() {
        return this.zanApi.listZanRecords(this.userId);
    }

    @Override
    public void saveList(List<ZanRecordEntity> entityList, DataHandleAction action) {
        // A Load replaces the stored records, so the table is cleared first; any other action only
        // adds records through saveAll.
        if (DataHandleAction.Load == action) {
            ZanRecordDao.getInstance().clear();
        }
        ZanRecordDao.getInstance().saveAll(entityList);
    }

    @Override
    public boolean shouldFetchFromApi() {
        // The result is unconditional, so this store never asks the manager to skip the API.
        return true;
    }

    @Override
    public List<ZanRecordEntity> loadList() {
        return ZanRecordDao.getInstance().getByTopicId(this.userId);
    }

    /**
     * Delegates to the manager's refresh, while refresh() above calls the manager's load.
     */
    public void loadMore() {
        this.dataManager.refresh();
    }
}
