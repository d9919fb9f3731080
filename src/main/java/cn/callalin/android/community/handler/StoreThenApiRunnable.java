/*
 * Background step for DbFirst: stored data is dispatched first, then the fetch source's cached
 * list is used instead when the store is empty, or the API is queried when shouldFetchFromApi
 * allows it.
 */
package cn.callalin.android.community.handler;

import cn.callalin.android.community.api.exception.ApiException;
import cn.callalin.android.community.api.exception.HttpException;
import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchResult;
import cn.callalin.android.core.utils.StringUtils;

import java.util.List;

/**
 * 先加载本地存储数据，再视情况访问Api
 */
class StoreThenApiRunnable implements Runnable {
	final UiDataManager manager;

	StoreThenApiRunnable(UiDataManager manager) {
		this.manager = manager;
	}

	public void run() {
		List<Object> list = (List<Object>) manager.dataStore.loadList();
		// Forced, so the stored list reaches the callback even when alwaysDispatch is false, and
		// even when it is empty.
		manager.dispatch(list, DataHandleAction.Load, true);
		if (StringUtils.isEmpty(list)) {
			// Runs synchronously on this thread through runSafely with a forced dispatch, and its
			// list is also persisted.
			manager.loadLocal(false, true);
		} else {
			if (manager.fetchSource.shouldFetchFromApi()) {
				FetchCursor cursor = manager.fetchSource.createApiRequest(list);
				try {
					FetchResult<Object> fetchResult = manager.fetchSource
							.fetchData(cursor);
					// Not forced: with alwaysDispatch false this API result is only persisted.
					manager.dispatchResult(fetchResult.getEntityList(),
							fetchResult.getDataAction(), false);
				} catch (ApiException e) {
					manager.handleApiError(e);
				} catch (HttpException e) {
					manager.handleHttpError(e);
				} catch (Exception e) {
					manager.handleException(e);
				}
			}
		}
	}
}
