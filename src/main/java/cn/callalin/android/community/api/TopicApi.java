package cn.callalin.android.community.api;

import cn.callalin.android.community.CommunityConfig;
import cn.callalin.android.community.api.data.ApiResponse;
import cn.callalin.android.community.api.data.PublishTopicData;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.community.db.entity.TopicEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Topic calls of a board: lists by tab (0 last reply, 1 newest, 2 essence, 3 photos), view,
 * create/update, delete and report. ActivityTopicApi sends the same calls for an event.
 */
public class TopicApi extends BaseApi {

    /**
     * What a report is about.
     */
    public enum TopicType {
        topic, comment, reply
    }

    private String getListPath(int tabType) {
        switch (tabType) {
            case 0:
                return "/api/open/topic/list-new-reply.htm";
            case 1:
                return "/api/open/topic/list-new-publish.htm";
            case 2:
                return "/api/open/topic/list-jinghua.htm";
            case 3:
                return "/api/open/topic/list-meitu.htm";
            default:
                throw new IllegalArgumentException("非法的帖子类型:" + tabType);
        }
    }

    private void tag(List<TopicEntity> entityList, long boardId, String name, int tabType) {
        for (TopicEntity entity : entityList) {
            entity.setBoardId(boardId);
            entity.setTabType(tabType);
            entity.setBoardName(name);
        }
    }

    public ApiResponse publishTopic(PublishTopicData publishTopicData) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("title", publishTopicData.getTitle()));
        params.add(new BasicNameValuePair("content", publishTopicData.getContent()));
        params.add(new BasicNameValuePair("imageList", publishTopicData.getImageList()));
        params.add(new BasicNameValuePair("currentCityCode", CommunityConfig.defaultCityCode));
        String path;
        if (publishTopicData.isAdd()) {
            path = "/api/open/topic/create.htm";
            params.add(new BasicNameValuePair("boardId", String.valueOf(publishTopicData.getBoardId())));
        } else {
            path = "/api/open/topic/update.htm";
            params.add(new BasicNameValuePair("topicId", String.valueOf(publishTopicData.getTopicId())));
        }
        if (publishTopicData.getTopicTypeId() > 0) {
            params.add(new BasicNameValuePair("boardTopicType", String.valueOf(publishTopicData.getTopicTypeId())));
        }
        return executePost(path, params);
    }

    public FetchResult<TopicEntity> fetchMoreTopics(long boardId, String name, int tabType, FetchCursor fetchCursor) {
        StringBuilder url = new StringBuilder(getListPath(tabType));
        url.append("?boardId=").append(boardId);
        appendPaging(url, fetchCursor);
        FetchResult<TopicEntity> result = executeGet(url.toString()).parseFetchMoreResponse(TopicEntity.class);
        tag(result.getEntityList(), boardId, name, tabType);
        return result;
    }

    public List<TopicEntity> getTopics(long boardId, String name, int tabType) {
        StringBuilder url = new StringBuilder(getListPath(tabType));
        url.append("?boardId=").append(boardId);
        List<TopicEntity> entityList = executeGet(url.toString()).getDataArray(TopicEntity.class);
        tag(entityList, boardId, name, tabType);
        return entityList;
    }

    public TopicEntity getTopic(long topicId) {
        return executeGet("/api/open/topic/view.htm?id=" + topicId).getData(TopicEntity.class);
    }

    public boolean deleteTopic(long topicId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("topicId", String.valueOf(topicId)));
        try {
            return executePost("/api/open/topic/delete.htm", params).isSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean reportTopic(String delateType, Long topicId, TopicType topicType) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("delateType", delateType));
        if (topicId != null) {
            params.add(new BasicNameValuePair("subjectId", String.valueOf(topicId)));
        }
        if (topicType != null) {
            params.add(new BasicNameValuePair("topicType", String.valueOf(topicType)));
        }
        try {
            return executePost("/api/open/delate/create.htm", params).isSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
