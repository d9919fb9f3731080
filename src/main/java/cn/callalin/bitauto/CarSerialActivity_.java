/*
 * Adds view binding and thread hand-off to the car serial screen's base class. onCreate makes its
 * own OnViewChangedNotifier current while it creates prefs, registers this activity and runs the
 * base onCreate, then restores the previous notifier and sets the layout. Every setContentView
 * overload notifies that notifier, which calls onViewChanged to bind the list and three state
 * layouts and run init. showCarTypes and showRetry post to the main looper, and loadCarTypes
 * queues a task on BackgroundExecutor; the static callSuper methods let those helper objects reach
 * the base implementations, skipping these overrides.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.callalin.android.wuhan.widget.PinnedHeaderListView;
import cn.callalin.bitauto.data.GroupedCarTypeListResultEntity;
import cn.callalin.bitauto.prefs.BitAutoPrefs;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarSerialActivity_
    extends BaseCarSerialActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }

    /**
     * Held by this instance, so setContentView notifies this activity's listeners whichever
     * notifier is globally current at that moment.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private Handler mainHandler;

    public CarSerialActivity_()
    {
        // Bound to the main looper at construction, so runnables posted from background threads
        // run on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void initFromBundle(Bundle bundle)
    {
        // Runs before super.onCreate, so prefs is already set when the base onCreate and, later,
        // init run.
        prefs = new BitAutoPrefs(this);
        // Registers with whichever notifier is current; onCreate has just made that
        // annotationHelper.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Let the helper runnables and tasks run the base implementation
    static void callSuperShowRetry(CarSerialActivity_ activity)
    {
        activity.superShowRetry();
    }

    static void callSuperShowCarTypes(CarSerialActivity_ activity, GroupedCarTypeListResultEntity entity)
    {
        activity.superShowCarTypes(entity);
    }

    static void callSuperLoadCarTypes(CarSerialActivity_ activity)
    {
        activity.superLoadCarTypes();
    }

    @Override
    public void showCarTypes(GroupedCarTypeListResultEntity groupedcartypelistresultentity)
    {
        // Can be called from any thread: the entity is handed to a runnable queued on the main
        // looper, and this returns before that runnable runs.
        mainHandler.post(new CarSerialResultRunnable(this, groupedcartypelistresultentity));
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // A lookup returns null if the layout lacks that id, and init then sees a null field.
        listView = (PinnedHeaderListView)hasViews.findViewById(ViewIdRes.lvCars);
        progressLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgLoading);
        emptyLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNoData);
        contentLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNetError);
        // init runs only after all four fields are assigned, and runs again on every later
        // setContentView call, because each overload notifies.
        init();
    }

    @Override
    public void loadCarTypes()
    {
        // Zero delay; the base loadCarTypes runs off the main thread through
        // callSuperLoadCarTypes.
        BackgroundExecutor.execute(new CarSerialThread(this, "", 0, ""));
    }

    @Override
    public void showRetry()
    {
        // Posted through the same handler as showCarTypes, so whichever of the two is posted first
        // runs first on the main thread.
        mainHandler.post(new CarSerialRetryRunnable(this));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The activity's notifier is current only while initFromBundle registers the listener and
        // the base onCreate runs; the previous one is then put back.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initFromBundle(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Comes after the notifier is restored; the override below notifies annotationHelper
        // directly, so onViewChanged still fires here.
        setContentView(LayoutResources.bitauto_activity_car_serial);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // On SDK levels below 5, a first, non-repeated press of keycode 4 (the back key) calls
        // onBackPressed; super.onKeyDown still runs and its result is returned.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        // The base call comes first so the new view tree exists when onViewChanged looks up ids.
        super.setContentView(i);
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

    private void superShowRetry()
    {
        // Called only from callSuperShowRetry; calling super here skips the posting override, so
        // the base code runs on the caller's thread.
        super.showRetry();
    }

    private void superShowCarTypes(GroupedCarTypeListResultEntity entity)
    {
        super.showCarTypes(entity);
    }

    private void superLoadCarTypes()
    {
        // Runs the base load on the calling thread, whereas loadCarTypes itself only queues a
        // task.
        super.loadCarTypes();
    }
}
