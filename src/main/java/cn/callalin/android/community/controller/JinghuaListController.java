/*
 * Drives the home page's jinghua list. A UiDataManager uses this object as its fetch source, data
 * store and callback: it pulls JingHuaEntity rows from JingHuaDao or JingHuaApi, converts them to
 * JingHuaData, and hands each result to the TopicListAdapter and HomePageActivity. The firstTime
 * and lastTime fields are shared paging bounds: createApiRequest and onSuccess set them from
 * sorted lists, and fetchData reads them when it has to build its own cursor. Per-topic edits
 * (zan, favourite, top, comment counts, removal) are queued as tasks through AppConfig.execute,
 * and those tasks locate the live item with findTopic.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.activity.HomePageActivity;
import cn.callalin.android.community.adapter.TopicListAdapter;
import cn.callalin.android.community.api.JingHuaApi;
import cn.callalin.android.community.api.ZanRecordApi;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.JingHuaDao;
import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.ImageData;
import cn.callalin.android.community.db.data.ImageInfoData;
import cn.callalin.android.community.db.data.JingHuaData;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.community.db.entity.JingHuaEntity;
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
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JinghuaListController implements FetchSource<JingHuaData>, DataStore<JingHuaData>, DataCallback<JingHuaData> {
    /**
     * Paging bounds in epoch milliseconds, taken from the head and tail of a sorted list. Both are
     * 0 until set, and a head or tail without a reply time also stores 0.
     */
    private long firstTime;
    private long lastTime;
    /**
     * Chooses the bound fetchData uses when it is given no cursor: Newer reads firstTime, and any
     * other direction reads lastTime.
     */
    private FetchMoreDirection fetchDirection = FetchMoreDirection.Newer;
    HomePageActivity activity;
    private JingHuaApi topicApi;
    ZanRecordApi secondaryApi;
    TopicListAdapter adapter;
    private UiDataManager<JingHuaData> dataManager;

    private void sortList(List<JingHuaData> list) {
        // Sorted by JinghuaReplyTimeComparator, so index 0 and the last index are the two paging bounds.
        Collections.sort(list, new JinghuaReplyTimeComparator(this));
    }

    /**
     * Missing keys fall back to the org.json opt defaults (empty string, 0). A null object yields
     * an empty ImageInfoData rather than null, so the caller can add the result without a check.
     */
    private ImageInfoData parseImageInfo(JSONObject object) {
        ImageInfoData data = new ImageInfoData();
        if (object != null) {
            try {
                data.setUrl(object.optString("url"));
                data.setHeight(object.optInt("height"));
                data.setWidth(object.optInt("width"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    // Lets the task classes reach the private adapter lookup.
    static JingHuaData findTopic(JinghuaListController controller, long topicId) {
        return controller.findTopic(topicId);
    }

    /**
     * Wraps the entity and expands its two JSON-text columns. Each image entry becomes an
     * ImageData built from its "list" and "detail" objects, so a two-entry array gives a
     * two-element list. Each zan entry becomes a ZanRecordEntity tagged with this topic's id. A
     * blank string leaves that list unset on the topic.
     */
    public JingHuaData toJinghuaData(JingHuaEntity topicEntity) {
        JingHuaData topic = new JingHuaData(topicEntity);
        try {
            String imageStr = topicEntity.getImageList();
            String zanStr = topicEntity.getZanList();
            if (StringUtils.isNotBlank(imageStr)) {
                JSONArray imageList = new JSONArray(imageStr);
                List<ImageData> list = new ArrayList();
                for (int i = 0; i < imageList.length(); i++) {
                    JSONObject imageDetail = imageList.optJSONObject(i);
                    list.add(new ImageData(parseImageInfo(imageDetail.optJSONObject("list")), parseImageInfo(imageDetail.optJSONObject("detail"))));
                }
                topic.setImageList(list);
            }
            if (StringUtils.isNotBlank(zanStr)) {
                JSONArray zanList = new JSONArray(zanStr);
                List<ZanRecordEntity> list = new ArrayList();
                for (int i = 0; i < zanList.length(); i++) {
                    JSONObject zanDetail = zanList.optJSONObject(i);
                    ZanRecordEntity zanRecord = new ZanRecordEntity();
                    zanRecord.setTopicId(topicEntity.getTopicId());
                    zanRecord.setMemberName(zanDetail.optString("memberName"));
                    zanRecord.setMemberId(zanDetail.optString("memberId"));
                    zanRecord.setMemberAvatar(zanDetail.optString("memberAvatar"));
                    list.add(zanRecord);
                }
                topic.setZanList(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return topic;
    }

    public void refresh() {
        this.dataManager.refresh();
    }

    public void reload() {
        this.dataManager.load();
    }

    /**
     * The failure is handed to a RefreshJingHuaFailTask through AppConfig.post; the activity is
     * not touched here.
     */
    @Override
    public void onError(int code, String message) {
        AppConfig.post(new RefreshJingHuaFailTask(this));
    }

    /**
     * Runs as a RemoveJingHuaTask through AppConfig.execute. The zan, favourite, top and
     * comment-count methods below follow the same pattern with their own task classes.
     */
    public void removeJinghua(long topicId, boolean fromFavorite) {
        AppConfig.execute(new RemoveJingHuaTask(this, topicId, fromFavorite));
    }

    public JinghuaListController(HomePageActivity activity, TopicListAdapter adapter) {
        this.activity = activity;
        this.topicApi = new JingHuaApi();
        this.secondaryApi = new ZanRecordApi();
        this.adapter = adapter;
        UiDataManagerBuilder<JingHuaData> builder = new UiDataManagerBuilder();
        // The manager starts in DbFirst mode; fetchData switches it to ApiOnly after its first
        // call.
        builder.setFetchSource(this).setCallback(this).setDataStore(this).setFetchFeature(FetchFeature.DbFirst);
        this.dataManager = builder.getManager();
    }

    private List<JingHuaEntity> toEntityList(List<JingHuaData> JinghuaDataList) {
        List<JingHuaEntity> list = new ArrayList();
        for (JingHuaData topic : JinghuaDataList) {
            list.add(topic.getJingHuaEntity());
        }
        return list;
    }

    /**
     * A Load action replaces the stored table by clearing it before saving. Any other action saves
     * the batch on top of the existing rows.
     */
    @Override
    public void saveList(List<JingHuaData> dataList, DataHandleAction dataHandleAction) {
        if (DataHandleAction.Load == dataHandleAction) {
            JingHuaDao.getInstance().clear();
        }
        JingHuaDao.getInstance().saveAll(toEntityList(dataList));
    }

    /**
     * Reads from JingHuaApi.listJingHuaTopics, not the database, and converts the result to
     * JingHuaData.
     */
    @Override
    public List<JingHuaData> getCachedList() {
        return toJinghuaDataList(this.topicApi.listJingHuaTopics());
    }

    /**
     * Reads every stored row from JingHuaDao and converts it.
     */
    @Override
    public List<JingHuaData> loadList() {
        return toJinghuaDataList(JingHuaDao.getInstance().getAll());
    }

    public void setDirection(FetchMoreDirection direction) {
        this.fetchDirection = direction;
    }

    /**
     * Works on a copy, so the caller's list keeps its order. A non-empty list records the jinghua
     * times of its sorted head and tail into firstTime and lastTime. The returned cursor is always
     * 0 with direction Newer, whatever the list holds.
     */
    @Override
    public FetchCursor createApiRequest(List<JingHuaData> dataList) {
        List<JingHuaData> list = new ArrayList(dataList);
        FetchCursor cursor = new FetchCursor();
        if (StringUtils.isNotEmpty(list)) {
            sortList(list);
            this.firstTime = ((JingHuaData) list.get(0)).getJinghuaTime().getTime();
            this.lastTime = ((JingHuaData) list.get(list.size() - 1)).getJinghuaTime().getTime();
        }
        cursor.setCursor(0);
        cursor.setDirection(FetchMoreDirection.Newer);
        return cursor;
    }

    /**
     * A null cursor is replaced by one built from fetchDirection. For example, after firstTime =
     * 1700 and lastTime = 900, a Newer fetch starts at 1700 and an older one at 900. A cursor that
     * is passed in is used as is.
     */
    @Override
    public FetchResult<JingHuaData> fetchData(FetchCursor cursor) {
        if (cursor == null) {
            cursor = new FetchCursor();
            cursor.setDirection(this.fetchDirection);
            if (this.fetchDirection == FetchMoreDirection.Newer) {
                cursor.setCursor(this.firstTime);
            } else {
                cursor.setCursor(this.lastTime);
            }
        }
        FetchResult fetchTopicResult = this.topicApi.fetchJingHuaTopics(cursor);
        FetchResult<JingHuaData> apiResult = new FetchResult();
        apiResult.setDataAction(fetchTopicResult.getDataAction());
        apiResult.setEntityList(toJinghuaDataList(fetchTopicResult.getEntityList()));
        // From here on the manager is set to fetch from the API only, so DbFirst applies only
        // until the first fetch.
        this.dataManager.setFetchFeature(FetchFeature.ApiOnly);
        return apiResult;
    }

    private List<JingHuaData> toJinghuaDataList(List<JingHuaEntity> topicEntityList) {
        List<JingHuaData> topicList = new ArrayList();
        for (JingHuaEntity topicEntity : topicEntityList) {
            topicList.add(toJinghuaData(topicEntity));
        }
        return topicList;
    }

    public void updateZanState(long topicId, List<ZanRecordEntity> zanList, int zanCount, boolean zanable) {
        AppConfig.execute(new UpdateZanListTask(this, topicId, zanList, zanCount, zanable));
    }

    public void setZanState(long topicId, boolean zanable) {
        AppConfig.execute(new ZanToggleTask(this, topicId, zanable));
    }

    public void setFavoriteState(long topicId, boolean favoriteable) {
        AppConfig.execute(new SetFavoriteTask(this, topicId, favoriteable));
    }

    /**
     * Linear scan over the adapter with no early exit, so if an id appears twice the last match is
     * returned. Null means the topic is not currently listed.
     */
    JingHuaData findTopic(long topicId) {
        JingHuaData favorTopic = null;
        for (int i = 0; i < this.adapter.getCount(); i++) {
            JingHuaData tmpTopicData = (JingHuaData) this.adapter.getItem(i);
            if (tmpTopicData.getTopicId() == topicId) {
                favorTopic = tmpTopicData;
            }
        }
        return favorTopic;
    }

    /**
     * The bounds here come from getLastReplyTime, with a missing time stored as 0. A Load resets
     * both bounds. Otherwise only the end being paged moves: Newer updates firstTime from the
     * head, and other directions update lastTime from the tail.
     */
    @Override
    public void onSuccess(List<JingHuaData> dataList, DataHandleAction dataHandleAction) {
        Date time;
        long j = 0;
        List<JingHuaData> list = new ArrayList(dataList);
        if (StringUtils.isNotEmpty(dataList)) {
            sortList(list);
            if (dataHandleAction == DataHandleAction.Load) {
                time = ((JingHuaData) list.get(0)).getLastReplyTime();
                this.firstTime = time != null ? time.getTime() : 0;
                time = ((JingHuaData) list.get(list.size() - 1)).getLastReplyTime();
                if (time != null) {
                    j = time.getTime();
                }
                this.lastTime = j;
            } else if (this.fetchDirection == FetchMoreDirection.Newer) {
                Date date = ((JingHuaData) list.get(0)).getLastReplyTime();
                this.firstTime = date != null ? date.getTime() : 0;
            } else {
                time = ((JingHuaData) list.get(list.size() - 1)).getLastReplyTime();
                if (time != null) {
                    j = time.getTime();
                }
                this.lastTime = j;
            }
        }
        // realAddedCount is computed from the adapter's current head, before the adapter receives
        // the new data. For example, if the head's reply time is 500 ms and the batch holds 400,
        // 600 and 700 ms, the count is 2. An empty adapter or a head with no time leaves it at the
        // full batch size.
        List<TopicSummaryData> tmpList = this.adapter.getItems();
        int realAddedCount = dataList.size();
        if (StringUtils.isNotEmpty(tmpList)) {
            time = tmpList.get(0).getLastReplyTime();
            if (time != null) {
                realAddedCount = 0;
                for (JingHuaData topic : dataList) {
                    Date date2 = topic.getLastReplyTime();
                    if (date2 != null && date2.after(time)) {
                        realAddedCount++;
                    }
                }
            }
        }
        // The adapter must take the data before onLoadMoreResult reads getCount, so the count it
        // reports already includes the new items.
        this.adapter.onSuccess(dataList, dataHandleAction);
        this.activity.resetRefreshList();
        this.activity.onLoadMoreResult(dataList.size(), this.adapter.getCount());
        this.activity.onRefreshResult(realAddedCount);
    }

    public void increaseCommentCount(long topicId) {
        AppConfig.execute(new JinghuaIncrementCommentCountTask(this, topicId));
    }

    public void decreaseCommentCount(long topicId) {
        AppConfig.execute(new JinghuaDecrementCommentCountTask(this, topicId));
    }

    public void setTop(long topicId, boolean zhiding) {
        AppConfig.execute(new SetTopTask(this, topicId, zhiding));
    }

    /**
     * Writes the topic's zan list to both JingHuaDao and TopicDao so the two stores stay in step;
     * removeZanList mirrors this for removals.
     */
    public void saveZanList(TopicSummaryData topicData) {
        JingHuaDao.getInstance().addZan(topicData.getTopicId(), topicData.getZanList());
        TopicDao.getInstance().addZan(topicData.getTopicId(), topicData.getZanList());
    }

    public void removeZanList(TopicSummaryData topicData) {
        JingHuaDao.getInstance().removeZan(topicData.getTopicId(), topicData.getZanList());
        TopicDao.getInstance().removeZan(topicData.getTopicId(), topicData.getZanList());
    }

    @Override
    public boolean shouldFetchFromApi() {
        return true;
    }
}
