/*
 * Wires CutPriceFragment into the view and threading framework it uses. onCreate creates the
 * preferences and registers for view callbacks through this fragment's own notifier; onCreateView
 * keeps the root view, onViewCreated fires the notifier, and onViewChanged binds every view field
 * and click listener before calling init. Methods marked @UiThread in the base are overridden to
 * post runnables to a main-looper handler, and those marked @Background to hand tasks to
 * BackgroundExecutor. The static callSuper helpers give package classes a way back to the base
 * implementations.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.android.wuhan.widget.ListViewSimple;
import cn.callalin.bitauto.data.CutPriceResultEntity;
import cn.callalin.bitauto.data.RecentInquiryEntity;
import cn.callalin.bitauto.prefs.BitAutoPrefs;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CutPriceFragmentInjected extends CutPriceFragment implements HasViews, OnViewChangedListener {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * the overrides.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Runs before super.onCreate, while onCreate has made this fragment's notifier the current
     * one, so the registration lands there.
     */
    private void initPrefs(Bundle savedInstanceState) {
        settings = new BitAutoPrefs(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // 供主线程和后台任务调用父类实现
    static void callSuperFinishLoadMore(CutPriceFragmentInjected fragment) {
        fragment.superFinishLoadMore();
    }

    static void callSuperAppendResult(CutPriceFragmentInjected fragment, Paging response, List result) {
        fragment.superAppendResult(response, result);
    }

    static void callSuperShowLoadError(CutPriceFragmentInjected fragment) {
        fragment.superShowLoadError();
    }

    static void callSuperShowResult(CutPriceFragmentInjected fragment, Paging response, List result) {
        fragment.superShowResult(response, result);
    }

    static void callSuperRotateRecentInquiry(CutPriceFragmentInjected fragment) {
        fragment.superRotateRecentInquiry();
    }

    static void callSuperShowRecentInquiries(CutPriceFragmentInjected fragment, Paging response, List result) {
        fragment.superShowRecentInquiries(response, result);
    }

    static void callSuperLoadFirstPage(CutPriceFragmentInjected fragment) {
        fragment.superLoadFirstPage();
    }

    static void callSuperLoadRecentInquiries(CutPriceFragmentInjected fragment) {
        fragment.superLoadRecentInquiries();
    }

    static void callSuperLoadNextPage(CutPriceFragmentInjected fragment) {
        fragment.superLoadNextPage();
    }

    /**
     * Looks views up in the kept root view; it returns null before onCreateView and after
     * onDestroyView.
     */
    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's notifier is current only during setup, and the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initPrefs(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        // If the base returns no view, the cut-price layout is inflated here without attaching it
        // to the parent.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.bitauto_fragment_cut_price, viewGroup, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base call so findViewById stops returning views from the destroyed
        // hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged for this fragment once the view exists, which binds the fields and
        // then runs init.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasviews) {
        // Every view field is bound by id here, and init and the listeners rely on them, so init
        // is called last.
        typeText = ((TextView) (hasviews.findViewById(R.id.tvConType)));
        recentInquiryText1 = ((TextView) (hasviews.findViewById(R.id.tvRecentInquiry1)));
        cityText = ((TextView) (hasviews.findViewById(R.id.tvConCity)));
        noDataLayout = ((LinearLayout) (hasviews.findViewById(R.id.llMsgNoData)));
        priceText = ((TextView) (hasviews.findViewById(R.id.tvConPrice)));
        recentInquiryText2 = ((TextView) (hasviews.findViewById(R.id.tvRecentInquiry2)));
        networkErrorLayout = ((LinearLayout) (hasviews.findViewById(R.id.llMsgNetError)));
        resultList = ((ListViewSimple) (hasviews.findViewById(R.id.lvResult)));
        recentInquiryLayout = ((FrameLayout) (hasviews.findViewById(R.id.flRecentInquiry)));
        loadingLayout = ((LinearLayout) (hasviews.findViewById(R.id.llMsgLoading)));
        serialText = ((TextView) (hasviews.findViewById(R.id.tvConSerial)));
        // Each filter bar gets a click listener only if it exists in the layout.
        View view = hasviews.findViewById(R.id.llConPrice);
        if (view != null) {
            view.setOnClickListener(new PriceClickListener(this));
        }
        View view1 = hasviews.findViewById(R.id.llConSerial);
        if (view1 != null) {
            view1.setOnClickListener(new ClickForwarderA(this));
        }
        View view2 = hasviews.findViewById(R.id.llConCity);
        if (view2 != null) {
            view2.setOnClickListener(new ClickForwarderB(this));
        }
        View view3 = hasviews.findViewById(R.id.llConType);
        if (view3 != null) {
            view3.setOnClickListener(new ClickForwarderC(this));
        }
        init();
    }

    @Override
    public void showResult(final Paging response, final List<CutPriceResultEntity> result) {
        handler.post(new ShowIndexRunnable(this, response, result));
    }

    @Override
    public void showRecentInquiries(final Paging response, final List<RecentInquiryEntity> result) {
        handler.post(new ReloadIndexRunnable(this, response, result));
    }

    @Override
    public void appendResult(final Paging response, final List<CutPriceResultEntity> result) {
        handler.post(new UpdateListRunnable(this, response, result));
    }

    @Override
    public void showLoadError() {
        handler.post(new NetErrorRunnable(this));
    }

    @Override
    public void finishLoadMore() {
        handler.post(new NetErrorCheckRunnable(this));
    }

    @Override
    public void loadFirstPage() {
        BackgroundExecutor.execute(new HotBrandTask(this, "", 0, ""));
    }

    @Override
    public void loadNextPage() {
        BackgroundExecutor.execute(new CityTask(this, "", 0, ""));
    }

    @Override
    public void loadRecentInquiries() {
        BackgroundExecutor.execute(new GroupedBrandTask(this, "", 0, ""));
    }

    /**
     * Posted to the main handler because RecentInquiryTimerTask calls it from the Timer's own
     * thread.
     */
    @Override
    public void rotateRecentInquiry() {
        handler.post(new RefreshRunnable(this));
    }

    /**
     * The private super methods reach the base-class bodies that the overrides above shadow; the
     * static callSuper helpers are their entry points for other package classes.
     */
    private void superFinishLoadMore() {
        super.finishLoadMore();
    }

    private void superAppendResult(Paging response, List result) {
        super.appendResult(response, result);
    }

    private void superShowLoadError() {
        super.showLoadError();
    }

    private void superShowResult(Paging response, List result) {
        super.showResult(response, result);
    }

    private void superRotateRecentInquiry() {
        super.rotateRecentInquiry();
    }

    private void superShowRecentInquiries(Paging response, List result) {
        super.showRecentInquiries(response, result);
    }

    private void superLoadFirstPage() {
        super.loadFirstPage();
    }

    private void superLoadRecentInquiries() {
        super.loadRecentInquiries();
    }

    private void superLoadNextPage() {
        super.loadNextPage();
    }

}
