/*
 * Background step for ApiFirst: reads the fetch source's cached list and sends it to
 * dispatchResult as a forced Load, so it is both reported and persisted.
 */
package cn.callalin.android.community.handler;

import cn.callalin.android.community.api.exception.ApiException;
import cn.callalin.android.community.api.exception.FallbackException;

import java.util.List;

class ApiLoadRunnable implements Runnable {
    final UiDataManager manager;

    ApiLoadRunnable(UiDataManager manager) {
        this.manager = manager;
    }

    public void run() {
        try {
            List<Object> list = (List<Object>) manager.fetchSource.getCachedList();
            manager.dispatchResult(list, DataHandleAction.Load, true);
        } catch (ApiException e) {
            manager.handleApiError(e);
        } catch (FallbackException e) {
            manager.loadFromStore(false);
        } catch (Exception e) {
            manager.handleException(e);
        }
    }
}
