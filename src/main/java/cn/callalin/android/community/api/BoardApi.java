package cn.callalin.android.community.api;

import cn.callalin.android.community.CommunityConfig;
import cn.callalin.android.community.db.entity.BoardEntity;

import java.util.List;

/**
 * Board calls: the boards of the current city, one board, and today's topic count.
 */
public class BoardApi extends BaseApi {
    public List<BoardEntity> getBoardList() {
        return executeGet("/api/open/board/list.htm?cityCode=" + CommunityConfig.defaultCityCode)
                .getDataArray(BoardEntity.class);
    }

    public BoardEntity getBoardInfo(long boardId) {
        return executeGet("/api/open/board/view.htm?id=" + boardId).getData(BoardEntity.class);
    }

    public int getTodayTopicCount() {
        return executeGet("/api/open/board/today-topic-count.htm?cityCode=" + CommunityConfig.defaultCityCode)
                .getJsonObject().getIntValue("data");
    }
}
