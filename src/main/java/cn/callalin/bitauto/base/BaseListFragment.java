/*
 * Base for tab fragments that load data through a batch of API requests. Subclasses queue requests
 * with addRequest or addRequestWithOptions, then call selectPage or reload, which binds the status
 * views, shows loading and runs the batch on a background executor. RequestCallback posts results
 * to the main thread. There, index 0 goes to onDataReceived or onListReceived, and any other index
 * goes to the paged hooks. A failure shows a toast and the error view, and tapping that view
 * reloads page 0.
 */
package cn.callalin.bitauto.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.wuhan.api.ApiBatchTask;
import cn.callalin.android.wuhan.api.ApiRequest;
import cn.callalin.android.wuhan.api.WuhanApiResponse;
import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.android.wuhan.api.UrlParamMap;
import cn.callalin.android.wuhan.api.parser.Parser;
import cn.callalin.android.wuhan.widget.viewpagerindicator.TabFragment;
import cn.callalin.bitauto.AppSettings;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.util.PriceFormatter;

import org.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment extends TabFragment {

    LinearLayout loadingLayout;
    LinearLayout errorLayout;
    LinearLayout emptyLayout;

    /**
     * The page index of the latest selectPage call. It is read when a result arrives, so a newer
     * selection changes where a late result is routed.
     */
    int requestIndex = 0;
    /**
     * Kept across loads: every reload sends the whole list again until clearRequests empties it.
     */
    private List<ApiRequest> requests = new ArrayList<ApiRequest>();

    /**
     * Bound to the main looper, so callback runnables touch views on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * While true, delivering a result hides the status views and calls showContentState first. No
     * code here sets it to false.
     */
    boolean needsViewUpdate = true;

    // Lets the background task in this package reach the private sendRequests
    static void startRequests(BaseListFragment fragment) {
        fragment.sendRequests();
    }

    private void sendRequests() {
        ApiBatchTask task = new ApiBatchTask(AppSettings.userName, AppSettings.token);
        task.setRequests(requests);
        task.setDebug(true);
        task.executeWithCallback(new RequestCallback(this));
    }

    public void selectPage(int index) {
        // With nothing queued, the call returns before any view change, so not even the loading
        // view appears.
        if (requests == null || requests.size() == 0) {
            return;
        }

        requestIndex = index;
        // Views are looked up again on each call, so getView() must be non-null; calling this
        // before the view exists throws.
        bindLoadingViews();
        showLoadingState();
        PriceFormatter.showFirstOnly(loadingLayout, errorLayout, emptyLayout);
        // Zero delay, so the executor starts the task without waiting.
        BackgroundReloadTask task = new BackgroundReloadTask(this, "", 0, "");
        BackgroundExecutor.execute(task);
    }

    public void onPageDataReceived(int index, Paging paging, Object data) {
    }

    public void onPageListReceived(int index, List<WuhanApiResponse> list) {

    }

    /**
     * Called on the main thread for data results when the request index is 0.
     */
    public abstract void onDataReceived(final Paging paging, final Object data);

    public void addRequest(String urlPath, UrlParamMap parameters, Class<? extends Parser> parser) {
        ApiRequest request = new ApiRequest(urlPath, parameters, parser);
        requests.add(request);
    }

    public void addRequestWithOptions(String urlPath, UrlParamMap parameters, Class<? extends Parser> parser, boolean enableCache, String cacheFileKey) {
        ApiRequest request = new ApiRequest(urlPath, parameters, parser, enableCache, cacheFileKey);
        requests.add(request);
    }

    public void onListReceived(List<WuhanApiResponse> list) {
    }


    /**
     * The fragment's view must contain the loading, network-error and no-data layouts with these
     * ids.
     */
    public void bindLoadingViews() {
        loadingLayout = (LinearLayout) this.getView().findViewById(ViewIdRes.llMsgLoading);
        errorLayout = (LinearLayout) this.getView().findViewById(ViewIdRes.llMsgNetError);
        emptyLayout = (LinearLayout) this.getView().findViewById(ViewIdRes.llMsgNoData);
    }

    public void onLoadError(String errorMsg) {
        // Reached on the main thread through ErrorMessageRunnable. errorMsg is not shown; the
        // toast always has fixed text.
        showLoadingState();
        StringUtils.showToast("网络不给力");
        PriceFormatter.showWithClick(loadingLayout, errorLayout, emptyLayout, new ReloadClickListener(this));
    }

    public void clearRequests() {
        // Needed before queuing a different set, since both add methods append.
        requests.clear();
    }

    public void reload() {
        // Page 0 sends results to onDataReceived or onListReceived, not the paged hooks.
        selectPage(0);
    }

    public abstract void showLoadingState();

    public abstract void showContentState();

    public LinearLayout getLoadingLayout() {
        return loadingLayout;
    }

    public LinearLayout getErrorLayout() {
        return errorLayout;
    }

    public LinearLayout getEmptyLayout() {
        return emptyLayout;
    }

}
