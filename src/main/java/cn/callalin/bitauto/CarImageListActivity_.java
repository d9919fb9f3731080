/*
 * Completes CarImageListActivity with view binding and thread hand-off. loadImages queues a task
 * on AndroidAnnotations' BackgroundExecutor, while showImages and showRetry post runnables to a
 * Handler on the main looper. This lets a worker report a page of results or a failure, with the
 * screen updating later on the UI thread. The static callSuper methods reach the superclass bodies
 * through private helpers, so those tasks can run the real work without re-entering these
 * dispatching overrides. onViewChanged binds the grid and three state layouts before calling init.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.android.wuhan.widget.PullToRefreshPageGridView;
import cn.callalin.bitauto.data.CarImageEntity;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of CarImageListActivity that loads image pages on a worker thread and shows them on the
 * main thread.
 */
public final class CarImageListActivity_ extends CarImageListActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }

    /**
     * Fired by each setContentView overload, so the four view fields are rebound and init runs
     * again when the content view changes.
     */
    private final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler created in the constructor. Posts from a worker thread therefore run on
     * the UI thread.
     */
    private Handler handler_;

    private void bindAnnotations(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Accessors that let the posted runnables and background tasks run the superclass implementations
    static void callSuperShowRetry(CarImageListActivity_ activity)
    {
        activity.superShowRetry();
    }

    /**
     * The Paging value travels together with the list, so the superclass receives both in one
     * call.
     */
    static void callSuperShowImages(CarImageListActivity_ activity, Paging page, List list)
    {
        activity.superShowImages(page, list);
    }

    static void callSuperLoadImages(CarImageListActivity_ activity)
    {
        activity.superLoadImages();
    }

    @Override
    public void showImages(Paging page, List<CarImageEntity> list)
    {
        // Page and list are captured in the runnable, so the caller returns at once while the main
        // thread shows them later.
        handler_.post(new ImageListResultRunnable(this, page, list));
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        gridView = (PullToRefreshPageGridView)hasViews.findViewById(ViewIdRes.gvTuPian);
        contentLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNetError);
        emptyLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNoData);
        progressLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgLoading);
        // Called after all four fields are assigned; any of them is null if its id is absent from
        // the layout.
        init();
    }

    @Override
    public void loadImages()
    {
        // Queued instead of run on the calling thread. A direct superclass load has to use
        // callSuperLoadImages, because calling loadImages again would only queue another task.
        org.androidannotations.api.BackgroundExecutor.execute(new ImageListThread(this, "", 0, ""));
    }

    @Override
    public void showRetry()
    {
        // Posted so that a failure reported from a worker thread updates the screen on the main
        // thread.
        handler_.post(new CarImageListRunnable(this));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // viewHelper_ is current only across bindAnnotations and super.onCreate, and the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper_);
        bindAnnotations(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires onViewChanged, which binds the views and then calls init.
        setContentView(LayoutResources.bitauto_cxk_cx_activity_car_image_list);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is the back key. Below platform version 5, an unrepeated press also calls
        // onBackPressed before the default handling.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        viewHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper_.notifyViewChanged(this);
    }

    private void superShowRetry()
    {
        super.showRetry();
    }

    private void superShowImages(Paging page, List list)
    {
        super.showImages(page, list);
    }

    private void superLoadImages()
    {
        // Runs the superclass load directly, bypassing the override above that would queue another
        // background task.
        super.loadImages();
    }

    public CarImageListActivity_()
    {
        handler_ = new Handler(Looper.getMainLooper());
    }
}
