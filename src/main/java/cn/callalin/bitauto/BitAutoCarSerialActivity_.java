/*
 * Binds the car-series screen's views after the layout is set, and moves work between threads for
 * CarSerialActivity. loadCarList is queued on AndroidAnnotations' BackgroundExecutor, while
 * onCarsLoaded and showLoading are posted to a Handler on the main looper. onCreate makes
 * viewHelper_ the current notifier while it registers this activity, so the later setContentView
 * call reaches onViewChanged, which fills the view fields and then runs initViews2. The static
 * callSuper methods reach the superclass bodies through private helpers, so the task and runnable
 * classes can run the real work without going back through these dispatching overrides.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.callalin.android.wuhan.widget.TabTextIndicator;
import cn.callalin.bitauto.data.BitAutoCarEntity;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BitAutoCarSerialActivity_ extends CarSerialActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }

    /**
     * Notifier owned by this activity. Every setContentView overload tells it the views changed,
     * so onViewChanged runs again against the new hierarchy.
     */
    private final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper in the constructor, so posts made from any thread run on the UI
     * thread, and it already exists before onCreate.
     */
    private Handler handler_;

    private void bindAnnotations(Bundle bundle)
    {
        // Registers with whichever notifier is current at this moment, which onCreate arranges to
        // be viewHelper_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Accessors that let the posted runnables and background tasks run the superclass implementations
    static void callSuperShowLoading(BitAutoCarSerialActivity_ activity)
    {
        activity.superShowLoading();
    }

    static void callSuperOnCarsLoaded(BitAutoCarSerialActivity_ activity, List list)
    {
        activity.superOnCarsLoaded(list);
    }

    static void callSuperLoadCarList(BitAutoCarSerialActivity_ activity)
    {
        activity.superLoadCarList();
    }

    @Override
    public void onCarsLoaded(List<BitAutoCarEntity> list)
    {
        // Returns at once and hands the list to a runnable that runs later on the main thread, so
        // the caller may be a worker thread.
        handler_.post(new BitAutoCarSerialRunnable(this, list));
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        listView = (ListView)hasViews.findViewById(ViewIdRes.lvCars);
        tabIndicator = (TabTextIndicator)hasViews.findViewById(ViewIdRes.tabTextIndicator);
        loadingLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgLoading);
        netErrorLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNetError);
        noDataLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNoData);
        initViews2();
    }

    @Override
    public void loadCarList()
    {
        // Queues a task instead of loading on the calling thread, so the caller returns before any
        // data arrives. Running the superclass load needs callSuperLoadCarList, because calling
        // loadCarList again would only queue another task.
        org.androidannotations.api.BackgroundExecutor.execute(new CarSerialBackgroundTask(this, "", 0, ""));
    }

    @Override
    public void showLoading()
    {
        handler_.post(new CarSerialRunnable(this));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The previous notifier is saved and put back after super.onCreate, so only registrations
        // made in between go to viewHelper_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper_);
        bindAnnotations(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. viewHelper_ still holds this activity's
        // registration, so this call triggers onViewChanged and then initViews2.
        setContentView(LayoutResources.bitauto_activity_car_serial_2);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is the back key. On platform versions below 5, a first, non-repeated press is
        // routed to onBackPressed before the default handling, and that handling's result is still
        // returned.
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

    private void superShowLoading()
    {
        super.showLoading();
    }

    private void superOnCarsLoaded(List list)
    {
        super.onCarsLoaded(list);
    }

    private void superLoadCarList()
    {
        super.loadCarList();
    }

    public BitAutoCarSerialActivity_()
    {
        handler_ = new Handler(Looper.getMainLooper());
    }
}
