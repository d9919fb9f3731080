/*
 * Wires the dealer list screen to its views, a main-thread handler and a background executor.
 * onCreate registers this activity with its own OnViewChangedNotifier around the base onCreate,
 * restores the previous notifier and then sets the layout. That notification reaches
 * onViewChanged, which binds the loading, empty, error and list views and calls initViews.
 * loadDealers queues a task, showDealers and showLoadError post runnables to the main looper, and
 * the static callSuper methods let those objects run the base versions.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.callalin.bitauto.data.DealerEntity;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarTypeActivity_
    extends CarTypeActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private Handler mainHandler;

    public CarTypeActivity_()
    {
        // One handler per instance on the main looper, so posts made from loader threads run on
        // the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void initFromBundle(Bundle bundle)
    {
        // Registration only reaches annotationHelper because onCreate makes it current just before
        // this call; the bundle is not read.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Let the helper runnables and tasks run the base implementation
    static void callSuperShowLoadError(CarTypeActivity_ activity)
    {
        activity.superShowLoadError();
    }

    static void callSuperShowDealers(CarTypeActivity_ activity, List list)
    {
        activity.superShowDealers(list);
    }

    static void callSuperLoadDealers(CarTypeActivity_ activity)
    {
        activity.superLoadDealers();
    }

    @Override
    public void showDealers(List<DealerEntity> list)
    {
        // Can be called from a background thread; the list is handed to a runnable queued on the
        // main looper, and this returns at once.
        mainHandler.post(new CarTypeDealersRunnable(this, list));
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        loadingLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgLoading);
        emptyLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNoData);
        dealerList = (ListView)hasViews.findViewById(ViewIdRes.dealersList);
        errorLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNetError);
        // initViews runs after all four lookups; an id missing from the layout leaves its field
        // null rather than failing here.
        initViews();
    }

    @Override
    public void loadDealers()
    {
        // Queues a task that is given this activity and returns at once; no loading happens on the
        // calling thread.
        BackgroundExecutor.execute(new CarTypeBackgroundTask(this, "", 0, ""));
    }

    @Override
    public void showLoadError()
    {
        // Uses the same handler as showDealers, so runnables from the two methods run in the order
        // they were posted.
        mainHandler.post(new CarTypeAfterViewsRunnable(this));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Registration in initFromBundle must see annotationHelper as current; restoring
        // afterwards leaves the previous notifier current for anything else.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initFromBundle(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Goes through the overridden setContentView below, which triggers onViewChanged.
        setContentView(LayoutResources.bitauto_activity_car_type);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifies after the base call so the lookups in onViewChanged see the new layout.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        annotationHelper.notifyViewChanged(this);
    }

    private void superShowLoadError()
    {
        super.showLoadError();
    }

    private void superShowDealers(List list)
    {
        // Calls the base method directly, bypassing the posting override, so it runs on the
        // caller's thread.
        super.showDealers(list);
    }

    private void superLoadDealers()
    {
        // Runs the base load on the calling thread; loadDealers only queues a task.
        super.loadDealers();
    }
}
