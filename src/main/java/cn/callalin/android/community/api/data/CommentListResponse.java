/*
 * Holds one page of comments: the comment entities, the total page count, the page size and a
 * DataHandleAction carried with the list. Nothing is computed or checked; each field keeps what
 * its setter last stored.
 */
package cn.callalin.android.community.api.data;

import cn.callalin.android.community.db.entity.CommentEntity;
import cn.callalin.android.community.handler.DataHandleAction;

import java.util.List;

public class CommentListResponse {

    /**
     * Null until setEntityList runs; the setter keeps the caller's list reference, so later
     * changes to that list show through getEntityList.
     */
    private List<CommentEntity> entityList;

    private int totalPage;

    private int pageSize;

    private DataHandleAction dataAction;

    public DataHandleAction getDataAction() {
        return dataAction;
    }

    public List<CommentEntity> getEntityList() {
        return entityList;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setDataAction(DataHandleAction dataAction) {
        this.dataAction = dataAction;
    }

    public void setEntityList(List<CommentEntity> entityList) {
        this.entityList = entityList;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
