/*
 * Subclass of BrandListFragment that binds its views and moves its base work onto the right
 * threads. onCreate makes aaHelper the current notifier while setUp runs, so the listener
 * registered there lands on aaHelper. onViewCreated then notifies aaHelper, and onViewChanged
 * looks up the views in rootView and calls initViews. showFactories and showLoadError are posted
 * to the main looper, and loadGroupedSerials is handed to BackgroundExecutor. Each of these
 * reaches the base class through a runnable or task that calls back into the callSuper methods.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.callalin.android.wuhan.widget.PinnedHeaderListView;
import cn.callalin.bitauto.data.FactoryEntity;
import cn.callalin.bitauto.prefs.BitAutoPrefs;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BrandListFragmentInjected extends BrandListFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier aaHelper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables reach the UI thread whichever thread calls
     * showFactories or showLoadError.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private void setUp(Bundle savedInstanceState) {
        preferences = new BitAutoPrefs(getActivity());
        // The static registration goes to whichever notifier is current, so it must run inside
        // onCreate while aaHelper is installed.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static BrandListFragmentInjectedBuilder builder() {
        return new BrandListFragmentInjectedBuilder();
    }

    @Override
    public void showFactories(List<FactoryEntity> factoryEntities) {
        mainHandler.post(new FactoriesPostRunnable(this, factoryEntities));
    }

    @Override
    public void onViewChanged(HasViews finder) {
        errorView = (LinearLayout) finder.findViewById(ViewIdRes.llMsgNoData);
        emptyView = (LinearLayout) finder.findViewById(ViewIdRes.llMsgNetError);
        loadingView = (LinearLayout) finder.findViewById(ViewIdRes.llMsgLoading);
        listView = (PinnedHeaderListView) finder.findViewById(ViewIdRes.lvHotCar);
        initViews();
    }

    @Override
    public void loadGroupedSerials() {
        // The task has an empty id, no delay and no serial, so the base load is queued at once.
        BackgroundExecutor.execute(new FragmentLoadTask(this, "", 0, ""));
    }

    @Override
    public void showLoadError() {
        mainHandler.post(new LoadErrorPostRunnable(this));
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because the lookups go through
        // rootView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(aaHelper);
        setUp(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the previous notifier, so aaHelper only collects registrations made during
        // this fragment's setUp.
        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // This runs only when the base class supplies no view; false leaves attaching the view
            // to the fragment framework.
            rootView = inflater.inflate(LayoutResources.bitauto_cxk_right_brand_fragment_layout, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after the base call; by then rootView holds the view from onCreateView, so
        // onViewChanged can resolve every id.
        aaHelper.notifyViewChanged(this);
    }

    // Run the base class implementations from the posted runnables and the background task.
    void callSuperShowLoadError() {
        super.showLoadError();
    }

    void callSuperShowFactories(List<FactoryEntity> factoryEntities) {
        super.showFactories(factoryEntities);
    }

    void callSuperLoadGroupedSerials() {
        super.loadGroupedSerials();
    }
}
