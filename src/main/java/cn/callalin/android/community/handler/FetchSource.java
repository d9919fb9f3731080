/*
 * Data source contract: builds a cursor from the current list, fetches a FetchResult for a cursor,
 * returns a cached list, and decides whether the API is called.
 */
package cn.callalin.android.community.handler;

import cn.callalin.android.community.api.fetch.FetchCursor;
import cn.callalin.android.community.api.fetch.FetchResult;

import java.util.List;

public abstract interface FetchSource<T> {
	public abstract FetchCursor createApiRequest(List<T> list);

	public abstract FetchResult<T> fetchData(FetchCursor cursor);

	public abstract List<T> getCachedList();

	public abstract boolean shouldFetchFromApi();
}
