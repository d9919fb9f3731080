/*
 * Delivers one success result, the list and its DataHandleAction, to the manager's callback
 * through onSuccess; dispatch creates it and hands it to AppConfig.post.
 */
package cn.callalin.android.community.handler;

import java.util.List;

class DispatchResultRunnable implements Runnable {
    final UiDataManager manager;
    final List list;
    final DataHandleAction action;

    DispatchResultRunnable(UiDataManager manager, List list,
                           DataHandleAction action) {
        this.manager = manager;
        this.list = list;
        this.action = action;
    }

    public void run() {
        manager.callback.onSuccess(this.list, this.action);
    }
}
