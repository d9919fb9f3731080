/*
 * Subclass that carries out the annotations declared on BrandIndexFragment. Each @UiThread method
 * is posted as a runnable to a handler on the main looper, and each @Background method is handed
 * to BackgroundExecutor as a task. The static access methods and the private super$ methods expose
 * the base-class bodies to other classes in the package. During onCreate it registers itself for
 * view changes; once the view exists, it binds the three widgets and runs setupViews.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.wuhan.api.WuhanApiResponse;
import cn.callalin.android.wuhan.widget.PullToRefreshPinnedHeaderListView;
import cn.callalin.android.wuhan.widget.SiderDrawerLayout;
import cn.callalin.bitauto.prefs.BitAutoPrefs;
import cn.callalin.bitauto.view.LetterIndexBar;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BrandIndexFragmentImpl extends BrandIndexFragment implements HasViews, OnViewChangedListener {

    private View rootView;

    /**
     * Collects the view-changed listeners registered during onCreate and is notified from
     * onViewCreated.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reaches the base onRefreshError body, bypassing the posting override below; each access
     * method does the same for its own method.
     */
    static void access$4000(BrandIndexFragmentImpl fragment) {
        fragment.super$onRefreshError();
    }

    static void access$4100(BrandIndexFragmentImpl fragment, List list) {
        fragment.super$refreshBrandList(list);
    }

    static void access$4200(BrandIndexFragmentImpl fragment) {
        fragment.super$onRequestError();
    }

    static void access$4300(BrandIndexFragmentImpl fragment, List list) {
        fragment.super$showBrandList(list);
    }

    static void access$4400(BrandIndexFragmentImpl fragment) {
        fragment.super$loadAllData();
    }

    static void access$4500(BrandIndexFragmentImpl fragment) {
        fragment.super$loadBrands();
    }

    @Override
    public void showBrandList(final List<WuhanApiResponse> result) {
        handler.post(new DbDealersReloadRunnable(this, result));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // drawerLayout is looked up under layout_right, the same id that onBrandSelected uses as
        // the container for the right panel. setupViews then runs, so it repeats for every newly
        // built view.
        listView = (PullToRefreshPinnedHeaderListView) hasViews.findViewById(ViewIdRes.lvCarTypeIndex);
        letterIndexBar = (LetterIndexBar) hasViews.findViewById(ViewIdRes.letterIndexBar);
        drawerLayout = (SiderDrawerLayout) hasViews.findViewById(ViewIdRes.layout_right);

                setupViews();
    }

    @Override
    public void refreshBrandList(final List<WuhanApiResponse> result) {
        handler.post(new DbDealersRunnable(this, result));
    }

    @Override
    public void loadBrands() {
        // Hands a task to BackgroundExecutor, so this call returns at once and the work runs off
        // the calling thread.
        org.androidannotations.api.BackgroundExecutor.execute(new DbSecondTask(this, "", 0, ""));
    }

    @Override
    public void loadAllData() {
        org.androidannotations.api.BackgroundExecutor.execute(new DbFirstTask(this, "", 0, ""));
    }

    @Override
    public void onRequestError() {
        handler.post(new DbReloadRunnable(this));
    }

    @Override
    public void onRefreshError() {
        handler.post(new DbRunnable(this));
    }


    @Override
    public View findViewById(int id) {
        // Returns null once onDestroyView has cleared rootView.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    /**
     * Injects the dependencies before onCreate
     */
    @Override
    public void onCreate(Bundle bundle) {
        // Installs this fragment's notifier so that the registration in bindAnnotations lands in
        // it, then restores the previous notifier after super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
                bindAnnotations(bundle);
        super .onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    private void bindAnnotations(Bundle savedInstanceState) {
        // The prefs object is built from the activity, which is attached by the time onCreate
        // runs.
        prefs = new BitAutoPrefs(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout itself when the base class supplies no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(LayoutResources.bitauto_cxk_layout_index, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base call so that findViewById returns null from here on.
        rootView = null;
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super .onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the widgets and runs setupViews.
        annotationHelper.notifyViewChanged((HasViews) this);
    }

    private void super$onRefreshError() {
        super.onRefreshError();
    }

    private void super$refreshBrandList(List list) {
        super.refreshBrandList(list);
    }

    private void super$onRequestError() {
        super.onRequestError();
    }

    private void super$showBrandList(List list) {
        super.showBrandList(list);
    }

    private void super$loadAllData() {
        super.loadAllData();
    }

    private void super$loadBrands() {
        super.loadBrands();
    }
}
