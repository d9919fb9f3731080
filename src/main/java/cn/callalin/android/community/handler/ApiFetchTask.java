/*
 * Task behind refresh: fetches from the fetch source with a null cursor and hands the entity list
 * and action to dispatchResult.
 */
package cn.callalin.android.community.handler;

import cn.callalin.android.community.api.fetch.FetchResult;

/**
 * 从api加载数据
 */
class ApiFetchTask implements FetchTask {
    final UiDataManager manager;

    ApiFetchTask(UiDataManager manager) {
        this.manager = manager;
    }

    public void execute() {
        FetchResult<Object> result = manager.fetchSource
                .fetchData(null);
        // Not forced, so the callback sees this result only when alwaysDispatch is true, but it is
        // still persisted.
        manager.dispatchResult(result.getEntityList(), result.getDataAction(), false);
    }
}
