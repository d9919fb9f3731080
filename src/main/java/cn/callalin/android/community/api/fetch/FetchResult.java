/*
 * Generic holder for a list of fetched items of type T plus a DataHandleAction; it neither copies
 * nor checks, so getEntityList returns the same reference that was set.
 */
package cn.callalin.android.community.api.fetch;

import cn.callalin.android.community.handler.DataHandleAction;

import java.util.List;

public class FetchResult<T> {

    private DataHandleAction dataAction;

    private List<T> entityList;

    public DataHandleAction getDataAction() {
        return dataAction;
    }

    public void setDataAction(DataHandleAction dataAction) {
        this.dataAction = dataAction;
    }

    public void setEntityList(List<T> entityList) {
        this.entityList = entityList;
    }

    public List<T> getEntityList() {
        return entityList;
    }
}
