/*
 * Reads the fetch source's cached list and passes it to dispatchResult as a Load.
 */
package cn.callalin.android.community.handler;

import java.util.List;

/**
 * 从数据源加载列表并派发结果
 */
class LoadFromSourceTask implements FetchTask {
    final UiDataManager manager;
    final boolean forward; // 是否强制派发给UI

    LoadFromSourceTask(UiDataManager manager, boolean forward) {
        this.manager = manager;
        this.forward = forward;
    }

    public void execute() {
        List<Object> list = manager.fetchSource.getCachedList();
        // Going through dispatchResult also writes the list to the data store when persistence is
        // enabled.
        manager.dispatchResult(list, DataHandleAction.Load, forward);
    }
}
