/*
 * Ties the real-price request screen's base class to its views, click handlers and threads.
 * onCreate makes its own OnViewChangedNotifier current while it creates prefs, registers itself
 * and runs the base onCreate, then restores the previous notifier and sets the layout. The
 * setContentView overloads notify that notifier, so onViewChanged binds eighteen view fields,
 * attaches the city and confirm click listeners and calls afterViews. loadDealers and submitOrders
 * queue tasks on BackgroundExecutor, while showSubmitResult, showDealers and hideLoading post
 * runnables to the main looper. The five static callSuper methods let those tasks and runnables
 * reach the base methods through the private super wrappers.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.android.wuhan.widget.ListViewSimple2;
import cn.callalin.bitauto.data.DealerEntity;
import cn.callalin.bitauto.entity.Order;
import cn.callalin.bitauto.prefs.BitAutoPrefs;

import com.andreabaccega.widget.FormEditText;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GetRealPriceActivity_
    extends GetRealPriceActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    /**
     * Created in the constructor on the main looper, so every posted runnable runs on the UI
     * thread.
     */
    private Handler mainHandler;

    public GetRealPriceActivity_()
    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void initFromBundle(Bundle bundle)
    {
        // prefs is set before super.onCreate, so the base onCreate and afterViews both see it
        // non-null.
        prefs = new BitAutoPrefs(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Let the helper runnables and tasks run the base implementation
    static void callSuperHideLoading(GetRealPriceActivity_ activity)
    {
        activity.superHideLoading();
    }

    static void callSuperShowSubmitResult(GetRealPriceActivity_ activity, String s, boolean flag)
    {
        activity.superShowSubmitResult(s, flag);
    }

    static void callSuperShowDealers(GetRealPriceActivity_ activity, List list)
    {
        activity.superShowDealers(list);
    }

    static void callSuperLoadDealers(GetRealPriceActivity_ activity)
    {
        activity.superLoadDealers();
    }

    static void callSuperSubmitOrders(GetRealPriceActivity_ activity, List list)
    {
        activity.superSubmitOrders(list);
    }

    @Override
    public void showSubmitResult(String s, boolean flag)
    {
        // The message and flag go into a runnable on the main looper; this returns at once, before
        // anything is shown.
        mainHandler.post(new GetRealPriceMessageRunnable(this, s, flag));
    }

    @Override
    public void showDealers(List<DealerEntity> list)
    {
        // Posted through the same handler as showSubmitResult and hideLoading, so these runnables
        // run in posting order.
        mainHandler.post(new GetRealPriceDealersRunnable(this, list));
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        headerImage = (ImageView)hasViews.findViewById(ViewIdRes.ivBanner);
        errorLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNoData);
        phoneEdit = (FormEditText)hasViews.findViewById(ViewIdRes.telEdit);
        confirmButton = (Button)hasViews.findViewById(ViewIdRes.commitButton);
        retryLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNetError);
        // submitButton gets no listener here; only cityLayout and confirmButton are wired below.
        submitButton = (ImageButton)hasViews.findViewById(ViewIdRes.ibtnFinish);
        dealerLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llDealerList);
        serialNameText = (TextView)hasViews.findViewById(ViewIdRes.tvSerialName);
        loadingLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgLoading);
        carNameText = (TextView)hasViews.findViewById(ViewIdRes.tvCarName);
        emptyLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMainContent);
        cityText = (TextView)hasViews.findViewById(ViewIdRes.localCityName);
        serialImage = (ImageView)hasViews.findViewById(ViewIdRes.carLogoView);
        carLayout = (RelativeLayout)hasViews.findViewById(ViewIdRes.rlMainContent);
        nameEdit = (FormEditText)hasViews.findViewById(ViewIdRes.ameEdit);
        dealerList = (ListViewSimple2)hasViews.findViewById(ViewIdRes.dealersList);
        cityLayout = (RelativeLayout)hasViews.findViewById(ViewIdRes.choseCityBg);
        emptyText = (TextView)hasViews.findViewById(ViewIdRes.tvMessage);
        // A missing choseCityBg leaves cityLayout null; the check skips only its listener, and
        // afterViews still runs.
        if (cityLayout != null)
        {
            cityLayout.setOnClickListener(new GetRealPriceChangeCityClickListener(this));
        }
        // Same rule for the confirm button: no listener if the layout lacks commitButton.
        if (confirmButton != null)
        {
            confirmButton.setOnClickListener(new GetRealPriceSubmitClickListener2(this));
        }
        // Runs after every field and both listeners are set, and again on any later setContentView
        // call.
        afterViews();
    }

    @Override
    public void submitOrders(List<Order> list)
    {
        // The list and this activity are handed to the queued task; nothing is submitted on the
        // calling thread.
        BackgroundExecutor.execute(new GetRealPriceOrdersTask(this, "", 0, "", list));
    }

    @Override
    public void loadDealers()
    {
        // Queues the load and returns; showDealers and hideLoading can then be called from the
        // worker, since both post to the main looper.
        BackgroundExecutor.execute(new GetRealPriceLoadTask(this, "", 0, ""));
    }

    @Override
    public void hideLoading()
    {
        // Lets a background caller end the loading state; the work runs later on the main thread.
        mainHandler.post(new GetRealPriceHideLoadingRunnable(this));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // annotationHelper is current only while prefs is created, the listener is registered and
        // the base onCreate runs; the earlier notifier is then restored.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initFromBundle(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Goes through the setContentView override, which notifies annotationHelper and so runs
        // onViewChanged.
        setContentView(LayoutResources.bitauto_activity_get_real_price);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Below SDK 5, a first press of keycode 4 (back) without repeats calls onBackPressed;
        // super.onKeyDown still decides the return value.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        // Base call first so the lookups in onViewChanged find the new views.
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

    private void superHideLoading()
    {
        // Private wrappers like this one run the base method on the caller's thread, skipping the
        // posting or queuing override of the same name.
        super.hideLoading();
    }

    private void superShowSubmitResult(String s, boolean flag)
    {
        super.showSubmitResult(s, flag);
    }

    private void superShowDealers(List list)
    {
        super.showDealers(list);
    }

    private void superLoadDealers()
    {
        super.loadDealers();
    }

    private void superSubmitOrders(List list)
    {
        // Runs the base submission on the calling thread; submitOrders itself only queues a task.
        super.submitOrders(list);
    }
}
