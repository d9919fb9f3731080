/*
 * Completes RealPriceActivity at run time by looking up the screen's views, wiring two click
 * listeners and moving work between threads. postForm and loadDealers are queued on
 * AndroidAnnotations' BackgroundExecutor, while onSubmitResult, showDealers and hideLoading are
 * posted to a Handler on the main looper, so each returns without doing the work itself. The
 * static callSuper methods run the superclass bodies through private helpers, which gives the task
 * and runnable classes a way past these dispatching overrides. onCreate registers the activity
 * with viewHelper_, and setContentView then makes that notifier call onViewChanged, which binds
 * the fields and ends with initViews3.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.android.wuhan.widget.ListViewSimple2;
import cn.callalin.bitauto.data.DealerEntity;

import com.andreabaccega.widget.FormEditText;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.apache.http.NameValuePair;

public final class BitAutoGetRealPriceActivity_ extends RealPriceActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }

    /**
     * Notifier owned by this activity. Each setContentView overload fires it, so onViewChanged
     * rebinds all sixteen fields whenever the content view is replaced.
     */
    private final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler created in the constructor. Posting through it moves result and UI calls
     * onto the UI thread whatever thread calls them.
     */
    private Handler handler_;

    private void bindAnnotations(Bundle bundle)
    {
        // Registration lands on viewHelper_ only because onCreate makes it the current notifier
        // first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Accessors that let the posted runnables and background tasks run the superclass implementations
    static void callSuperHideLoading(BitAutoGetRealPriceActivity_ activity)
    {
        activity.superHideLoading();
    }

    /**
     * The form string and name/value pairs pass unchanged to the superclass postForm.
     */
    static void callSuperPostForm(BitAutoGetRealPriceActivity_ activity, String s, List list)
    {
        activity.superPostForm(s, list);
    }

    static void callSuperOnSubmitResult(BitAutoGetRealPriceActivity_ activity, String s, boolean flag)
    {
        activity.superOnSubmitResult(s, flag);
    }

    static void callSuperShowDealers(BitAutoGetRealPriceActivity_ activity, List list)
    {
        activity.superShowDealers(list);
    }

    static void callSuperLoadDealers(BitAutoGetRealPriceActivity_ activity)
    {
        activity.superLoadDealers();
    }

    @Override
    public void postForm(String s, List<NameValuePair> list)
    {
        // Both arguments are captured in the task, and the caller returns before anything is sent.
        // A direct superclass call has to go through callSuperPostForm, because calling postForm
        // again would just queue another task.
        org.androidannotations.api.BackgroundExecutor.execute(new RealPriceFetchTask(this, "", 0, "", s, list));
    }

    @Override
    public void onSubmitResult(String s, boolean flag)
    {
        // The message and flag travel to the main thread inside the runnable rather than being
        // shown here, so this may be called from the worker thread.
        handler_.post(new RealPriceMessageRunnable(this, s, flag));
    }

    @Override
    public void showDealers(List<DealerEntity> list)
    {
        // The dealer list is posted as given, and the superclass display runs later on the main
        // thread.
        handler_.post(new RealPriceListRunnable(this, list));
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Each field takes the view with the id on its own line. A field stays null when the
        // inflated layout has no view with that id.
        cityView = (TextView)hasViews.findViewById(ViewIdRes.localCityName);
        stateLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNetError);
        errorView = (LinearLayout)hasViews.findViewById(ViewIdRes.llMainContent);
        phoneInput = (FormEditText)hasViews.findViewById(ViewIdRes.telEdit);
        dealerList = (ListViewSimple2)hasViews.findViewById(ViewIdRes.dealersList);
        resultLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgLoading);
        submitButton = (Button)hasViews.findViewById(ViewIdRes.commitButton);
        userNameInput = (FormEditText)hasViews.findViewById(ViewIdRes.ameEdit);
        subtitleView = (TextView)hasViews.findViewById(ViewIdRes.carDetail);
        headerLayout = (RelativeLayout)hasViews.findViewById(ViewIdRes.choseCityBg);
        loadingView = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNoData);
        carImage = (ImageView)hasViews.findViewById(ViewIdRes.carLogoView);
        listContainer = (LinearLayout)hasViews.findViewById(ViewIdRes.llDealerList);
        footerLayout = (RelativeLayout)hasViews.findViewById(ViewIdRes.rlMainContent);
        carTitleView = (TextView)hasViews.findViewById(ViewIdRes.carTitle);
        emptyView = (TextView)hasViews.findViewById(ViewIdRes.tvMessage);
        // Listeners are attached only when the view exists, so a layout without the submit button
        // or the header area gets no click handling for it instead of a null dereference.
        if (submitButton != null)
        {
            submitButton.setOnClickListener(new RealPriceSubmitClickListener(this));
        }
        if (headerLayout != null)
        {
            headerLayout.setOnClickListener(new RealPriceClickListener(this));
        }
        // Called last, once every field above is assigned, so initViews3 can use them.
        initViews3();
    }

    @Override
    public void loadDealers()
    {
        // Loading is queued off the calling thread. The superclass body is reached through
        // callSuperLoadDealers, since calling loadDealers here again would queue another task.
        org.androidannotations.api.BackgroundExecutor.execute(new RealPriceLoadTask(this, "", 0, ""));
    }

    @Override
    public void hideLoading()
    {
        // Posted instead of run directly, so it may be called from a worker thread. The actual
        // hiding happens later on the main thread.
        handler_.post(new RealPriceRefreshRunnable(this));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Swaps in viewHelper_ only for the span of bindAnnotations and super.onCreate, then
        // restores whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper_);
        bindAnnotations(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires viewHelper_, which leads to onViewChanged, the listeners and initViews3.
        setContentView(LayoutResources.bitauto_activity_get_real_price);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is the back key. On platform versions below 5, an unrepeated press also calls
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

    private void superHideLoading()
    {
        super.hideLoading();
    }

    private void superPostForm(String s, List list)
    {
        super.postForm(s, list);
    }

    private void superOnSubmitResult(String s, boolean flag)
    {
        super.onSubmitResult(s, flag);
    }

    private void superShowDealers(List list)
    {
        super.showDealers(list);
    }

    private void superLoadDealers()
    {
        super.loadDealers();
    }

    public BitAutoGetRealPriceActivity_()
    {
        // Created in the constructor, before onCreate, so every dispatching override finds the
        // handler already set.
        handler_ = new Handler(Looper.getMainLooper());
    }
}
