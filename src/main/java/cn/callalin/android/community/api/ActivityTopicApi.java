/*
 * Wraps the activity topic endpoints. List requests pick a path from the tab type through
 * getListPath, add the activity id and optional cursor paging, and run a GET through the inherited
 * executeGet. Each parsed TopicEntity is then stamped with the board id, tab type and name the
 * caller passed. Writes (publish, delete, report) build form pairs and POST them with executePost.
 * deleteTopic and reportTopic turn any exception into false, while publishTopic, both list
 * methods, getTopic and fetchActivityHead let exceptions reach the caller.
 */
package cn.callalin.android.community.api;

import cn.callalin.android.community.CommunityConfig;
import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.community.api.data.HuoDongHead;
import cn.callalin.android.community.api.data.PublishTopicData;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.entity.TopicEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityTopicApi extends TopicApi {
    /**
     * Maps tabType 0 to 3 onto the four list endpoints, so tabType 2 selects list-jinghua.htm. Any
     * other value throws IllegalArgumentException, which makes both list methods fail before any
     * request is made.
     */
    private String getListPath(int tabType) {
        String path;
        switch (tabType) {
            case 0:
                path = "/api/open/activity-topic/list-new-reply.htm";
                break;
            case 1:
                path = "/api/open/activity-topic/list-new-publish.htm";
                break;
            case 2:
                path = "/api/open/activity-topic/list-jinghua.htm";
                break;
            case 3:
                path = "/api/open/activity-topic/list-meitu.htm";
                break;
            default:
                throw new IllegalArgumentException("非法的帖子类型:" + tabType);
        }
        return path;
    }

    /**
     * Every request carries the title, content, image list and the configured default city code.
     * The endpoint is then picked by isAdd: create posts boardId and update posts topicId. Both go
     * to the shared topic paths, not the activity-topic ones.
     */
    @Override
    public ApiResponse publishTopic(PublishTopicData publishTopicData) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("title", publishTopicData.getTitle()));
        params.add(new BasicNameValuePair("content", publishTopicData.getContent()));
        params.add(new BasicNameValuePair("imageList", publishTopicData.getImageList()));
        params.add(new BasicNameValuePair("currentCityCode", CommunityConfig.defaultCityCode));

        StringBuffer url = new StringBuffer();
        if (publishTopicData.isAdd()) {
            url.append("/api/open/topic/create.htm");
            params.add(new BasicNameValuePair("boardId", String.valueOf(publishTopicData.getBoardId())));
        } else {
            url.append("/api/open/topic/update.htm");
            params.add(new BasicNameValuePair("topicId", String.valueOf(publishTopicData.getTopicId())));
        }

        // boardTopicType is sent only for a positive type id; zero or a negative id leaves it out
        // of the request.
        if (publishTopicData.getTopicTypeId() > 0) {
            params.add(new BasicNameValuePair("boardTopicType", String.valueOf(publishTopicData.getTopicTypeId())));
        }

        ApiResponse apiResponse = executePost(url.toString(), params);
        return apiResponse;
    }

    /**
     * The boardId is sent as activityId, and paging from fetchCursor is appended after it. With
     * boardId 15 and tabType 1, the path begins
     * /api/open/activity-topic/list-new-publish.htm?activityId=15.
     */
    @Override
    public FetchResult<TopicEntity> fetchMoreTopics(long boardId, String name, int tabType, FetchCursor fetchCursor) {
        String listPath = getListPath(tabType);

        StringBuilder url = new StringBuilder();
        url.append(listPath);
        url.append("?activityId=").append(boardId);
        appendPaging(url, fetchCursor);

        ApiResponse response = executeGet(url.toString());
        FetchResult<TopicEntity> result = response.parseFetchMoreResponse(TopicEntity.class);
        // Board id, tab type and name are written onto each entity from the call arguments,
        // overwriting whatever the parse left in those fields.
        for (TopicEntity entity : result.getEntityList()) {
            entity.setBoardId(boardId);
            entity.setTabType(tabType);
            entity.setBoardName(name);
        }

        return result;
    }

    /**
     * Makes the same request as fetchMoreTopics but without paging, and reads it with getDataArray
     * instead of the fetch-more parser. Entities are stamped the same way.
     */
    @Override
    public List<TopicEntity> getTopics(long boardId, String name, int tabType) {
        String listPath = getListPath(tabType);

        StringBuilder url = new StringBuilder();
        url.append(listPath);
        url.append("?activityId=").append(boardId);

        ApiResponse response = executeGet(url.toString());

        List<TopicEntity> entityList = response.getDataArray(TopicEntity.class);
        for (TopicEntity entity : entityList) {
            entity.setBoardId(boardId);
            entity.setTabType(tabType);
            entity.setBoardName(name);
        }

        return entityList;
    }

    @Override
    public boolean deleteTopic(long topicId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("topicId", String.valueOf(topicId)));

        // Starts false, so any exception from the POST or from reading the response yields false
        // rather than propagating.
        boolean isSuccess = false;
        try {
            ApiResponse response = executePost("/api/open/topic/delete.htm", params);
            isSuccess = response.isSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean reportTopic(String delateType, Long topicId, TopicType topicType) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("delateType", delateType));
        // subjectId and topicType are optional: a null argument drops the pair. A non-null
        // topicType is sent in its String.valueOf form, which is its toString.
        if (topicId != null) {
            params.add(new BasicNameValuePair("subjectId", String.valueOf(topicId)));
        }
        if (topicType != null) {
            params.add(new BasicNameValuePair("topicType", String.valueOf(topicType)));
        }
        boolean isSuccess = false;
        try {
            ApiResponse response = executePost("/api/open/delate/create.htm", params);
            isSuccess = response.isSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * Reads a single topic from the view endpoint by id; request and parse exceptions propagate.
     */
    @Override
    public TopicEntity getTopic(long topicId) {
        StringBuilder url = new StringBuilder();
        url.append("/api/open/activity-topic/view.htm");
        url.append("?id=").append(topicId);

        ApiResponse response = executeGet(url.toString());
        TopicEntity entity = response.getData(TopicEntity.class);
        return entity;
    }

    /**
     * Reads the activity's base info into a HuoDongHead from the data section of the response;
     * exceptions propagate.
     */
    public HuoDongHead fetchActivityHead(long activityId) {
        ApiResponse response = executeGet("/api/open/activity/base-info.htm?id=" + activityId);
        HuoDongHead head = response.getData(HuoDongHead.class);
        return head;
    }
}
