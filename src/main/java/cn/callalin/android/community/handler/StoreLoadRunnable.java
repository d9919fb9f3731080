/*
 * Background step of loadFromStore(true): reads the data store and forces a Load dispatch,
 * bypassing dispatchResult, so nothing is written back.
 */
package cn.callalin.android.community.handler;

import java.util.List;

/**
 * 加载缓存数据<br/>
 */
class StoreLoadRunnable implements Runnable {
    final UiDataManager manager;

    StoreLoadRunnable(UiDataManager manager) {
        this.manager = manager;
    }

    public void run() {
        List<Object> list = (List<Object>) manager.dataStore.loadList();
        manager.dispatch(list, DataHandleAction.Load, true);
    }
}
