/*
 * Coordinates loading a list for a UI: load picks a strategy from fetchFeature, background work
 * goes through AppConfig.execute, and each callback invocation is wrapped in a runnable and handed
 * to AppConfig.post. Results from the fetch source go through dispatchResult, which reports them
 * and writes them to the data store in the order set by persistFirst, while lists read from the
 * store are only dispatched. handleApiError keeps the exception's own code, handleHttpError
 * reports code 0 and handleException code 500.
 */
package cn.callalin.android.community.handler;

import cn.callalin.android.community.api.exception.ApiException;
import cn.callalin.android.community.api.exception.HttpException;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

import java.util.List;

/**
 * 从api 获取数据，并通过回调处理相关数据<br/>
 * 该管理器支持同时读取local & api ，返回local数据，仅使用api 以及 数据持久化<br/>
 *
 * @param <T> 列表元素类型
 */
public class UiDataManager<T> {
    /**
     * Defaults to true, so unforced results reach the callback too; when false, only dispatches
     * with always set are delivered.
     */
    boolean alwaysDispatch = true;
    /**
     * callback, fetchSource and dataStore are used without null checks, so each must be set before
     * any path that touches it runs.
     */
    DataCallback<T> callback;
    FetchSource<T> fetchSource;
    DataStore<T> dataStore;
    FetchFeature fetchFeature;
    /* 是否首先执行数据持久化 */
    private boolean persistFirst;


    /**
     * 是否将数据写入数据存储
     */
    private boolean persistEnabled = true;


    /**
     * Package-private, so code outside this package cannot call it; UiDataManagerBuilder creates
     * one.
     */
    UiDataManager() {
    }

    void handleApiError(final ApiException apiException) {
        AppConfig.post(new ApiErrorRunnable(this, apiException));
    }

    void handleHttpError(final HttpException httpException) {
        String message = httpException.getMessage();
        // When StringUtils.isEmpty reports the message empty, a fixed fallback text is sent
        // instead; handleException does the same.
        if (StringUtils.isEmpty(message)) {
            message = "网络连接失败";
        }
        final String msg = message;
        AppConfig.post(new GenericErrorRunnable(this, msg));
    }

    /**
     * ApiException and HttpException get their own handlers before the catch-all Exception.
     */
    void runSafely(FetchTask task) {
        try {
            task.execute();
        } catch (ApiException e) {
            handleApiError(e);
        } catch (HttpException e) {
            handleHttpError(e);
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * async wraps the task in DispatchTaskRunnable for AppConfig.execute, which still calls
     * runSafely; otherwise the task runs on the calling thread.
     */
    private void runTask(final FetchTask task, boolean async) {
        if (async) {
            AppConfig.execute(new DispatchTaskRunnable(this, task));
        } else {
            runSafely(task);
        }
    }

    void handleException(final Exception e) {
        String message = e.getMessage();
        if (StringUtils.isEmpty(message)) {
            message = "网络连接失败";
        }
        final String msg = message;
        AppConfig.post(new ServerErrorRunnable(this, msg));
    }

    private void persist(List<T> list, DataHandleAction dataAction) {
        if (persistEnabled) {
            dataStore.saveList(list, dataAction);
        }
    }

    /**
     * Persisting does not depend on dispatching: with persistFirst false, alwaysDispatch false and
     * always false, nothing is posted to the callback, yet the list is still saved.
     */
    final void dispatchResult(List<T> list, DataHandleAction action, boolean always) {
        if (persistFirst) {
            persist(list, action);
            dispatch(list, action, always);
        } else {
            dispatch(list, action, always);
            persist(list, action);
        }
    }

    /**
     * @param async   是否异步加载
     * @param forward 是否强制将结果派发给UI
     */
    void loadLocal(boolean async, boolean forward) {
        runTask(new LoadFromSourceTask(this, forward), async);
    }

    /**
     * 如果允许始终派发或要求强制派发，则将数据派发给UI
     *
     * @param list   数据集合
     * @param action 数据处理方式
     * @param always 是否强制派发
     */
    final void dispatch(final List<T> list,
                        final DataHandleAction action,
                        final boolean always) {
        if (alwaysDispatch || always) {
            AppConfig.post(new DispatchResultRunnable(this, list, action));
        }
    }

    /**
     * false reads the store on the calling thread, which ApiLoadRunnable relies on for its
     * fallback.
     */
    final void loadFromStore(boolean async) {
        if (async) {
            AppConfig.execute(new StoreLoadRunnable(this));
        } else {
            List<T> list = dataStore.loadList();
            dispatch(list, DataHandleAction.Load, true);
        }
    }

    private void loadFromApi() {
        AppConfig.execute(new ApiLoadRunnable(this));
    }

    private void loadStoreThenApi() {
        AppConfig.execute(new StoreThenApiRunnable(this));
    }

    /**
     * fetchFeature must be set first, since switching on a null enum throws NullPointerException;
     * ApiOnly reads the fetch source's cached list in the background and forces its dispatch.
     */
    public void load() {
        switch (fetchFeature) {
            case ApiOnly:
                loadLocal(true, true);
                break;
            case DbOnly:
                /* 使用异步线程加载 */
                loadFromStore(true);
                break;
            case ApiFirst:
                loadFromApi();
                break;
            case DbFirst:
                /* 默认将结果派发给ui，且开启异步线程 */
                loadStoreThenApi();
                break;
        }
    }

    /**
     * 设置获取数据的方式
     *
     * @param fetchFeature {@link FetchFeature}
     */
    public void setFetchFeature(FetchFeature fetchFeature) {
        this.fetchFeature = fetchFeature;
    }

    /**
     * 是否启用数据持久化（设为false则不写入数据存储）
     *
     * @param isEnable 是否启用
     */
    public void setPersistEnabled(boolean isEnable) {
        this.persistEnabled = isEnable;
    }

    /**
     * 访问Api来重新加载数据，（必须开启异步线程）
     */
    public void refresh() {
        // Not forced, so with alwaysDispatch false a refresh is only persisted.
        runTask(new ApiFetchTask(this), true);
    }

    /**
     * 是否先处理持久化，再处理结果回调<br/>
     * 否则，先处理UI数据派发，再持久化数据
     *
     * @param persistFirst 是否先持久化
     */
    public void setPersistFirst(boolean persistFirst) {
        this.persistFirst = persistFirst;
    }

    public FetchFeature getFetchFeature() {
        return fetchFeature;
    }

    public enum FetchFeature {
        DbOnly, DbFirst, ApiOnly, ApiFirst
    }
}
